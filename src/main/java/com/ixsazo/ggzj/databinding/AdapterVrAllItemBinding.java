/*
 * Binds the adapter_vr_all_item layout to a RelativeLayout root with count, desc and name texts
 * and a rounded logo image. inflate builds the view tree and calls bind, which looks up the four
 * views by id and returns a binding only if all of them exist. It uses the same view ids as the
 * select VR binding except selectText, over a different layout resource.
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

public final class AdapterVrAllItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RoundedImageView logoImage;

  @NonNull
  public final TextView nameText;

  private AdapterVrAllItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView countText,
      @NonNull TextView descText, @NonNull RoundedImageView logoImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.countText = countText;
    this.descText = descText;
    this.logoImage = logoImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVrAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVrAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent still shapes the root's layout params, although false stops inflate from attaching
    // it.
    View root = inflater.inflate(R.layout.adapter_vr_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVrAllItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Four lookups run in a fixed order; with descText and nameText both missing, the exception
      // reports descText.
      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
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

      // Requires a RelativeLayout root; other root types fail this cast.
      return new AdapterVrAllItemBinding((RelativeLayout) rootView, countText, descText, logoImage,
          nameText);
    }
    // Only reached after a break, so id always holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
