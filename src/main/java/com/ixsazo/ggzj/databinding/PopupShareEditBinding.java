/*
 * Binds the popup_share_edit layout: it resolves its RelativeLayout root and eight children into
 * final fields. These are two EditTexts, two LinearLayouts, two TextViews and two plain Views.
 * Both inflate overloads end in bind, which walks the children in a fixed order. bind returns a
 * complete binding or throws, naming the first child it could not find.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

/**
 * The private constructor means bind is the sole creator, so no field is ever null or reassigned.
 */
public final class PopupShareEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * closeImage and line are typed as plain View, so their lookups accept any view class.
   */
  @NonNull
  public final View closeImage;

  /**
   * Declared as a TextView, so the field offers only the TextView API without a cast.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View line;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  private PopupShareEditBinding(@NonNull RelativeLayout rootView, @NonNull View closeImage,
      @NonNull TextView confirmButton, @NonNull EditText contentEdit,
      @NonNull LinearLayout contentLayout, @NonNull View line, @NonNull EditText titleEdit,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.confirmButton = confirmButton;
    this.contentEdit = contentEdit;
    this.contentLayout = contentLayout;
    this.line = line;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root bind expects. A non-null parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.popup_share_edit, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareEditBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each null leaves the block with id set to the failed lookup. For example, if contentEdit is
    // found but contentLayout is absent, closeImage and confirmButton also succeed, the message
    // names R.id.contentLayout, and the last four children are never searched.
    missingId: {
      id = R.id.closeImage;
      View closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.titleEdit;
      EditText titleEdit = rootView.findViewById(id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other class throws ClassCastException here.
      return new PopupShareEditBinding((RelativeLayout) rootView, closeImage, confirmButton,
          contentEdit, contentLayout, line, titleEdit, titleLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
