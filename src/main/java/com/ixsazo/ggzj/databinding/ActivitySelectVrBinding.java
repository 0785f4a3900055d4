/*
 * Holds typed references to the children of the activity_select_vr layout, so callers avoid
 * repeated lookups. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds each required child by id, wraps the included title layout in its own binding, and only
 * then builds the instance. If any child is missing, the whole call fails with a
 * NullPointerException that names it. The references are final, so an instance stays tied to the
 * one view tree it was bound from.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySelectVrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchText;

  /**
   * Nested binding for the included title layout, so its children are reached through it rather
   * than by a second lookup.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivitySelectVrBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEdit,
      @NonNull ImageView deleteImage, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout searchLayout,
      @NonNull TextView searchText, @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.deleteImage = deleteImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a non-null parent only supplies layout params, and the attach
    // is done by hand below; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_select_vr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVrBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view in this order; with deleteImage absent, recyclerView and the rest are never looked up,
    // and the message names deleteImage.
    missingId: {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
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

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Binding the include can throw on its own if the title layout lacks one of its required
      // views.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // The cast requires the layout root to be a LinearLayout; any other root fails here with
      // ClassCastException.
      return new ActivitySelectVrBinding((LinearLayout) rootView, contentEdit, deleteImage,
          recyclerView, refreshLayout, searchLayout, searchText, binding_titleLayout);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
