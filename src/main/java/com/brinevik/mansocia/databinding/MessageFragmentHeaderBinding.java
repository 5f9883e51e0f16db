/*
 * Binds the message_fragment_header layout: a LinearLayout root holding a nested view bound
 * through FragmentMessageTopBinding, and an EditText. bind finds the nested root by id, hands it
 * to FragmentMessageTopBinding.bind, then finds the EditText, so anything that nested bind throws
 * surfaces before the search field is checked. The result exposes the nested binding object rather
 * than the raw view.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class MessageFragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentMessageTopBinding messageTop;

  @NonNull
  public final EditText search;

  private MessageFragmentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentMessageTopBinding messageTop, @NonNull EditText search) {
    this.rootView = rootView;
    this.messageTop = messageTop;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentHeaderBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.messageTop;
      // Looked up as a plain View because it serves only as the root passed to the nested binding.
      View messageTop = ViewBindings.findChildViewById(rootView, id);
      if (messageTop == null) {
        break missingId;
      }
      // Whatever FragmentMessageTopBinding.bind throws propagates directly; the missingId path
      // below covers only messageTop and search.
      FragmentMessageTopBinding binding_messageTop = FragmentMessageTopBinding.bind(messageTop);

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new MessageFragmentHeaderBinding((LinearLayout) rootView, binding_messageTop, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
