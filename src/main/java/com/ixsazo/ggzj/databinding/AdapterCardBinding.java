/*
 * Binds the five child views of the adapter_card layout, one ImageView and four TextViews, under a
 * RelativeLayout root. inflate builds the hierarchy, optionally adds it to a parent, and hands it
 * to bind. bind either finds every view and returns a fully populated instance, or throws a
 * NullPointerException naming the first id that could not be found.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class AdapterCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountText;

  /**
   * This is a plain ImageView; loading an image into it is left to the caller.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView typeNameText;

  @NonNull
  public final TextView unBindText;

  /**
   * Private, so each instance comes from bind, which has already confirmed that every argument is
   * non-null.
   */
  private AdapterCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountText,
      @NonNull ImageView imageView, @NonNull TextView nameText, @NonNull TextView typeNameText,
      @NonNull TextView unBindText) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.imageView = imageView;
    this.nameText = nameText;
    this.typeNameText = typeNameText;
    this.unBindText = unBindText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attaching, when asked for, is done with addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order, and the first null one ends the block early, leaving its id
    // behind for the error message.
    missingId: {
      id = R.id.accountText;
      TextView accountText = rootView.findViewById(id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.typeNameText;
      TextView typeNameText = rootView.findViewById(id);
      if (typeNameText == null) {
        break missingId;
      }

      id = R.id.unBindText;
      TextView unBindText = rootView.findViewById(id);
      if (unBindText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails.
      return new AdapterCardBinding((RelativeLayout) rootView, accountText, imageView, nameText,
          typeNameText, unBindText);
    }
    // For example, with accountText present but imageView missing, the message names imageView's
    // id, and nameText, typeNameText and unBindText are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
