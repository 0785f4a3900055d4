/*
 * Gives callers typed, final references to the views of the activity_create_nearby_business
 * layout, with the title section exposed as a nested LayoutTitleMainColorBinding. inflate builds
 * the tree and passes it to bind, or bind takes an existing tree directly. bind finds each
 * required view by ID and wraps the titleLayout view in its own binding. It constructs this
 * binding only after every lookup succeeds. A missing view ends in a NullPointerException naming
 * the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class ActivityCreateNearbyBusinessBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; bind casts its argument to this type, so the layout's top element must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final ImageView idCardFrontImage;

  @NonNull
  public final EditText introduceText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button submitButton;

  /**
   * Holds a binding rather than a view, obtained by passing the titleLayout view found in bind to
   * LayoutTitleMainColorBinding.bind.
   */
  @NonNull
  public final LayoutTitleMainColorBinding titleLayout;

  @NonNull
  public final TextView vRText;

  @NonNull
  public final ImageView videoImage;

  private ActivityCreateNearbyBusinessBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout avatarLayout, @NonNull ImageView idCardFrontImage,
      @NonNull EditText introduceText, @NonNull TextView labelText, @NonNull TextView locationText,
      @NonNull ImageView logoImage, @NonNull EditText nameEdit, @NonNull EditText phoneEdit,
      @NonNull RecyclerView recyclerView, @NonNull Button submitButton,
      @NonNull LayoutTitleMainColorBinding titleLayout, @NonNull TextView vRText,
      @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.idCardFrontImage = idCardFrontImage;
    this.introduceText = introduceText;
    this.labelText = labelText;
    this.locationText = locationText;
    this.logoImage = logoImage;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.titleLayout = titleLayout;
    this.vRText = vRText;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNearbyBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityCreateNearbyBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the inflated root rather than parent; any attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_create_nearby_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing ID, and id keeps that value so the error message names it.
   */
  @NonNull
  public static ActivityCreateNearbyBusinessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarLayout;
      RelativeLayout avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.idCardFrontImage;
      ImageView idCardFrontImage = rootView.findViewById(id);
      if (idCardFrontImage == null) {
        break missingId;
      }

      id = R.id.introduceText;
      EditText introduceText = rootView.findViewById(id);
      if (introduceText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Looked up as a plain View because only its nested binding is stored; the null check has to
      // come first, since the nested bind receives this view.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates out of this method unchanged,
      // before vRText and videoImage are checked.
      LayoutTitleMainColorBinding binding_titleLayout = LayoutTitleMainColorBinding.bind(titleLayout);

      id = R.id.vRText;
      TextView vRText = rootView.findViewById(id);
      if (vRText == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has succeeded, so a missing ID is
      // reported before a wrong root type would be.
      return new ActivityCreateNearbyBusinessBinding((LinearLayout) rootView, avatarLayout,
          idCardFrontImage, introduceText, labelText, locationText, logoImage, nameEdit, phoneEdit,
          recyclerView, submitButton, binding_titleLayout, vRText, videoImage);
    }
    // Converts the failed numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
