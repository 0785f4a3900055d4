/*
 * Binds the five child views of the adapter_exhibitor_vr layout, four TextViews and a
 * RoundedImageView, behind a RelativeLayout root. The two inflate overloads end in bind, which
 * looks up each id in order and builds the binding only when every view is present. Otherwise it
 * throws a NullPointerException whose message carries the resource name of the first absent id.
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

public final class AdapterExhibitorVrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView editText;

  /**
   * This view comes from the roundedimageview library, so the view with this id must be of that
   * class, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView titleText;

  /**
   * Every argument has already been checked for null by bind, the only place that calls this.
   */
  private AdapterExhibitorVrBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deleteText, @NonNull TextView editText,
      @NonNull RoundedImageView imageView, @NonNull TextView shareText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.editText = editText;
    this.imageView = imageView;
    this.shareText = shareText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExhibitorVrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExhibitorVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; whether the view is added to it depends on
    // attachToParent and the addView call below.
    View root = inflater.inflate(R.layout.adapter_exhibitor_vr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExhibitorVrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deleteText;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The lookup is typed as RoundedImageView, so a plain ImageView under this id would fail
      // here with a cast error, not a missing-view error.
      RoundedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reaching this point means all five views were found; the root itself must be a
      // RelativeLayout.
      return new AdapterExhibitorVrBinding((RelativeLayout) rootView, deleteText, editText,
          imageView, shareText, titleText);
    }
    // Example: if deleteText and editText exist but imageView does not, the message names
    // imageView, and shareText and titleText are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
