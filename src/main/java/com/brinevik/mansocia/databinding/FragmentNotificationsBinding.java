/*
 * Binds the fragment_notifications layout, whose LinearLayout root holds a ByRecyclerView, a
 * SmartRefreshLayout, a StateLayout and an included header wrapped in
 * MessageFragmentHeaderBinding. The inflate overloads build the tree and pass it to bind. bind
 * checks the three views and then the header in order, binds the header view through its own
 * binding class, and builds the instance only when all are present. Otherwise it throws
 * NullPointerException naming the first missing id.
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

import com.drake.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brinevik.mansocia.R;

import me.jingbin.library.ByRecyclerView;

/**
 * A view binding class for the layout <code>fragment_notifications.xml</code>
 */
public final class FragmentNotificationsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ByRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final StateLayout state;

    /**
     * Holds the header's binding rather than its view; the header's root view is reached through
     * top.getRoot().
     */
    @NonNull
    public final MessageFragmentHeaderBinding top;

    private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
            @NonNull ByRecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull StateLayout state, @NonNull MessageFragmentHeaderBinding top) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.state = state;
        this.top = top;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the parent only provides layout params;
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.recyclerView;
            ByRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.state;
            StateLayout state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            // Checked last, so a missing recycler view, refresh layout or state layout is reported
            // before a missing header.
            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            // Runs only after the header view is found; anything thrown from here comes from
            // MessageFragmentHeaderBinding, not from the missing-view path below.
            MessageFragmentHeaderBinding bindtop = MessageFragmentHeaderBinding.bind(top);

            // The cast needs a LinearLayout root, and the header is passed as its binding, not as
            // the view found above.
            return new FragmentNotificationsBinding((LinearLayout) rootView, recyclerView,
                    smartRefreshLayout, state, bindtop);
        }
        // Reached only through a break; for example, when recyclerView is found but
        // smartRefreshLayout is not, id is R.id.smartRefreshLayout, and state and top are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
