/*
 * Gives typed access to the adapter_flash_chat_list_item_view layout: a LinearLayout root holding
 * a ShapedImageView with id flashChatIcon and a TextView with id nickName. inflate builds the
 * tree, and bind looks up both children, returning a binding only when both exist.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.brinevik.mansocia.R;

public final class AdapterFlashChatListItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the imported ShapedImageView, so bind throws ClassCastException if the layout puts
     * a different view class under this id.
     */
    @NonNull
    public final ShapedImageView flashChatIcon;

    @NonNull
    public final TextView nickName;

    private AdapterFlashChatListItemViewBinding(@NonNull LinearLayout rootView,
            @NonNull ShapedImageView flashChatIcon, @NonNull TextView nickName) {
        this.rootView = rootView;
        this.flashChatIcon = flashChatIcon;
        this.nickName = nickName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterFlashChatListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterFlashChatListItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the item root rather than the parent;
        // attachToParent true adds it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_flash_chat_list_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterFlashChatListItemViewBinding bind(@NonNull View rootView) {
        int id;
        // flashChatIcon is checked first, so if both views are missing the message names
        // flashChatIcon.
        missingId: {
            id = R.id.flashChatIcon;
            ShapedImageView flashChatIcon = ViewBindings.findChildViewById(rootView, id);
            if (flashChatIcon == null) {
                break missingId;
            }

            id = R.id.nickName;
            TextView nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            return new AdapterFlashChatListItemViewBinding((LinearLayout) rootView, flashChatIcon,
                    nickName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so no caller gets a binding with an absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
