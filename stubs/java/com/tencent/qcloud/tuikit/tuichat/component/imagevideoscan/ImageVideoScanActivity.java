// Stands in for TUIKit's image viewer: shows the opened message's picture; a tap closes it. A burn-after-reading picture opened by its receiver is shown this once: its file is deleted and the message keeps no URL.
package com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan;

import android.app.Activity;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.bean.FireImageMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FireImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.photoview.view.PhotoView;
import com.tencent.qcloud.tuikit.tuichat.http.UploadFile;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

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
            FireImageMessageBean bean = (FireImageMessageBean) message;
            Glide.with(this).load(bean.getImage()).into(photoView);
            if (!bean.getImage().isEmpty() && !bean.getSenderId().equals(TUILogin.getUserId())) {
                UploadFile.INSTANCE.removeFlashImage(this, bean.getImage());
                FireImageMessage burnt = new FireImageMessage();
                burnt.senderId = bean.getSenderId();
                burnt.receiverId = bean.getReceiverId();
                bean.getV2TIMMessage().getCustomElem().setData(new Gson().toJson(burnt).getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
