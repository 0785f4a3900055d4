/*
 * Binds the notice list layout. inflate builds R.layout.activity_message_wall_notice_list and
 * hands it to bind, which finds the list, its refresh container and the included title bar by id.
 * The title bar is wrapped in its own LayoutTitleWhiteBinding, so callers reach its children
 * through titleLayout. A missing id ends bind with a NullPointerException that names it.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMessageWallNoticeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityMessageWallNoticeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageWallNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageWallNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_wall_notice_list, parent, false);
    // Attaching here instead of during inflation means the parent only lends layout params to the
    // inflater. A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageWallNoticeListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, so only the first missing view is reported. For example, with
    // both refreshLayout and titleLayout absent, the message names refreshLayout.
    missingId: {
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
      // Looked up as a plain View because it is the root of an included layout, which the nested
      // binding then wraps.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // Casts the root to LinearLayout to match getRoot(). A layout with another root class throws
      // ClassCastException here.
      return new ActivityMessageWallNoticeListBinding((LinearLayout) rootView, recyclerView,
          refreshLayout, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
