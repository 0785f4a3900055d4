/*
 * Inflates R.layout.activity_common_info and keeps its content TextView, submit Button and
 * included white title bar. Unlike the other bindings here, bind uses the view's own findViewById
 * with explicit casts. A missing child makes bind throw a NullPointerException naming the first
 * absent id.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

/**
 * Binding for activity_common_info.
 */
public final class ActivityCommonInfoBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityCommonInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText, @NonNull Button submitButton, @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.submitButton = submitButton;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonInfoBinding bind(@NonNull View rootView) {
    // Each step stores its id before the null check, so after a break id names the missing view.
    // With contentText present and submitButton absent, the message names submitButton.
    int id;
    missingId: {
      id = R.id.contentText;
      // findViewById also matches rootView itself. The explicit cast throws ClassCastException if
      // the id belongs to a view of another type.
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = (Button) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wraps the included title view in its own binding before the outer binding is built.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // The root must be a LinearLayout for this cast.
      return new ActivityCommonInfoBinding((LinearLayout) rootView, contentText, submitButton, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
