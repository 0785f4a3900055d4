/*
 * Binds the message wall red packet item layout, giving typed access to a rounded avatar image and
 * two text views under a LinearLayout root. Inflation through either inflate overload hands the
 * new root to bind, which checks the three children in the order avatar, grab text, name and
 * constructs the binding only if none is missing. Each field is set once in the private
 * constructor and never changes afterwards.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterMessageWallRedPacketItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView grabRedPacketText;

  @NonNull
  public final TextView nameText;

  private AdapterMessageWallRedPacketItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView grabRedPacketText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.grabRedPacketText = grabRedPacketText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageWallRedPacketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no container layout parameters, so its own size attributes may
    // not apply until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessageWallRedPacketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done below with addView rather than by the inflater, so a caller asking
    // to attach must also supply a parent.
    View root = inflater.inflate(R.layout.adapter_message_wall_red_packet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageWallRedPacketItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup writes its id first, so a break leaves id pointing at the missing view; if all
    // three exist the return inside the block skips the error path.
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.grabRedPacketText;
      TextView grabRedPacketText = rootView.findViewById(id);
      if (grabRedPacketText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new AdapterMessageWallRedPacketItemBinding((LinearLayout) rootView, avatarImage,
          grabRedPacketText, nameText);
    }
    // Converts the failing id to its resource name so the NullPointerException message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
