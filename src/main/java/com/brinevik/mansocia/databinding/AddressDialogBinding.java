/*
 * Gives typed access to the address_dialog layout. Its ConstraintLayout root holds TextViews with
 * ids ok, qx and title and three OptionWheelLayout wheels from the imported wheelpicker library.
 * The inflate overloads produce the tree and bind looks up the six children in a fixed order. bind
 * builds the binding only when every child is found and otherwise throws with the first missing
 * id.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.brinevik.mansocia.R;

public final class AddressDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ok;

    @NonNull
    public final TextView qx;

    /**
     * The three wheels are separate OptionWheelLayout instances, and nothing in this binding links
     * their selections, so any coupling must be set up by the code that uses it.
     */
    @NonNull
    public final OptionWheelLayout sWheel;

    @NonNull
    public final OptionWheelLayout ssWheel;

    @NonNull
    public final OptionWheelLayout sssWheel;

    @NonNull
    public final TextView title;

    /**
     * Private, so bind is the only way to obtain an instance, and every field is non-null once it
     * exists.
     */
    private AddressDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ok,
            @NonNull TextView qx, @NonNull OptionWheelLayout sWheel, @NonNull OptionWheelLayout ssWheel,
            @NonNull OptionWheelLayout sssWheel, @NonNull TextView title) {
        this.rootView = rootView;
        this.ok = ok;
        this.qx = qx;
        this.sWheel = sWheel;
        this.ssWheel = ssWheel;
        this.sssWheel = sssWheel;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the dialog layout's own root, which bind needs;
        // attachToParent true adds it to parent afterwards and requires parent to be non-null.
        View root = inflater.inflate(R.layout.address_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Assigning id before each lookup leaves the offending id behind when a check fails;
            // lookups run ok, qx, sWheel, ssWheel, sssWheel, title, so the first absent one in
            // that order is reported.
            id = R.id.ok;
            TextView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.qx;
            TextView qx = ViewBindings.findChildViewById(rootView, id);
            if (qx == null) {
                break missingId;
            }

            id = R.id.sWheel;
            OptionWheelLayout sWheel = ViewBindings.findChildViewById(rootView, id);
            if (sWheel == null) {
                break missingId;
            }

            id = R.id.ssWheel;
            OptionWheelLayout ssWheel = ViewBindings.findChildViewById(rootView, id);
            if (ssWheel == null) {
                break missingId;
            }

            id = R.id.sssWheel;
            OptionWheelLayout sssWheel = ViewBindings.findChildViewById(rootView, id);
            if (sssWheel == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast, so a root other than a ConstraintLayout throws ClassCastException
            // here, after all six lookups have already succeeded.
            return new AddressDialogBinding((ConstraintLayout) rootView, ok, qx, sWheel, ssWheel,
                    sssWheel, title);
        }
        // getResourceName gives a name such as "com.brinevik.mansocia:id/sWheel", so the message
        // identifies the missing view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
