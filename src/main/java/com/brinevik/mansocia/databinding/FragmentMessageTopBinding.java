/*
 * Wraps the fragment_message_top layout so callers reach its LinearLayout root and four
 * LinearLayout children through typed final fields instead of repeated id lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves each child by id in a fixed
 * order and calls the private constructor only when all four are found, so every field of a
 * returned instance is non-null. Otherwise it throws NullPointerException naming the first missing
 * id.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

/**
 * A view binding class for the layout <code>fragment_message_top.xml</code>
 */
public final class FragmentMessageTopBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout m1Button;

    @NonNull
    public final LinearLayout m2Button;

    @NonNull
    public final LinearLayout m3Button;

    @NonNull
    public final LinearLayout m4Button;

    /**
     * Private, so instances come only from bind, after every view has already been checked for
     * null.
     */
    private FragmentMessageTopBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout m1Button, @NonNull LinearLayout m2Button,
            @NonNull LinearLayout m3Button, @NonNull LinearLayout m4Button) {
        this.rootView = rootView;
        this.m1Button = m1Button;
        this.m2Button = m2Button;
        this.m3Button = m3Button;
        this.m4Button = m4Button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the parent only supplies layout
        // params; attaching is done just below, which means attachToParent set to true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_message_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageTopBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.m1Button;
            LinearLayout m1Button = ViewBindings.findChildViewById(rootView, id);
            if (m1Button == null) {
                break missingId;
            }

            id = R.id.m2Button;
            LinearLayout m2Button = ViewBindings.findChildViewById(rootView, id);
            if (m2Button == null) {
                break missingId;
            }

            id = R.id.m3Button;
            LinearLayout m3Button = ViewBindings.findChildViewById(rootView, id);
            if (m3Button == null) {
                break missingId;
            }

            id = R.id.m4Button;
            LinearLayout m4Button = ViewBindings.findChildViewById(rootView, id);
            if (m4Button == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast requires the given root to be a
            // LinearLayout, otherwise ClassCastException is thrown instead of the missing-view
            // error.
            return new FragmentMessageTopBinding((LinearLayout) rootView, m1Button, m2Button,
                    m3Button, m4Button);
        }
        // Runs only after a break, because the success path returns inside the block; with
        // m1Button found but m2Button absent, id still holds R.id.m2Button here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
