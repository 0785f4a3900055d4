/*
 * Binds the view_home_message layout: an RCRelativeLayout root holding a BannerViewPager, a
 * divider view, two TextViews and a RelativeLayout title bar, each exposed as a final field. Both
 * inflate overloads lead into bind. It resolves the children in a fixed order and either builds
 * the binding or throws, naming the first absent id.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCRelativeLayout;
import com.ixsazo.ggzj.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ViewHomeMessageBinding implements ViewBinding {
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvLive;

  private ViewHomeMessageBinding(@NonNull RCRelativeLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull View line, @NonNull TextView moreText,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvLive) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.line = line;
    this.moreText = moreText;
    this.titleLayout = titleLayout;
    this.tvLive = tvLive;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the explicit addView below, since the inflater itself never
    // attaches the root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerView;
      BannerViewPager bannerView = (BannerViewPager) rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so any view class with this id is accepted and no cast can fail here.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.moreText;
      TextView moreText = (TextView) rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The field name tvLive maps to the resource id tv_live, so the two are spelled differently.
      id = R.id.tv_live;
      TextView tvLive = (TextView) rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      return new ViewHomeMessageBinding((RCRelativeLayout) rootView, bannerView, line, moreText,
          titleLayout, tvLive);
    }
    // Reached only through a break, with id still holding the id of the failed lookup. For
    // example, a layout lacking moreText stops after bannerView and line succeed, and the message
    // carries the full resource name of moreText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
