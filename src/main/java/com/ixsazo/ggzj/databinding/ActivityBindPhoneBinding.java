/*
 * Inflates R.layout.activity_bind_phone and holds a Button, two EditText fields, a TextView and
 * the included white title bar. bind checks each child in alphabetical id order and turns the
 * included layout into a LayoutTitleWhiteBinding before building the binding. A missing child
 * makes bind throw a NullPointerException carrying that id's resource name.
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
import androidx.viewbinding.ViewBindings;

import com.ixsazo.ggzj.R;

/**
 * Holds the views of R.layout.activity_bind_phone. Every field is non-null after bind() returns.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as the LinearLayout that bind cast the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editSmsCode;

  /**
   * The included title layout is wrapped in its own binding, so its children are reached through
   * it.
   */
  @NonNull
  public final LayoutTitleWhiteBinding layoutTitle;

  @NonNull
  public final TextView tvGetSmsCode;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnBind,
      @NonNull EditText editMobile, @NonNull EditText editSmsCode,
      @NonNull LayoutTitleWhiteBinding layoutTitle, @NonNull TextView tvGetSmsCode) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.editMobile = editMobile;
    this.editSmsCode = editSmsCode;
    this.layoutTitle = layoutTitle;
    this.tvGetSmsCode = tvGetSmsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing view.
    int id;
    // Checks follow alphabetical id order, so if editSmsCode and tvGetSmsCode are both missing,
    // the error names editSmsCode.
    missingId: {
      id = R.id.btnBind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.editMobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.editSmsCode;
      EditText editSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (editSmsCode == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title binding is created before tvGetSmsCode is looked up, so any failure while
      // binding the title surfaces ahead of that check.
      LayoutTitleWhiteBinding binding_layoutTitle = LayoutTitleWhiteBinding.bind(layoutTitle);

      id = R.id.tvGetSmsCode;
      TextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, btnBind, editMobile, editSmsCode,
          binding_layoutTitle, tvGetSmsCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
