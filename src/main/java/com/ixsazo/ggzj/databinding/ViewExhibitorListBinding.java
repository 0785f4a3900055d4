/*
 * Binds the exhibitor list header layout: a BannerViewPager from the zhpan bannerview library and
 * a count TextView under a LinearLayout root. inflate() creates the tree; bind() finds both
 * children by id, the banner first. bind() returns an immutable holder, or throws naming the first
 * missing view.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsazo.ggzj.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Holds the views of R.layout.view_exhibitor_list. Every field is non-null after bind() returns.
 */
public final class ViewExhibitorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The raw BannerViewPager type is used, so its item type is not tracked by this holder.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final TextView exhibitorCountText;

  private ViewExhibitorListBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull TextView exhibitorCountText) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.exhibitorCountText = exhibitorCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExhibitorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExhibitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater borrows the parent's layout parameters but does not attach; the explicit
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_exhibitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExhibitorListBinding bind(@NonNull View rootView) {
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing view.
    int id;
    missingId: {
      id = R.id.bannerView;
      // The assignment casts to BannerViewPager, so a view with this id of another class throws
      // ClassCastException instead of being reported as missing.
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.exhibitorCountText;
      TextView exhibitorCountText = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorCountText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewExhibitorListBinding((LinearLayout) rootView, bannerView, exhibitorCountText);
    }
    // id still holds the lookup that broke out, so exhibitorCountText is named when only the count
    // text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
