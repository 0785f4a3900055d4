/*
 * Binds the four child views of the adapter_grant_item layout, a RoundedImageView and three
 * TextViews, behind a RelativeLayout root. inflate produces the hierarchy and passes it to bind,
 * which either returns a binding with all four fields set or throws, naming the first id that was
 * not found.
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

public final class AdapterGrantItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a RoundedImageView from the roundedimageview library; the layout must use that class
   * for this id.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  /**
   * Only bind creates instances, after it has confirmed that each of the four views exists.
   */
  private AdapterGrantItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView cancelText,
      @NonNull TextView nameText, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.cancelText = cancelText;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGrantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root's layout_* attributes are not resolved into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGrantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; adding it to the parent is a separate step that requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_grant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGrantItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires that the layout's root element be a RelativeLayout.
      return new AdapterGrantItemBinding((RelativeLayout) rootView, avatarImage, cancelText,
          nameText, phoneText);
    }
    // Example: if avatarImage is found but cancelText is not, id holds R.id.cancelText and the
    // message names it; nameText and phoneText are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
