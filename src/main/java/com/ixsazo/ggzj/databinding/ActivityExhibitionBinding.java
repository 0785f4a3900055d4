/*
 * Inflates R.layout.activity_exhibition, whose root is a RelativeLayout, and keeps typed
 * references to eighteen of its children. These include ImageViews, TextViews, a FrameLayout, a
 * ConsecutiveScrollerLayout, a RelativeLayout title bar and a plain View. inflate always ends in
 * bind, which checks each child in alphabetical id order and calls the private constructor only
 * when all are present. No included sub-layout is bound, so every field is a direct view
 * reference. A missing child makes bind throw a NullPointerException naming the first absent id.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.ixsazo.ggzj.R;

/**
 * Holds the views of R.layout.activity_exhibition. Every field is non-null after bind() returns.
 */
public final class ActivityExhibitionBinding implements ViewBinding {
  /**
   * Typed RelativeLayout here and in getRoot, unlike the LinearLayout roots of the other bindings;
   * bind casts to match.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addGoodImage;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView companyInfoImage;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView datatText;

  @NonNull
  public final TextView entranceText;

  @NonNull
  public final ImageView exhibitorImage;

  @NonNull
  public final ImageView exhibitsImage;

  @NonNull
  public final TextView keFuText;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final ImageView musicImage;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TextView sharePosterText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final ImageView signUpImage;

  /**
   * titleBarLayout is a RelativeLayout inside this tree rather than an included layout, so it is
   * stored as a view instead of being wrapped in a binding.
   */
  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView tvBack;

  /**
   * Private; only bind supplies the nineteen arguments, root first, then the children in
   * alphabetical order.
   */
  private ActivityExhibitionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addGoodImage, @NonNull View bgView, @NonNull ImageView companyInfoImage,
      @NonNull FrameLayout containerLayout, @NonNull TextView datatText,
      @NonNull TextView entranceText, @NonNull ImageView exhibitorImage,
      @NonNull ImageView exhibitsImage, @NonNull TextView keFuText, @NonNull TextView liveText,
      @NonNull ImageView musicImage, @NonNull TextView phoneText,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull TextView sharePosterText,
      @NonNull TextView shareText, @NonNull ImageView signUpImage,
      @NonNull RelativeLayout titleBarLayout, @NonNull TextView tvBack) {
    // Only stores references; no listeners or state are set here.
    this.rootView = rootView;
    this.addGoodImage = addGoodImage;
    this.bgView = bgView;
    this.companyInfoImage = companyInfoImage;
    this.containerLayout = containerLayout;
    this.datatText = datatText;
    this.entranceText = entranceText;
    this.exhibitorImage = exhibitorImage;
    this.exhibitsImage = exhibitsImage;
    this.keFuText = keFuText;
    this.liveText = liveText;
    this.musicImage = musicImage;
    this.phoneText = phoneText;
    this.scrollerLayout = scrollerLayout;
    this.sharePosterText = sharePosterText;
    this.shareText = shareText;
    this.signUpImage = signUpImage;
    this.titleBarLayout = titleBarLayout;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached, and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_exhibition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitionBinding bind(@NonNull View rootView) {
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing view.
    int id;
    // Eighteen checks run in alphabetical order. With both exhibitorImage and tvBack missing, the
    // error names exhibitorImage, the earlier one.
    missingId: {
      id = R.id.addGoodImage;
      ImageView addGoodImage = ViewBindings.findChildViewById(rootView, id);
      if (addGoodImage == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.companyInfoImage;
      ImageView companyInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoImage == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.datatText;
      TextView datatText = ViewBindings.findChildViewById(rootView, id);
      if (datatText == null) {
        break missingId;
      }

      id = R.id.entranceText;
      TextView entranceText = ViewBindings.findChildViewById(rootView, id);
      if (entranceText == null) {
        break missingId;
      }

      id = R.id.exhibitorImage;
      ImageView exhibitorImage = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorImage == null) {
        break missingId;
      }

      id = R.id.exhibitsImage;
      ImageView exhibitsImage = ViewBindings.findChildViewById(rootView, id);
      if (exhibitsImage == null) {
        break missingId;
      }

      id = R.id.keFuText;
      TextView keFuText = ViewBindings.findChildViewById(rootView, id);
      if (keFuText == null) {
        break missingId;
      }

      id = R.id.liveText;
      TextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.musicImage;
      ImageView musicImage = ViewBindings.findChildViewById(rootView, id);
      if (musicImage == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      // The generic lookup takes its type from the assignment. A view of another type under this
      // id fails with ClassCastException here rather than yielding null.
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.sharePosterText;
      TextView sharePosterText = ViewBindings.findChildViewById(rootView, id);
      if (sharePosterText == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.signUpImage;
      ImageView signUpImage = ViewBindings.findChildViewById(rootView, id);
      if (signUpImage == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // There are nineteen positional arguments. Many share the ImageView or TextView type, so a
      // swapped pair compiles and binds the wrong views.
      return new ActivityExhibitionBinding((RelativeLayout) rootView, addGoodImage, bgView,
          companyInfoImage, containerLayout, datatText, entranceText, exhibitorImage, exhibitsImage,
          keFuText, liveText, musicImage, phoneText, scrollerLayout, sharePosterText, shareText,
          signUpImage, titleBarLayout, tvBack);
    }
    // This is reached only by a break. id holds the first missing view, turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
