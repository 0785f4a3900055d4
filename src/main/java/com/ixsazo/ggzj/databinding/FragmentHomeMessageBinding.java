/*
 * Wraps the view tree of the fragment_home_message layout so callers reach twelve named child
 * views through final fields instead of repeated lookups. Callers get an instance from inflate,
 * which inflates the layout and hands the root to bind, or they call bind directly on a tree they
 * already hold. bind resolves each id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. Otherwise it passes every view to the private constructor, so a
 * returned binding never holds a null field.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixsazo.ggzj.R;

public final class FragmentHomeMessageBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it is given to RelativeLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentEdit;

  @NonNull
  public final ImageView createImage;

  @NonNull
  public final ImageView grabRedPacketImage;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView mineImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentHomeMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentEdit,
      @NonNull ImageView createImage, @NonNull ImageView grabRedPacketImage, @NonNull View line,
      @NonNull ImageView mineImage, @NonNull ImageView moreImage, @NonNull LinearLayout searchLayout,
      @NonNull View statusBarView, @NonNull LinearLayout tab, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout titleLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.createImage = createImage;
    this.grabRedPacketImage = grabRedPacketImage;
    this.line = line;
    this.mineImage = mineImage;
    this.moreImage = moreImage;
    this.searchLayout = searchLayout;
    this.statusBarView = statusBarView;
    this.tab = tab;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout params
    // here, and attaching happens on the next line, so bind runs the same way in both cases. When
    // attachToParent is true the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all the ids. findViewById searches the whole subtree,
   * so the views need not be direct children of rootView.
   */
  @NonNull
  public static FragmentHomeMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.contentEdit;
      TextView contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.createImage;
      ImageView createImage = rootView.findViewById(id);
      if (createImage == null) {
        break missingId;
      }

      id = R.id.grabRedPacketImage;
      ImageView grabRedPacketImage = rootView.findViewById(id);
      if (grabRedPacketImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mineImage;
      ImageView mineImage = rootView.findViewById(id);
      if (mineImage == null) {
        break missingId;
      }

      id = R.id.moreImage;
      ImageView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tab;
      LinearLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // This id comes from com.ixsazo.live.R, not this package's R, so the layout must carry that
      // same id.
      id = com.ixsazo.live.R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentHomeMessageBinding((RelativeLayout) rootView, contentEdit, createImage,
          grabRedPacketImage, line, mineImage, moreImage, searchLayout, statusBarView, tab,
          tabLayout, titleLayout, viewpager);
    }
    // id still holds the value assigned just before the failed break, so the message names the
    // first missing view in lookup order. For example, a missing createImage is reported by its
    // full resource name in package:id/createImage form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
