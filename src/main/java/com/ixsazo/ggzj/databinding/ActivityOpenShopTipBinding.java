/*
 * Gives typed access to the views of the open-shop tip layout. The inflate overloads create
 * R.layout.activity_open_shop_tip and pass its root to bind. Bind resolves eight IDs in order and
 * builds an instance only if none is missing. Fields are final and set once by the private
 * constructor. The title bar is held as a nested LayoutTitleMainColorBinding, and logoImage is
 * typed as the RoundedImageView library class.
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

import com.ixsazo.ggzj.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class ActivityOpenShopTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final RoundedImageView logoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView stateDescText;

  @NonNull
  public final TextView stateText;

  /**
   * This is a binding rather than a view: bind passes the view under R.id.titleLayout to
   * LayoutTitleMainColorBinding.bind and stores the result.
   */
  @NonNull
  public final LayoutTitleMainColorBinding titleLayout;

  private ActivityOpenShopTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImage,
      @NonNull TextView descText, @NonNull RelativeLayout itemLayout,
      @NonNull RoundedImageView logoImage, @NonNull TextView nameText,
      @NonNull TextView stateDescText, @NonNull TextView stateText,
      @NonNull LayoutTitleMainColorBinding titleLayout) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.descText = descText;
    this.itemLayout = itemLayout;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.stateDescText = stateDescText;
    this.stateText = stateText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenShopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenShopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so bind always gets the tip layout's root rather
    // than parent, while parent, if given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_open_shop_tip, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenShopTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If, say, logoImage is absent, the block exits with id set to R.id.logoImage and the
    // remaining IDs are not looked up. A view with the right ID but the wrong class throws
    // ClassCastException instead of reaching the message below.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      RelativeLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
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

      id = R.id.stateDescText;
      TextView stateDescText = rootView.findViewById(id);
      if (stateDescText == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleMainColorBinding binding_titleLayout = LayoutTitleMainColorBinding.bind(titleLayout);

      // The root must be a LinearLayout; any other root class fails this cast.
      return new ActivityOpenShopTipBinding((LinearLayout) rootView, arrowImage, descText,
          itemLayout, logoImage, nameText, stateDescText, stateText, binding_titleLayout);
    }
    // The full resource name, such as com.ixsazo.ggzj:id/logoImage, makes the failing view
    // identifiable from the exception text alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
