// Stands in for TUIKit's image viewer: shows the opened message's picture; a tap closes it.
package com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan;

import android.app.Activity;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FireImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.photoview.view.PhotoView;

import java.io.Serializable;

public class ImageVideoScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhotoView photoView = new PhotoView(this);
        setContentView(photoView);
        photoView.setOnClickListener(v -> finish());
        // The only picture messages here are burn-after-view ones.
        Serializable message = getIntent().getSerializableExtra("open_message_scan");
        if (message instanceof FireImageMessageBean) {
            Glide.with(this).load(((FireImageMessageBean) message).getImage()).into(photoView);
        }
    }
}
