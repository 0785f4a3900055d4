/*
 * Binds the adapter_received_red_packet_item layout, exposing an avatar image and the best, money,
 * name and time texts as public final fields over a RelativeLayout root. Both inflate overloads
 * end in bind, so the same lookups and checks apply whether the view is freshly inflated or was
 * built elsewhere and passed to bind directly. bind either returns a fully populated binding or
 * throws, never a partial one.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterReceivedRedPacketItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView bestText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  private AdapterReceivedRedPacketItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView bestText,
      @NonNull TextView moneyText, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.bestText = bestText;
    this.moneyText = moneyText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReceivedRedPacketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root element produce no layout
    // params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReceivedRedPacketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching; the parent only supplies layout params, and addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.adapter_received_red_packet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReceivedRedPacketItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow this order, so if avatarImage is present but bestText and timeText are not,
      // id is R.id.bestText when the block is left.
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bestText;
      TextView bestText = rootView.findViewById(id);
      if (bestText == null) {
        break missingId;
      }

      id = R.id.moneyText;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new AdapterReceivedRedPacketItemBinding((RelativeLayout) rootView, avatarImage,
          bestText, moneyText, nameText, timeText);
    }
    // The message carries the resource name rather than the raw int id, for example
    // package:id/bestText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
