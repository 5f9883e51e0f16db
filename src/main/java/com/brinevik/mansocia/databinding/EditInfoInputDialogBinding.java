/*
 * Wraps the views of the edit_info_input_dialog layout, a ConstraintLayout holding a title
 * TextView, an EditText named search, and two TextViews named cancel and ok. Either inflate
 * overload builds the tree and hands it to bind, which finds the four children by id and only then
 * constructs the binding, so every field is non-null once an instance exists.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class EditInfoInputDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView ok;

    /**
     * Typed as EditText, the one view in this layout that takes user input.
     */
    @NonNull
    public final EditText search;

    @NonNull
    public final TextView title;

    private EditInfoInputDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
            @NonNull TextView ok, @NonNull EditText search, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.ok = ok;
        this.search = search;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditInfoInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives parent only for layout params and never attaches. When attachToParent
     * is true the root is added by hand, so parent must then be non-null.
     */
    @NonNull
    public static EditInfoInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_info_input_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up cancel, ok, search and title in that order, leaving the id of the first one not
     * found in id for the error below. The cast of the root to ConstraintLayout happens only after
     * all four are found.
     */
    @NonNull
    public static EditInfoInputDialogBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it.
        int id;
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.search;
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new EditInfoInputDialogBinding((ConstraintLayout) rootView, cancel, ok, search, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
