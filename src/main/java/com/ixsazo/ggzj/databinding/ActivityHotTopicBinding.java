/*
 * Binds the activity_hot_topic layout. bind looks up a banner pager, a tab strip, an included
 * main-colour title bar and a ViewPager, in that order. It returns them in one binding or throws,
 * naming the missing ID. Three of the IDs come from this module's R, while the pager's comes from
 * another module's R class.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixsazo.ggzj.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityHotTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A BannerViewPager from the com.zhpan.bannerview library, stored as found and not configured
   * here.
   */
  @NonNull
  public final BannerViewPager bannerView;

  /**
   * Bound from the ID tab_layout, so the field and ID names differ.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LayoutTitleMainColorBinding titleLayout;

  @NonNull
  public final ViewPager viewpager;

  private ActivityHotTopicBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull TabLayout tabLayout,
      @NonNull LayoutTitleMainColorBinding titleLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always sees the inflated root itself; with attachToParent
    // true the root is added to parent by hand.
    View root = inflater.inflate(R.layout.activity_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerView;
      BannerViewPager bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included title view becomes the root of a LayoutTitleMainColorBinding, so its views
      // are found within the include only.
      LayoutTitleMainColorBinding binding_titleLayout = LayoutTitleMainColorBinding.bind(titleLayout);

      // This ID comes from com.ixsazo.live.R, not this module's R. The lookup matches only a view
      // carrying that ID.
      id = com.ixsazo.live.R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityHotTopicBinding((LinearLayout) rootView, bannerView, tabLayout,
          binding_titleLayout, viewpager);
    }
    // With the pager absent, id holds the other module's ID, and getResourceName resolves it
    // through rootView's resources like any other ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
