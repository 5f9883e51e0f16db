/*
 * Renders a fire image chat message as a fixed icon and caption rather than the image itself, and
 * opens the image viewer on tap. The URL from FireImageMessageBean decides the state. An empty
 * URL, including any message that is not a FireImageMessageBean, shows the destroyed caption and
 * makes taps do nothing. A non-empty URL shows the timed-view caption and starts
 * ImageVideoScanActivity with the message and chat details.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FireImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ImageVideoScanActivity;

import java.io.Serializable;

public class FireImageMessageHolder extends MessageContentHolder {

    public static final String TAG = "FireImageMessageHolder";
    private ImageView imageView2;
    private TextView title;
    private ImageView imageView;



    public FireImageMessageHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.fireimage);
        imageView2 = itemView.findViewById(R.id.fimage);
        title = itemView.findViewById(R.id.firetitle);

    }



    @Override
    public int getVariableLayout() {

        return R.layout.fire_image_message_layout1;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        String image = "";
        if(msg instanceof FireImageMessageBean) {
            FireImageMessageBean fireImageMessageBean = (FireImageMessageBean) msg;
            image = fireImageMessageBean.getImage();
            fireImageMessageBean.getSenderId();
            fireImageMessageBean.getReceiverId();
        }


        TUILogin.getUserId();
        String sender = msg.getSender();
        msg.getV2TIMMessage().getUserID();

        if(image.isEmpty()) {
            title.setText("已销毁");
            imageView2.setImageResource(R.drawable.icon_ffff);
        } else {
            title.setText("闪照\n可查看10秒");
            imageView2.setImageResource(R.drawable.icon_fff);
        }


        // Drops the bubble background and padding so the layout draws edge to edge.
        setMessageBubbleBackground(null);
        setMessageBubbleZeroPadding();

        msgContentFrame.setClickable(true);
        // The lambda needs this effectively final copy because image is reassigned above.
        String imageUrl = image;
        msgContentFrame.setOnClickListener(v -> {
            if(!imageUrl.isEmpty()) {
                Intent intent = new Intent(TUIChatService.getAppContext(), ImageVideoScanActivity.class);
                // Required because the activity is started from the application context, not from
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The forward list is attached only in forward mode and only when it has entries.
                if (isForwardMode && getForwardDataSource() != null && !getForwardDataSource().isEmpty()) {
                    intent.putExtra("open_messages_scan_forward", (Serializable) getForwardDataSource());
                }
                // chatId comes from the message's user ID, and msgSenderId from the sender read at
                // bind time.
                intent.putExtra("chatId", msg.getUserId());
                intent.putExtra("msgSenderId", sender);
                intent.putExtra("open_message_scan", msg);
                intent.putExtra("forward_mode", isForwardMode);
                TUIChatService.getAppContext().startActivity(intent);
            }
        });




    }





}
