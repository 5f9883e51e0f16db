/*
 * Gives typed access to the activity_web_view layout: a back ImageView, a title TextView, a
 * WebProgress bar and a BridgeWebView from the imported jsbridge library. The inflate overloads
 * build the tree and pass it to bind, which looks up each child by id and uses the root itself as
 * main. If any child is missing, bind throws.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.brinevik.mansocia.R;

import me.jingbin.progress.WebProgress;

public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final LinearLayout main;

    /**
     * WebProgress comes from the imported me.jingbin.progress library, so progress is driven
     * through that library's API, not a platform ProgressBar's.
     */
    @NonNull
    public final WebProgress progress;

    /**
     * Typed as the jsbridge BridgeWebView rather than a plain WebView, so the bridge calls of that
     * library are available on it.
     */
    @NonNull
    public final BridgeWebView webView;

    @NonNull
    public final TextView webViewTitle;

    private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
            @NonNull LinearLayout main, @NonNull WebProgress progress, @NonNull BridgeWebView webView,
            @NonNull TextView webViewTitle) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.main = main;
        this.progress = progress;
        this.webView = webView;
        this.webViewTitle = webViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects;
        // attaching happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before each lookup so that a failed check leaves it naming the absent view
            // for the message after the block.
            id = R.id.backImage;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            // The root is used directly instead of being looked up, and the cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.progress;
            WebProgress progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.webView;
            BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.webViewTitle;
            TextView webViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (webViewTitle == null) {
                break missingId;
            }

            return new ActivityWebViewBinding((LinearLayout) rootView, backImage, main, progress, webView,
                    webViewTitle);
        }
        // A resource name such as "com.brinevik.mansocia:id/webView" makes the message identify the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
