// Stands in for TUIKit's MessageContentHolder: one message row whose content a message type lays out.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.List;

public abstract class MessageContentHolder {
    /** The row's content frame (the FrameLayout passed in), holding the type's layout. */
    protected final FrameLayout msgContentFrame;
    protected boolean isForwardMode;
    private List<TUIMessageBean> forwardDataSource;

    /** itemView is a FrameLayout; getVariableLayout() is inflated into it here, so subclasses can find its views. */
    public MessageContentHolder(View itemView) {
        msgContentFrame = (FrameLayout) itemView;
        LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    public void setMessageBubbleBackground(Drawable drawable) {
        msgContentFrame.setBackground(drawable);
    }

    public void setMessageBubbleZeroPadding() {
        msgContentFrame.setPadding(0, 0, 0, 0);
    }

    /** The forwarded messages in forward mode; null otherwise. */
    public List<TUIMessageBean> getForwardDataSource() {
        return forwardDataSource;
    }
}
