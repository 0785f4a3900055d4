/*
 * Wraps the view tree of activity_member and exposes typed references to its three ImageViews,
 * four TextViews, a ProgressBar and a nested title-bar binding. The inflate overloads build the
 * tree from the layout resource and pass it to bind. bind checks the nine ids one after another in
 * a fixed order. The first id that cannot be found stops the whole bind with an exception naming
 * it, so a partly filled binding is never returned.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsazo.ggzj.R;

/**
 * Holds the views of R.layout.activity_member. Every field is non-null after bind() returns.
 */
public final class ActivityMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView submitImage;

  /**
   * A nested binding for the included title bar, built by bind from the view with id titleLayout.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView twoImage;

  /**
   * Private, so every instance comes from bind with all ten references already checked.
   */
  private ActivityMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull TextView countText, @NonNull TextView openText, @NonNull TextView priceText,
      @NonNull ProgressBar progressBar, @NonNull ImageView submitImage,
      @NonNull LayoutTitleWhiteBinding titleLayout, @NonNull TextView titleText,
      @NonNull ImageView twoImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.countText = countText;
    this.openText = openText;
    this.priceText = priceText;
    this.progressBar = progressBar;
    this.submitImage = submitImage;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.twoImage = twoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when non-null, supplies the root's layout params. attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing view.
    int id;
    // Breaking out of this block skips the return and falls through to the exception. For example,
    // if both priceText and titleText are missing, priceText is checked first, so the message
    // names priceText only.
    missingId: {
      id = R.id.avatarImage;
      // findChildViewById searches below rootView's children and never matches the root itself.
      // Its generic return takes the type of the variable it is assigned to, so no cast is
      // written.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.openText;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submitImage;
      ImageView submitImage = ViewBindings.findChildViewById(rootView, id);
      if (submitImage == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title view is turned into its own binding right after it is found, before titleText
      // and twoImage are looked up.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.twoImage;
      ImageView twoImage = ViewBindings.findChildViewById(rootView, id);
      if (twoImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityMemberBinding((LinearLayout) rootView, avatarImage, countText, openText,
          priceText, progressBar, submitImage, binding_titleLayout, titleText, twoImage);
    }
    // getResourceName gives a package:type/entry name, so a missing twoImage yields a message
    // ending in ":id/twoImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
