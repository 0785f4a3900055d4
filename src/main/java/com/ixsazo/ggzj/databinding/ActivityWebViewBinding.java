/*
 * Wraps the view tree of activity_web_view and exposes its WebView and a nested binding of the
 * included title bar. The inflate overloads build the tree and pass it to bind. bind finds the
 * title view first and then the WebView, and either returns the binding or throws with the name of
 * the missing id.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

/**
 * Binding for activity_web_view.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance comes from bind once both lookups have succeeded.
   */
  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull LayoutTitleWhiteBinding titleLayout, @NonNull WebView webView) {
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
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when non-null, supplies layout params. It must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title binding is built before the WebView is looked up. A missing titleLayout
      // therefore stops bind before webView is checked.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      id = R.id.webView;
      // An explicit cast to WebView means a view of another type under this id throws
      // ClassCastException instead of being reported as missing.
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, binding_titleLayout, webView);
    }
    // Only a break reaches here. The message names the resource, for example one ending in
    // ":id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
