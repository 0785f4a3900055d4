/*
 * Gives callers typed, final references to the views of the activity_create_vr_info layout, with
 * the title section exposed as a nested LayoutTitleWhiteBinding. inflate produces the view tree
 * and hands it to bind. bind finds each required view by ID and builds the binding only if all of
 * them are present. Otherwise it throws with the first missing ID's resource name.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class ActivityCreateVrInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; bind casts its argument to this type once all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final EditText introduceText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView musicText;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final Button submitButton;

  /**
   * A binding for the title section rather than a View, built in bind from the view found under
   * the titleLayout ID.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityCreateVrInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout avatarLayout, @NonNull EditText introduceText,
      @NonNull TextView locationText, @NonNull ImageView logoImage, @NonNull TextView musicText,
      @NonNull EditText nameEdit, @NonNull EditText phoneEdit, @NonNull Button submitButton,
      @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.introduceText = introduceText;
    this.locationText = locationText;
    this.logoImage = logoImage;
    this.musicText = musicText;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.submitButton = submitButton;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateVrInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityCreateVrInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, while a non-null parent
    // supplies layout parameters for it.
    View root = inflater.inflate(R.layout.activity_create_vr_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateVrInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the throw below; id then holds the ID that
    // was not found.
    missingId: {
      id = R.id.avatarLayout;
      RelativeLayout avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.introduceText;
      EditText introduceText = rootView.findViewById(id);
      if (introduceText == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.musicText;
      TextView musicText = rootView.findViewById(id);
      if (musicText == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the null check; an exception from it leaves this method
      // without reaching the constructor.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      return new ActivityCreateVrInfoBinding((LinearLayout) rootView, avatarLayout, introduceText,
          locationText, logoImage, musicText, nameEdit, phoneEdit, submitButton,
          binding_titleLayout);
    }
    // Builds the message from the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
