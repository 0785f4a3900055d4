/*
 * Wraps the view tree of fragment_business_order and exposes its RecyclerView and
 * SmartRefreshLayout. The inflate overloads build the tree and pass it to bind. bind finds both
 * views by id in a fixed order and either returns the binding or throws, naming the first missing
 * id.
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
import androidx.viewbinding.ViewBindings;

import com.ixsazo.ggzj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.fragment_business_order. Every field is non-null after bind() returns.
 */
public final class FragmentBusinessOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A SmartRefreshLayout, looked up after recyclerView. If both are absent, only recyclerView is
   * reported.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind with both references checked.
   */
  private FragmentBusinessOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the root's layout params. attachToParent true requires a non-null
   * parent, because addView is called on it.
   */
  @NonNull
  public static FragmentBusinessOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_business_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessOrderBinding bind(@NonNull View rootView) {
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById searches only below rootView's children. If rootView is not a ViewGroup,
      // this returns null and recyclerView is reported as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentBusinessOrderBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    // getResourceName yields a package:type/entry name, so a missing refreshLayout gives a message
    // ending in ":id/refreshLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
