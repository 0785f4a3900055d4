/*
 * Holds typed references to the views of the partner layout, including a nested binding for an
 * included title bar. The inflate overloads load the layout and pass the tree to bind. bind
 * resolves fourteen children in a fixed order and throws on the first one it cannot find. Only
 * when every child is found does it return one instance that wraps the tree; getRoot hands that
 * tree back as a LinearLayout.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityPartnerBinding implements ViewBinding {
  /**
   * Set from the tree given to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allImage;

  @NonNull
  public final RoundedImageView avatarImage;

  /**
   * bannerView and marqueeBannerView share the BannerViewPager type but come from separate ids, so
   * each must exist on its own for bind to succeed.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final BannerViewPager marqueeBannerView;

  @NonNull
  public final ImageView notice;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView rightThreeText;

  @NonNull
  public final TextView title;

  /**
   * A binding object rather than a View: bind wraps the included title view in
   * LayoutTitleWhiteBinding, so callers reach its children through this field.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  @NonNull
  public final TextView titleText;

  private ActivityPartnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView allImage,
      @NonNull RoundedImageView avatarImage, @NonNull BannerViewPager bannerView,
      @NonNull CheckBox cbAgreement, @NonNull EditText codeEdit, @NonNull Button confirmButton,
      @NonNull ImageView icon, @NonNull BannerViewPager marqueeBannerView, @NonNull ImageView notice,
      @NonNull TextView phoneText, @NonNull TextView rightThreeText, @NonNull TextView title,
      @NonNull LayoutTitleWhiteBinding titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.allImage = allImage;
    this.avatarImage = avatarImage;
    this.bannerView = bannerView;
    this.cbAgreement = cbAgreement;
    this.codeEdit = codeEdit;
    this.confirmButton = confirmButton;
    this.icon = icon;
    this.marqueeBannerView = marqueeBannerView;
    this.notice = notice;
    this.phoneText = phoneText;
    this.rightThreeText = rightThreeText;
    this.title = title;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root's layout_ attributes are ignored and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added by hand below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break out of this block leaves it naming the
    // first view that was not found.
    missingId: {
      id = R.id.allImage;
      ImageView allImage = (ImageView) rootView.findViewById(id);
      if (allImage == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      RoundedImageView avatarImage = (RoundedImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerViewPager bannerView = (BannerViewPager) rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      // Ids written with underscores map to camelCase fields, so cb_agreement fills cbAgreement
      // here and confirm_button fills confirmButton.
      id = R.id.cb_agreement;
      CheckBox cbAgreement = (CheckBox) rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      EditText codeEdit = (EditText) rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = (Button) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.marqueeBannerView;
      BannerViewPager marqueeBannerView = (BannerViewPager) rootView.findViewById(id);
      if (marqueeBannerView == null) {
        break missingId;
      }

      id = R.id.notice;
      ImageView notice = (ImageView) rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = (TextView) rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.rightThreeText;
      TextView rightThreeText = (TextView) rootView.findViewById(id);
      if (rightThreeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Fetched as a plain View because only its wrapping binding is kept. A missing include is
      // reported under titleLayout before any nested bind runs.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is built before titleText is checked, so it is created even when the
      // final lookup then fails and an exception is thrown.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      id = R.id.titleText;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null views. The root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityPartnerBinding((LinearLayout) rootView, allImage, avatarImage, bannerView,
          cbAgreement, codeEdit, confirmButton, icon, marqueeBannerView, notice, phoneText,
          rightThreeText, title, binding_titleLayout, titleText);
    }
    // Turns the int id into its readable resource name, for example package:id/codeEdit when only
    // codeEdit is absent. That name is attached to the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
