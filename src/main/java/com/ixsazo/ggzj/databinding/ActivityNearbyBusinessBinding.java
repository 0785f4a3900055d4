/*
 * Wires the nearby business layout to typed fields. inflate builds
 * R.layout.activity_nearby_business and calls bind, which resolves eight children in a fixed
 * order. bind wraps the included title bar in LayoutTitleMainColorBinding rather than the white
 * variant the sibling bindings use. The returned object holds only final references, and its
 * private constructor makes bind the sole factory.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityNearbyBusinessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityText;

  /**
   * Typed as EditText, so the view under contentEdit must be an EditText or a subclass; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView createImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the nested binding, not the raw included view; the root of that binding is the view
   * found under R.id.titleLayout.
   */
  @NonNull
  public final LayoutTitleMainColorBinding titleLayout;

  /**
   * Private, and reached only from bind after every argument has passed its null check.
   */
  private ActivityNearbyBusinessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cityText, @NonNull EditText contentEdit, @NonNull ImageView createImage,
      @NonNull ImageView deleteImage, @NonNull LinearLayout headerLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LayoutTitleMainColorBinding titleLayout) {
    this.rootView = rootView;
    this.cityText = cityText;
    this.contentEdit = contentEdit;
    this.createImage = createImage;
    this.deleteImage = deleteImage;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; a true attachToParent is honoured by the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nearby_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyBusinessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each lookup records its id before searching, so a break reports the first missing view in
    // this order. For example, with cityText and headerLayout both absent, the message names
    // cityText.
    missingId: {
      id = R.id.cityText;
      TextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.createImage;
      ImageView createImage = rootView.findViewById(id);
      if (createImage == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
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

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Built last, after every other lookup succeeded, so a missing title bar is reported only
      // when all the earlier views exist.
      LayoutTitleMainColorBinding binding_titleLayout = LayoutTitleMainColorBinding.bind(titleLayout);

      // Casts the root to RelativeLayout to match getRoot(); another root class throws
      // ClassCastException here.
      return new ActivityNearbyBusinessBinding((RelativeLayout) rootView, cityText, contentEdit,
          createImage, deleteImage, headerLayout, recyclerView, refreshLayout, binding_titleLayout);
    }
    // Turns the id left at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
