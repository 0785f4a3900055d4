/*
 * Wraps the view tree of activity_title_list and exposes its RecyclerView, SmartRefreshLayout and
 * a nested binding of the included title bar. The inflate overloads build the tree and pass it to
 * bind. bind finds each view by id in a fixed order and either returns the binding or throws,
 * naming the first missing id.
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

/**
 * Holds the views of R.layout.activity_title_list: a title bar over a refreshable list.
 */
public final class ActivityTitleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private ActivityTitleListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LayoutTitleWhiteBinding titleLayout) {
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
  public static ActivityTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the root's layout params. attachToParent true with a null parent
   * fails at addView.
   */
  @NonNull
  public static ActivityTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a null check breaks out it still holds the id of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // Uses the generic findViewById, which can also match rootView itself. The type check
      // against RecyclerView happens at this assignment.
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

      // The title binding is built inside the constructor call, after all three lookups have
      // passed. The cast requires a LinearLayout root.
      return new ActivityTitleListBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          LayoutTitleWhiteBinding.bind(titleLayout));
    }
    // Only a break reaches here. A missing refreshLayout gives a message ending in
    // ":id/refreshLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
