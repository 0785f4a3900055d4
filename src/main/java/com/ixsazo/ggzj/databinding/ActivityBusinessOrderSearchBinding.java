/*
 * Binds the order-search layout to six typed views under a LinearLayout root. It follows the same
 * inflate-then-bind path as the other bindings, and a missing ID stops it with the same named
 * NullPointerException.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class ActivityBusinessOrderSearchBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so bind's cast fails with a ClassCastException if the
   * layout's root element is of any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * As far as this class goes, only a slot in the layout: bind finds it and adds nothing to it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchText;

  /**
   * Private; instances come only from bind once all six lookups have returned non-null views.
   */
  private ActivityBusinessOrderSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull FrameLayout container, @NonNull EditText contentEdit,
      @NonNull ImageView deleteImage, @NonNull LinearLayout searchLayout,
      @NonNull TextView searchText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.container = container;
    this.contentEdit = contentEdit;
    this.deleteImage = deleteImage;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value; addView below does any attaching, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_business_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessOrderSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // The first missing ID in this order is the one reported; for example, if contentEdit and
      // searchText are both absent, contentEdit is named.
      id = R.id.backImage;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new ActivityBusinessOrderSearchBinding((LinearLayout) rootView, backImage, container,
          contentEdit, deleteImage, searchLayout, searchText);
    }
    // id still holds the failed lookup, giving a message such as "com.ixsazo.ggzj:id/contentEdit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
