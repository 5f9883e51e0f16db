/*
 * Binds the fragment_new_taginfo layout, whose NestedScrollView root holds a single TagGroup from
 * the app's views.layout package. The inflate overloads create the tree and pass it to bind. bind
 * returns a binding only if the TagGroup is found, and otherwise throws NullPointerException
 * naming its id.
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

/**
 * A view binding class for the layout <code>fragment_new_taginfo.xml</code>
 */
public final class FragmentNewTaginfoBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    /**
     * Found through R.id.tagGroup, the same id that FragmentTaginfoBinding looks up under its own
     * root.
     */
    @NonNull
    public final TagGroup tagGroup;

    private FragmentNewTaginfoBinding(@NonNull NestedScrollView rootView,
            @NonNull TagGroup tagGroup) {
        this.rootView = rootView;
        this.tagGroup = tagGroup;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewTaginfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewTaginfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false defers attaching; the parent, if any, only provides layout params, and
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_new_taginfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewTaginfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.tagGroup;
            TagGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
            if (tagGroup == null) {
                break missingId;
            }

            // The cast requires a NestedScrollView root; because tagGroup is the only lookup, id
            // at the throw below can only be R.id.tagGroup.
            return new FragmentNewTaginfoBinding((NestedScrollView) rootView, tagGroup);
        }
        // Reached only when the single lookup returned null, so the message always names the
        // tagGroup resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
