/*
 * Gives typed access to the views of the open-shop layout, so callers can reach its input items,
 * images, agreement checkbox and submit button without doing their own lookups. Either inflate
 * overload creates R.layout.activity_open_shop and passes the resulting root to bind. Bind looks
 * up each ID in a fixed order and constructs an instance only when every lookup succeeds. The
 * title bar is wrapped in its own LayoutTitleMainColorBinding, so its inner views are reached
 * through titleLayout. Every field is final and set once by the private constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.view.InputItemView;

/**
 * Final, and instances come only from bind, so a returned binding holds all twenty-six looked-up
 * views, with none of them null.
 */
public final class ActivityOpenShopBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final CheckBox cbRegisterAgreement;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final InputItemView headIdCardItem;

  @NonNull
  public final InputItemView headPhoneItem;

  @NonNull
  public final ImageView idCardBackImage;

  @NonNull
  public final ImageView idCardFrontImage;

  @NonNull
  public final InputItemView idCardItem;

  @NonNull
  public final InputItemView legalManItem;

  @NonNull
  public final EditText legalPhoneEdit;

  @NonNull
  public final ImageView licenseImage;

  @NonNull
  public final RelativeLayout licenseLayout;

  @NonNull
  public final TextView licenseTitle;

  /**
   * Declared as plain View, so any view class under R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout locationItem;

  @NonNull
  public final InputItemView recommendPersonItem;

  @NonNull
  public final InputItemView recommendPhoneItem;

  @NonNull
  public final ImageView shopAdImage;

  @NonNull
  public final RelativeLayout shopAdLayout;

  @NonNull
  public final InputItemView shopNameItem;

  @NonNull
  public final InputItemView shopTypeItem;

  @NonNull
  public final Button submitButton;

  /**
   * This field is a nested binding rather than a view; bind builds it by handing the view found
   * under R.id.titleLayout to LayoutTitleMainColorBinding.bind.
   */
  @NonNull
  public final LayoutTitleMainColorBinding titleLayout;

  /**
   * Private so that bind is the only caller, and bind has already null-checked every argument; the
   * body only stores them.
   */
  private ActivityOpenShopBinding(@NonNull LinearLayout rootView, @NonNull TextView adTitle,
      @NonNull TextView addressText, @NonNull ImageView avatarImage,
      @NonNull RelativeLayout avatarLayout, @NonNull CheckBox cbRegisterAgreement,
      @NonNull EditText descriptionEdit, @NonNull InputItemView headIdCardItem,
      @NonNull InputItemView headPhoneItem, @NonNull ImageView idCardBackImage,
      @NonNull ImageView idCardFrontImage, @NonNull InputItemView idCardItem,
      @NonNull InputItemView legalManItem, @NonNull EditText legalPhoneEdit,
      @NonNull ImageView licenseImage, @NonNull RelativeLayout licenseLayout,
      @NonNull TextView licenseTitle, @NonNull View line, @NonNull LinearLayout locationItem,
      @NonNull InputItemView recommendPersonItem, @NonNull InputItemView recommendPhoneItem,
      @NonNull ImageView shopAdImage, @NonNull RelativeLayout shopAdLayout,
      @NonNull InputItemView shopNameItem, @NonNull InputItemView shopTypeItem,
      @NonNull Button submitButton, @NonNull LayoutTitleMainColorBinding titleLayout) {
    this.rootView = rootView;
    this.adTitle = adTitle;
    this.addressText = addressText;
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.cbRegisterAgreement = cbRegisterAgreement;
    this.descriptionEdit = descriptionEdit;
    this.headIdCardItem = headIdCardItem;
    this.headPhoneItem = headPhoneItem;
    this.idCardBackImage = idCardBackImage;
    this.idCardFrontImage = idCardFrontImage;
    this.idCardItem = idCardItem;
    this.legalManItem = legalManItem;
    this.legalPhoneEdit = legalPhoneEdit;
    this.licenseImage = licenseImage;
    this.licenseLayout = licenseLayout;
    this.licenseTitle = licenseTitle;
    this.line = line;
    this.locationItem = locationItem;
    this.recommendPersonItem = recommendPersonItem;
    this.recommendPhoneItem = recommendPhoneItem;
    this.shopAdImage = shopAdImage;
    this.shopAdLayout = shopAdLayout;
    this.shopNameItem = shopNameItem;
    this.shopTypeItem = shopTypeItem;
    this.submitButton = submitButton;
    this.titleLayout = titleLayout;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root's concrete class
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is attached
   * nowhere, so the caller must place it, for example with setContentView.
   */
  @NonNull
  public static ActivityOpenShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root from it, but
    // attachment is always false here; attaching separately below keeps the return value the
    // layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_open_shop, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root that is already inflated as well as one from inflate; the root must be a
   * LinearLayout or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static ActivityOpenShopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out of this labeled block past the return, with id still holding the
    // ID that failed; only a pass where every view is found reaches the constructor. For example,
    // if adTitle and addressText are found but avatarImage is not, id equals R.id.avatarImage at
    // the break and no later ID is looked up. A view that has the right ID but an incompatible
    // class fails differently, with a ClassCastException at the assignment.
    missingId: {
      id = R.id.adTitle;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      RelativeLayout avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      // The resource ID uses underscores (cb_register_agreement), while the field uses the
      // camel-case form.
      id = R.id.cb_register_agreement;
      CheckBox cbRegisterAgreement = rootView.findViewById(id);
      if (cbRegisterAgreement == null) {
        break missingId;
      }

      id = R.id.descriptionEdit;
      EditText descriptionEdit = rootView.findViewById(id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.headIdCardItem;
      InputItemView headIdCardItem = rootView.findViewById(id);
      if (headIdCardItem == null) {
        break missingId;
      }

      id = R.id.headPhoneItem;
      InputItemView headPhoneItem = rootView.findViewById(id);
      if (headPhoneItem == null) {
        break missingId;
      }

      id = R.id.idCardBackImage;
      ImageView idCardBackImage = rootView.findViewById(id);
      if (idCardBackImage == null) {
        break missingId;
      }

      id = R.id.idCardFrontImage;
      ImageView idCardFrontImage = rootView.findViewById(id);
      if (idCardFrontImage == null) {
        break missingId;
      }

      id = R.id.idCardItem;
      InputItemView idCardItem = rootView.findViewById(id);
      if (idCardItem == null) {
        break missingId;
      }

      id = R.id.legalManItem;
      InputItemView legalManItem = rootView.findViewById(id);
      if (legalManItem == null) {
        break missingId;
      }

      id = R.id.legalPhoneEdit;
      EditText legalPhoneEdit = rootView.findViewById(id);
      if (legalPhoneEdit == null) {
        break missingId;
      }

      id = R.id.licenseImage;
      ImageView licenseImage = rootView.findViewById(id);
      if (licenseImage == null) {
        break missingId;
      }

      id = R.id.licenseLayout;
      RelativeLayout licenseLayout = rootView.findViewById(id);
      if (licenseLayout == null) {
        break missingId;
      }

      id = R.id.licenseTitle;
      TextView licenseTitle = rootView.findViewById(id);
      if (licenseTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.locationItem;
      LinearLayout locationItem = rootView.findViewById(id);
      if (locationItem == null) {
        break missingId;
      }

      id = R.id.recommendPersonItem;
      InputItemView recommendPersonItem = rootView.findViewById(id);
      if (recommendPersonItem == null) {
        break missingId;
      }

      id = R.id.recommendPhoneItem;
      InputItemView recommendPhoneItem = rootView.findViewById(id);
      if (recommendPhoneItem == null) {
        break missingId;
      }

      id = R.id.shopAdImage;
      ImageView shopAdImage = rootView.findViewById(id);
      if (shopAdImage == null) {
        break missingId;
      }

      id = R.id.shopAdLayout;
      RelativeLayout shopAdLayout = rootView.findViewById(id);
      if (shopAdLayout == null) {
        break missingId;
      }

      id = R.id.shopNameItem;
      InputItemView shopNameItem = rootView.findViewById(id);
      if (shopNameItem == null) {
        break missingId;
      }

      id = R.id.shopTypeItem;
      InputItemView shopTypeItem = rootView.findViewById(id);
      if (shopTypeItem == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // The title bar is looked up as a plain View, and only once it is known to exist is it
      // handed to LayoutTitleMainColorBinding.bind to bind the views inside it.
      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleMainColorBinding binding_titleLayout = LayoutTitleMainColorBinding.bind(titleLayout);

      return new ActivityOpenShopBinding((LinearLayout) rootView, adTitle, addressText, avatarImage,
          avatarLayout, cbRegisterAgreement, descriptionEdit, headIdCardItem, headPhoneItem,
          idCardBackImage, idCardFrontImage, idCardItem, legalManItem, legalPhoneEdit, licenseImage,
          licenseLayout, licenseTitle, line, locationItem, recommendPersonItem, recommendPhoneItem,
          shopAdImage, shopAdLayout, shopNameItem, shopTypeItem, submitButton, binding_titleLayout);
    }
    // getResourceName gives the ID's full package:type/entry name, so the message names the exact
    // view, e.g. com.ixsazo.ggzj:id/avatarImage.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails here at bind time, instead of later when
    // a null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
