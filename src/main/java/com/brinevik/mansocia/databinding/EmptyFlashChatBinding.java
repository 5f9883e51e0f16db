/*
 * Wraps the empty_flash_chat layout, a LinearLayout root holding the views bll, progressBar and
 * testButton. inflate builds the tree and bind resolves the three children by id. ell is the root
 * itself rather than a child, so only three lookups can fail, and an instance exists only after
 * all of them succeed.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class EmptyFlashChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout bll;
    /**
     * The same object as the private root, exposed as a public field, while rootView is reached
     * through getRoot.
     */
    @NonNull
    public final LinearLayout ell;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatButton testButton;

    private EmptyFlashChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bll,
            @NonNull LinearLayout ell, @NonNull ProgressBar progressBar, @NonNull AppCompatButton testButton) {
        this.rootView = rootView;
        this.bll = bll;
        this.ell = ell;
        this.progressBar = progressBar;
        this.testButton = testButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyFlashChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params only. Attaching happens through addView when attachToParent is
     * true, so parent must then be non-null.
     */
    @NonNull
    public static EmptyFlashChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_flash_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyFlashChatBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it.
        int id;
        missingId: {
            id = R.id.bll;
            LinearLayout bll = ViewBindings.findChildViewById(rootView, id);
            if (bll == null) {
                break missingId;
            }

            // There is no lookup for ell: it is the root cast to LinearLayout, and id stays at
            // R.id.bll here. This cast cannot take the error path; a wrong root type throws
            // ClassCastException instead.
            LinearLayout ell = (LinearLayout) rootView;

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.testButton;
            // Typed as AppCompatButton, so the view under this id must be that class or a
            // subclass.
            AppCompatButton testButton = ViewBindings.findChildViewById(rootView, id);
            if (testButton == null) {
                break missingId;
            }

            return new EmptyFlashChatBinding((LinearLayout) rootView, bll, ell, progressBar, testButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
