/*
 * Wires the nearby business detail layout to twenty-two typed child references: seven TextViews,
 * three Buttons, three ImageViews, two RecyclerViews, two RoundedImageViews, two FrameLayouts, a
 * RelativeLayout, a custom GoodDetailPlayerView and an included white title bar. inflate builds
 * R.layout.activity_nearby_business_detail and passes it to bind. bind resolves each child in the
 * same alphabetical order as the fields and stops at the first missing id with a
 * NullPointerException that names it. The result is immutable, and the private constructor leaves
 * bind as the only factory.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.ixsazo.ggzj.view.GoodDetailPlayerView;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class ActivityNearbyBusinessDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Button callButton;

  /**
   * One of two RecyclerViews here. It is found under R.id.commentRV, separately from recyclerView,
   * so the two fields are distinct lists.
   */
  @NonNull
  public final RecyclerView commentRV;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView introduceText;

  @NonNull
  public final RelativeLayout locationLayout;

  /**
   * RoundedImageView comes from the roundedimageview library. The view under this id must be that
   * class or a subclass for the assignment in bind to succeed, and the same holds for
   * selfAvatarImage.
   */
  @NonNull
  public final RoundedImageView logoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seeCommentText;

  @NonNull
  public final RoundedImageView selfAvatarImage;

  @NonNull
  public final Button submitButton;

  /**
   * App-specific player view. Like every field, it receives findViewById's result through an
   * implicit cast, so a different view class under this id fails in bind with ClassCastException.
   */
  @NonNull
  public final GoodDetailPlayerView superPlayerView;

  /**
   * Nested binding for the included title bar; callers reach the bar's children through it, not
   * through this class.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  @NonNull
  public final Button toShopButton;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ImageView vrGoImage;

  @NonNull
  public final FrameLayout vrLayout;

  /**
   * Parameters follow the same order in which bind resolves the views. Private, so no instance can
   * hold a null child.
   */
  private ActivityNearbyBusinessDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressText, @NonNull TextView addressTitle, @NonNull ImageView arrow,
      @NonNull Button callButton, @NonNull RecyclerView commentRV, @NonNull TextView commentText,
      @NonNull TextView descText, @NonNull TextView introduceText,
      @NonNull RelativeLayout locationLayout, @NonNull RoundedImageView logoImage,
      @NonNull TextView nameText, @NonNull RecyclerView recyclerView,
      @NonNull TextView seeCommentText, @NonNull RoundedImageView selfAvatarImage,
      @NonNull Button submitButton, @NonNull GoodDetailPlayerView superPlayerView,
      @NonNull LayoutTitleWhiteBinding titleLayout, @NonNull Button toShopButton,
      @NonNull ImageView videoImage, @NonNull FrameLayout videoLayout, @NonNull ImageView vrGoImage,
      @NonNull FrameLayout vrLayout) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.addressTitle = addressTitle;
    this.arrow = arrow;
    this.callButton = callButton;
    this.commentRV = commentRV;
    this.commentText = commentText;
    this.descText = descText;
    this.introduceText = introduceText;
    this.locationLayout = locationLayout;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.recyclerView = recyclerView;
    this.seeCommentText = seeCommentText;
    this.selfAvatarImage = selfAvatarImage;
    this.submitButton = submitButton;
    this.superPlayerView = superPlayerView;
    this.titleLayout = titleLayout;
    this.toShopButton = toShopButton;
    this.videoImage = videoImage;
    this.videoLayout = videoLayout;
    this.vrGoImage = vrGoImage;
    this.vrLayout = vrLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyBusinessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyBusinessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is left to the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nearby_business_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyBusinessDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Every step assigns id before searching, so a break always leaves id naming the view that was
    // null. With addressText present but arrow and callButton absent, the message names arrow, and
    // the views after it are not searched.
    missingId: {
      id = R.id.addressText;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = rootView.findViewById(id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.callButton;
      Button callButton = rootView.findViewById(id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.commentRV;
      RecyclerView commentRV = rootView.findViewById(id);
      if (commentRV == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.introduceText;
      TextView introduceText = rootView.findViewById(id);
      if (introduceText == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      RelativeLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.logoImage;
      RoundedImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seeCommentText;
      TextView seeCommentText = rootView.findViewById(id);
      if (seeCommentText == null) {
        break missingId;
      }

      id = R.id.selfAvatarImage;
      RoundedImageView selfAvatarImage = rootView.findViewById(id);
      if (selfAvatarImage == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.superPlayerView;
      GoodDetailPlayerView superPlayerView = rootView.findViewById(id);
      if (superPlayerView == null) {
        break missingId;
      }

      // Found as a plain View because it is the root of an included layout; the nested binding
      // wraps it on the next step.
      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Created as soon as its root is found, before toShopButton and the remaining views are
      // checked. If a later view is missing, this binding is discarded when the exception is
      // thrown.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      id = R.id.toShopButton;
      Button toShopButton = rootView.findViewById(id);
      if (toShopButton == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.vrGoImage;
      ImageView vrGoImage = rootView.findViewById(id);
      if (vrGoImage == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is non-null, so the constructor below receives no
      // null argument.
      id = R.id.vrLayout;
      FrameLayout vrLayout = rootView.findViewById(id);
      if (vrLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout to match getRoot(). A different root class throws
      // ClassCastException here, even though all children were found.
      return new ActivityNearbyBusinessDetailBinding((LinearLayout) rootView, addressText,
          addressTitle, arrow, callButton, commentRV, commentText, descText, introduceText,
          locationLayout, logoImage, nameText, recyclerView, seeCommentText, selfAvatarImage,
          submitButton, superPlayerView, binding_titleLayout, toShopButton, videoImage, videoLayout,
          vrGoImage, vrLayout);
    }
    // Converts the id held at the break into its package:type/entry resource name, so the message
    // points at the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
