/*
 * Wraps the view tree of activity_login and exposes typed references to its login button, two
 * EditTexts, two TextViews and a nested title-bar binding. The inflate overloads build the tree
 * and pass it to bind. bind finds each view by id in a fixed order, wraps the included title view
 * in LayoutTitleWhiteBinding, and then either returns the binding or throws with the name of the
 * first missing id.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

/**
 * Binding for activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editSmsCode;

  /**
   * Holds a nested binding for the included title bar, not a raw View, so its inner views are
   * reached through that binding.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  @NonNull
  public final TextView tvGetSmsCode;

  @NonNull
  public final TextView tvWxLogin;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText editMobile, @NonNull EditText editSmsCode,
      @NonNull LayoutTitleWhiteBinding titleLayout, @NonNull TextView tvGetSmsCode,
      @NonNull TextView tvWxLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.editMobile = editMobile;
    this.editSmsCode = editSmsCode;
    this.titleLayout = titleLayout;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvWxLogin = tvWxLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root. It must be non-null if
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. When a null check breaks out, the code after
    // the block uses it to name the missing view.
    int id;
    missingId: {
      id = R.id.btnLogin;
      // Uses plain findViewById with an explicit cast. A view of another type under this id throws
      // ClassCastException instead of being reported as missing.
      Button btnLogin = (Button) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.editMobile;
      EditText editMobile = (EditText) rootView.findViewById(id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.editSmsCode;
      EditText editSmsCode = (EditText) rootView.findViewById(id);
      if (editSmsCode == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title view is wrapped into its own binding as soon as it is found, before the
      // tvGetSmsCode and tvWxLogin lookups run.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      id = R.id.tvGetSmsCode;
      TextView tvGetSmsCode = (TextView) rootView.findViewById(id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      id = R.id.tvWxLogin;
      TextView tvWxLogin = (TextView) rootView.findViewById(id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level element must be one.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, editMobile, editSmsCode,
          binding_titleLayout, tvGetSmsCode, tvWxLogin);
    }
    // Only a break reaches here. The message carries the resource name, for example one ending in
    // ":id/editSmsCode" when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
