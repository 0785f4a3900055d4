/*
 * Binds the activity_home_invite_friend layout, whose RelativeLayout root holds background, back,
 * share and QR code images, several text fields, two FrameLayouts, a record section, a
 * RecyclerView and an included upgrade panel. inflate creates the view tree and hands its root to
 * bind. bind runs seventeen ID lookups in alphabetical field order and stops at the first one that
 * returns null. Only the upgrade panel is wrapped in a nested binding; every other view is stored
 * as the type found.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class ActivityHomeInviteFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView earnText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final FrameLayout oneLayout;

  @NonNull
  public final TextView partnerText;

  /**
   * The field and its ID share the mixed-case name qRCodeImage, and layout and code references
   * must match that spelling exactly.
   */
  @NonNull
  public final ImageView qRCodeImage;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shareImage;

  /**
   * Typed as plain View, so its lookup only checks that some view has this ID; widget-specific
   * calls on it need a cast.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final FrameLayout twoLayout;

  /**
   * A nested binding for the included upgrade panel rather than a View.
   */
  @NonNull
  public final LayoutHomeInviteUpgradeBinding upgradeLayout;

  /**
   * Private, so instances come only from bind, which has checked every argument for null; many
   * neighbouring parameters share a type, so a swap here or in bind's call would still compile yet
   * wire views to the wrong fields.
   */
  private ActivityHomeInviteFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView bgImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView descText,
      @NonNull TextView earnText, @NonNull TextView helpText, @NonNull TextView memberText,
      @NonNull FrameLayout oneLayout, @NonNull TextView partnerText,
      @NonNull ImageView qRCodeImage, @NonNull LinearLayout recordLayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageView shareImage, @NonNull View statusView,
      @NonNull RelativeLayout titleBarLayout, @NonNull FrameLayout twoLayout,
      @NonNull LayoutHomeInviteUpgradeBinding upgradeLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.bgImage = bgImage;
    this.contentLayout = contentLayout;
    this.descText = descText;
    this.earnText = earnText;
    this.helpText = helpText;
    this.memberText = memberText;
    this.oneLayout = oneLayout;
    this.partnerText = partnerText;
    this.qRCodeImage = qRCodeImage;
    this.recordLayout = recordLayout;
    this.recyclerView = recyclerView;
    this.shareImage = shareImage;
    this.statusView = statusView;
    this.titleBarLayout = titleBarLayout;
    this.twoLayout = twoLayout;
    this.upgradeLayout = upgradeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only shapes the layout params; attaching is done by hand
    // next, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeInviteFriendBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names exactly the view that was
    // missing, and the exception below reports that one.
    int id;
    missingId: {
      id = R.id.backImage;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.earnText;
      TextView earnText = rootView.findViewById(id);
      if (earnText == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = rootView.findViewById(id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.memberText;
      TextView memberText = rootView.findViewById(id);
      if (memberText == null) {
        break missingId;
      }

      id = R.id.oneLayout;
      FrameLayout oneLayout = rootView.findViewById(id);
      if (oneLayout == null) {
        break missingId;
      }

      id = R.id.partnerText;
      TextView partnerText = rootView.findViewById(id);
      if (partnerText == null) {
        break missingId;
      }

      id = R.id.qRCodeImage;
      ImageView qRCodeImage = rootView.findViewById(id);
      if (qRCodeImage == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      LinearLayout recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.statusView;
      // Unlike this lookup, each lookup assigned to a narrower type throws ClassCastException if
      // the layout's view with that ID is of another class.
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      RelativeLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.twoLayout;
      FrameLayout twoLayout = rootView.findViewById(id);
      if (twoLayout == null) {
        break missingId;
      }

      id = R.id.upgradeLayout;
      View upgradeLayout = rootView.findViewById(id);
      if (upgradeLayout == null) {
        break missingId;
      }
      // upgradeLayout is the last lookup, so its nested bind runs only after all sixteen plain
      // views were found.
      LayoutHomeInviteUpgradeBinding binding_upgradeLayout = LayoutHomeInviteUpgradeBinding.bind(upgradeLayout);

      // Arguments follow the constructor's order; the cast to RelativeLayout fails with
      // ClassCastException if bind is handed a root of a different type.
      return new ActivityHomeInviteFriendBinding((RelativeLayout) rootView, backImage, bgImage,
          contentLayout, descText, earnText, helpText, memberText, oneLayout, partnerText,
          qRCodeImage, recordLayout, recyclerView, shareImage, statusView, titleBarLayout,
          twoLayout, binding_upgradeLayout);
    }
    // getResourceName gives the readable resource name for the missing ID; an ID absent from these
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
