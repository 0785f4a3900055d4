/*
 * Binds the adapter_vr_my_item layout: a RelativeLayout root with count, delete, desc, edit, name
 * and share texts plus a rounded logo image. inflate creates the view tree and passes its root to
 * bind, which resolves the seven views by id in order and builds the binding only once all are
 * found. Compared with the all-item binding it adds the delete, edit and share texts, and a layout
 * lacking any of them makes bind throw.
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

public final class AdapterVrMyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final RoundedImageView logoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView shareText;

  private AdapterVrMyItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView countText,
      @NonNull TextView deleteText, @NonNull TextView descText, @NonNull TextView editText,
      @NonNull RoundedImageView logoImage, @NonNull TextView nameText,
      @NonNull TextView shareText) {
    this.rootView = rootView;
    this.countText = countText;
    this.deleteText = deleteText;
    this.descText = descText;
    this.editText = editText;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVrMyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVrMyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so it happens after inflation; a true flag with a null parent
    // throws at that call.
    View root = inflater.inflate(R.layout.adapter_vr_my_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVrMyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The seven lookups follow this order, so with editText and shareText missing, id holds
      // R.id.editText at the break.
      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.deleteText;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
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

      id = R.id.shareText;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout.
      return new AdapterVrMyItemBinding((RelativeLayout) rootView, countText, deleteText, descText,
          editText, logoImage, nameText, shareText);
    }
    // Builds the message from the resource name, for example package:id/editText, rather than the
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
