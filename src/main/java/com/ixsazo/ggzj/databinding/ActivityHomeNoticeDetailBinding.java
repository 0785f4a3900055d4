/*
 * Binds the activity_home_notice_detail layout. inflate builds the tree, and bind finds the
 * included white title bar and a MessageWebView. It returns a binding holding both or throws a
 * NullPointerException naming the missing ID.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.ui.mine.message.view.MessageWebView;

public final class ActivityHomeNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  /**
   * The field is named webView but is looked up by the ID web_view; renaming either side means
   * changing the lookup in bind to match.
   */
  @NonNull
  public final MessageWebView webView;

  private ActivityHomeNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleWhiteBinding titleLayout, @NonNull MessageWebView webView) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind can run on the bare root; the optional addView
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNoticeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title bar is bound before the web view is looked up, so its nested bind has already
      // run when a missing web_view leads to the exception.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      id = R.id.web_view;
      MessageWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHomeNoticeDetailBinding((LinearLayout) rootView, binding_titleLayout,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
