/*
 * Wraps a view hierarchy built from the view_home_door_live layout and exposes its five required
 * children as final fields, alongside the RCRelativeLayout root. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing hierarchy to bind. Both paths end in
 * bind, which looks up each child by id and fails as a whole if any child is absent. After
 * construction the object only holds these fixed references.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCRelativeLayout;
import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.ui.home.view.HomeSuperPlayerView;
import com.ixsazo.ggzj.view.LivingIconView;

public final class ViewHomeDoorLiveBinding implements ViewBinding {
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LivingIconView liveIconView;

  @NonNull
  public final ImageView liveImageView;

  @NonNull
  public final HomeSuperPlayerView superPlayerView;

  @NonNull
  public final TextView titleText;

  private ViewHomeDoorLiveBinding(@NonNull RCRelativeLayout rootView,
      @NonNull TextView countText, @NonNull LivingIconView liveIconView,
      @NonNull ImageView liveImageView, @NonNull HomeSuperPlayerView superPlayerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.countText = countText;
    this.liveIconView = liveIconView;
    this.liveImageView = liveImageView;
    this.superPlayerView = superPlayerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeDoorLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters derived from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeDoorLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit it, but the inflater never
    // attaches it; the addView below does that, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_home_door_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeDoorLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // child. For example, if liveImageView is absent, the first two lookups pass, id holds
    // R.id.liveImageView, and the exception names that resource. If a view is found but has the
    // wrong type, its cast throws ClassCastException instead.
    missingId: {
      id = R.id.countText;
      TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.liveIconView;
      LivingIconView liveIconView = (LivingIconView) rootView.findViewById(id);
      if (liveIconView == null) {
        break missingId;
      }

      id = R.id.liveImageView;
      ImageView liveImageView = (ImageView) rootView.findViewById(id);
      if (liveImageView == null) {
        break missingId;
      }

      id = R.id.superPlayerView;
      HomeSuperPlayerView superPlayerView = (HomeSuperPlayerView) rootView.findViewById(id);
      if (superPlayerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewHomeDoorLiveBinding((RCRelativeLayout) rootView, countText, liveIconView,
          liveImageView, superPlayerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
