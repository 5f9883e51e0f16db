/*
 * Keeps typed references to the views of the activity_about layout so callers reach them without
 * repeated lookups. An instance comes from inflate, which inflates the layout and then calls bind,
 * or from bind on a view already inflated. bind searches for each required child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. The cast in bind
 * needs the layout's root to be a LinearLayout.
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

/**
 * Binds activity_about: the back image, the app name and version, and the rows for the cache,
 * the version check, the filing page and the website.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; every public field below was found among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout beButton;

  @NonNull
  public final LinearLayout cacheButton;

  @NonNull
  public final TextView cacheText;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout versionButton;

  /**
   * Private, so every instance comes from bind after all seven views were found.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutButton,
      @NonNull ImageView backImage,
      @NonNull LinearLayout beButton,
      @NonNull LinearLayout cacheButton,
      @NonNull TextView cacheText,
      @NonNull TextView title,
      @NonNull LinearLayout versionButton) {
    this.rootView = rootView;
    this.aboutButton = aboutButton;
    this.backImage = backImage;
    this.beButton = beButton;
    this.cacheButton = cacheButton;
    this.cacheText = cacheText;
    this.title = title;
    this.versionButton = versionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id on the view that failed: if
      // backImage is absent, id is R.id.backImage and the message names that resource.
      id = R.id.aboutButton;
      LinearLayout aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.beButton;
      LinearLayout beButton = ViewBindings.findChildViewById(rootView, id);
      if (beButton == null) {
        break missingId;
      }

      id = R.id.cacheButton;
      LinearLayout cacheButton = ViewBindings.findChildViewById(rootView, id);
      if (cacheButton == null) {
        break missingId;
      }

      id = R.id.cacheText;
      TextView cacheText = ViewBindings.findChildViewById(rootView, id);
      if (cacheText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.versionButton;
      LinearLayout versionButton = ViewBindings.findChildViewById(rootView, id);
      if (versionButton == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView,
          aboutButton, backImage, beButton, cacheButton, cacheText, title, versionButton);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
