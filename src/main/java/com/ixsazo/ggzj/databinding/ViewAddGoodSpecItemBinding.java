/*
 * Binds the spec item layout of the add-good form. bind() resolves four TextViews, a LinearLayout
 * content area and an ImageView by id, in a fixed order, and stops at the first absent view. When
 * all six are found, it keeps them with the root in an immutable holder; inflate() is a shortcut
 * that builds the tree first.
 */
package com.ixsazo.ggzj.databinding;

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

import com.ixsazo.ggzj.R;

/**
 * Holds the views of R.layout.view_add_good_spec_item. Every field is non-null after bind() returns.
 */
public final class ViewAddGoodSpecItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final ImageView shrinkText;

  @NonNull
  public final TextView titleText;

  private ViewAddGoodSpecItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addText,
      @NonNull LinearLayout contentLayout, @NonNull TextView deleteText, @NonNull TextView editText,
      @NonNull ImageView shrinkText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addText = addText;
    this.contentLayout = contentLayout;
    this.deleteText = deleteText;
    this.editText = editText;
    this.shrinkText = shrinkText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddGoodSpecItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddGoodSpecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done explicitly below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_add_good_spec_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddGoodSpecItemBinding bind(@NonNull View rootView) {
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing view.
    int id;
    missingId: {
      id = R.id.addText;
      // findChildViewById is generic, so the declared variable type is checked only at this
      // assignment. A view with this id of another class throws ClassCastException rather than the
      // missing-view exception.
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // contentLayout is a LinearLayout inside the root, distinct from the root itself, which
      // getRoot() returns.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deleteText;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.shrinkText;
      // shrinkText is declared as an ImageView, so the layout's view with this id must be an
      // ImageView or a subclass of it.
      ImageView shrinkText = ViewBindings.findChildViewById(rootView, id);
      if (shrinkText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Argument order must follow the constructor. The four TextViews are interchangeable by
      // type, so a swap would compile and mix up the fields.
      return new ViewAddGoodSpecItemBinding((LinearLayout) rootView, addText, contentLayout,
          deleteText, editText, shrinkText, titleText);
    }
    // Only reached by a break; id then names the first view that was absent, such as R.id.editText
    // when the earlier three were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
