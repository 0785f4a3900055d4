/*
 * Binds the activity_vr_list layout: a banner pager, two images, a tab layout and a ViewPager,
 * under a RelativeLayout root, with no include. The inflate overloads build the tree and pass it
 * to bind. bind looks up the children in order and constructs the instance only when all five are
 * found. The first missing id is named in a NullPointerException.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixsazo.ggzj.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityVrListBinding implements ViewBinding {
  /**
   * Root typed as RelativeLayout; getRoot returns it with that type instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ImageView createImage;

  @NonNull
  public final ImageView helperImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private ActivityVrListBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull ImageView createImage,
      @NonNull ImageView helperImage, @NonNull TabLayout tabLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.createImage = createImage;
    this.helperImage = helperImage;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that only a non-null parent's layout params apply; the
    // addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerView;
      BannerViewPager bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.createImage;
      ImageView createImage = rootView.findViewById(id);
      if (createImage == null) {
        break missingId;
      }

      id = R.id.helperImage;
      ImageView helperImage = rootView.findViewById(id);
      if (helperImage == null) {
        break missingId;
      }

      // The layout id is snake_case while the field is camelCase, so renaming the id in the layout
      // changes this constant's name.
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // This id comes from com.ixsazo.live.R, not this package's R. The ViewPager in the layout must
      // carry that id or binding fails.
      id = com.ixsazo.live.R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast fails with ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActivityVrListBinding((RelativeLayout) rootView, bannerView, createImage,
          helperImage, tabLayout, viewpager);
    }
    // The name is resolved through the root view's Resources, which also covers the id taken from
    // the other R class above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
