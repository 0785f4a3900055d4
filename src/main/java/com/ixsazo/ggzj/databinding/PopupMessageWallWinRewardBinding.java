/*
 * Binds the popup_message_wall_win_reward layout: it resolves its root LinearLayout and five
 * children once and keeps them as final fields. These children are two ImageViews, two TextViews
 * and a plain View. Either inflate overload inflates the layout and passes the root to bind, which
 * succeeds only if all five children are present.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

/**
 * Only bind can create instances, through the private constructor, so every field holds a view
 * that was found.
 */
public final class PopupMessageWallWinRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView moneyText;

  /**
   * seeRedPacketView is typed as plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View seeRedPacketView;

  private PopupMessageWallWinRewardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView closeImage, @NonNull TextView contentText,
      @NonNull TextView moneyText, @NonNull View seeRedPacketView) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.closeImage = closeImage;
    this.contentText = contentText;
    this.moneyText = moneyText;
    this.seeRedPacketView = seeRedPacketView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageWallWinRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root carries no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMessageWallWinRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root, which bind needs. A given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.popup_message_wall_win_reward, parent, false);
    // With attachToParent true, parent must be non-null; addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMessageWallWinRewardBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The first null leaves the block with id naming that lookup. For example, if bgImage and
    // closeImage are found but contentText is absent, the exception names R.id.contentText, and
    // moneyText and seeRedPacketView are never searched.
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.moneyText;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.seeRedPacketView;
      View seeRedPacketView = rootView.findViewById(id);
      if (seeRedPacketView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PopupMessageWallWinRewardBinding((LinearLayout) rootView, bgImage, closeImage,
          contentText, moneyText, seeRedPacketView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
