/*
 * Binds the live message input popup layout, a text field and a send button under a FrameLayout
 * root, to typed fields. inflate builds R.layout.popup_live_input_msg and passes the root to bind.
 * bind looks up the two children by id. It reuses the root itself as viewContainer, so only two
 * lookups can fail.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class PopupLiveInputMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final Button tvSend;

  @NonNull
  public final FrameLayout viewContainer;

  private PopupLiveInputMsgBinding(@NonNull FrameLayout rootView, @NonNull EditText etContent,
      @NonNull Button tvSend, @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvSend = tvSend;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLiveInputMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLiveInputMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets layout params here. The addView below attaches the root
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.popup_live_input_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLiveInputMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Only et_content and tv_send are searched for, so id can hold only one of those two ids when
    // the break happens.
    missingId: {
      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      Button tvSend = (Button) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // viewContainer is not looked up; it is the root itself. Both rootView and viewContainer
      // therefore refer to the same FrameLayout, and a non-FrameLayout root throws
      // ClassCastException here.
      FrameLayout viewContainer = (FrameLayout) rootView;

      // The root is cast again for the rootView argument, so getRoot and viewContainer return the
      // same object.
      return new PopupLiveInputMsgBinding((FrameLayout) rootView, etContent, tvSend,
          viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
