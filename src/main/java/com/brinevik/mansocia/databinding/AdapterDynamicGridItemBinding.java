/*
 * Gives typed access to the adapter_dynamic_grid_item layout, whose RelativeLayout root contains a
 * RelativeLayout with id itemView and a LinearLayout with id pushButton. Inflation hands the root
 * to bind, which fails with a NullPointerException naming the first missing id.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class AdapterDynamicGridItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A child found by id below the root, so it is a different object from getRoot even though
     * both are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout itemView;

    @NonNull
    public final LinearLayout pushButton;

    private AdapterDynamicGridItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout itemView, @NonNull LinearLayout pushButton) {
        this.rootView = rootView;
        this.itemView = itemView;
        this.pushButton = pushButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterDynamicGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterDynamicGridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent only supplies layout params here; attachToRoot is false, and attachment, if
        // requested, happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_dynamic_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDynamicGridItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this block, leaving id set to the missing view's id for
        // the message built after it.
        missingId: {
            id = R.id.itemView;
            RelativeLayout itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }

            id = R.id.pushButton;
            LinearLayout pushButton = ViewBindings.findChildViewById(rootView, id);
            if (pushButton == null) {
                break missingId;
            }

            return new AdapterDynamicGridItemBinding((RelativeLayout) rootView, itemView, pushButton);
        }
        // getResourceName turns the numeric id into a readable package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
