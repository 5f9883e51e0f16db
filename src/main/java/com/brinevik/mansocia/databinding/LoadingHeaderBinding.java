/*
 * Binds the loading_header layout: a LinearLayout root with an ImageView and a TextView, each
 * looked up by id under the root. The public inflate overloads create the tree and call bind, and
 * bind returns a new holder only when both children are found, so its fields are never null after
 * construction. Each call produces a fresh holder; nothing is cached or shared between instances.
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

import com.brinevik.mansocia.R;

public final class LoadingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avLoading;

  @NonNull
  public final TextView loadMoreText;

  private LoadingHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView avLoading,
      @NonNull TextView loadMoreText) {
    this.rootView = rootView;
    this.avLoading = avLoading;
    this.loadMoreText = loadMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingHeaderBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      // findChildViewById searches below rootView, so the root's own id is not matched; avLoading
      // and loadMoreText also appear as ids in other bindings here, but each lookup is scoped to
      // this root.
      id = R.id.avLoading;
      ImageView avLoading = ViewBindings.findChildViewById(rootView, id);
      if (avLoading == null) {
        break missingId;
      }

      id = R.id.loadMoreText;
      TextView loadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      // The LinearLayout cast is a precondition on the caller: bind must be given this layout's
      // root.
      return new LoadingHeaderBinding((LinearLayout) rootView, avLoading, loadMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
