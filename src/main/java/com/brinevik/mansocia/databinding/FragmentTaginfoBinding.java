/*
 * Binds the fragment_taginfo layout, whose NestedScrollView root holds a SkeletonViewGroup, two
 * SkeletonView items and a TagGroup. The inflate overloads build the tree and hand it to bind.
 * bind looks up the four children by id in that order and builds the binding only when all are
 * found. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;
import com.brinevik.mansocia.views.layout.TagGroup;

import io.rmiri.skeleton.SkeletonView;
import io.rmiri.skeleton.SkeletonViewGroup;

/**
 * A view binding class for the layout <code>fragment_taginfo.xml</code>
 */
public final class FragmentTaginfoBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final SkeletonViewGroup skeletonGroup;

    @NonNull
    public final SkeletonView skv1;

    @NonNull
    public final SkeletonView skv2;

    @NonNull
    public final TagGroup tagGroup;

    private FragmentTaginfoBinding(@NonNull NestedScrollView rootView,
            @NonNull SkeletonViewGroup skeletonGroup, @NonNull SkeletonView skv1,
            @NonNull SkeletonView skv2, @NonNull TagGroup tagGroup) {
        this.rootView = rootView;
        this.skeletonGroup = skeletonGroup;
        this.skv1 = skv1;
        this.skv2 = skv2;
        this.tagGroup = tagGroup;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaginfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaginfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false defers attaching, so the parent only supplies layout params; attachToParent set to
        // true needs a non-null parent for addView below.
        View root = inflater.inflate(R.layout.fragment_taginfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaginfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        missingId: {
            // Each of the four children is searched from rootView, not from skeletonGroup, so they
            // are found wherever they sit below the root.
            id = R.id.skeletonGroup;
            SkeletonViewGroup skeletonGroup = ViewBindings.findChildViewById(rootView, id);
            if (skeletonGroup == null) {
                break missingId;
            }

            id = R.id.skv1;
            SkeletonView skv1 = ViewBindings.findChildViewById(rootView, id);
            if (skv1 == null) {
                break missingId;
            }

            id = R.id.skv2;
            SkeletonView skv2 = ViewBindings.findChildViewById(rootView, id);
            if (skv2 == null) {
                break missingId;
            }

            id = R.id.tagGroup;
            TagGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
            if (tagGroup == null) {
                break missingId;
            }

            // The cast requires a NestedScrollView root; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new FragmentTaginfoBinding((NestedScrollView) rootView, skeletonGroup, skv1, skv2,
                    tagGroup);
        }
        // Reached only through a break; with skeletonGroup and skv1 present but skv2 absent, id is
        // R.id.skv2 here, and tagGroup is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
