/*
 * Binds the add-VR popup layout to typed fields. inflate builds R.layout.popup_add_vr and passes
 * the root to bind. bind looks up six child views in a fixed order and builds the object through
 * the private constructor, so no returned field is null. The root must be a LinearLayout. A
 * missing child ends binding with an exception that names the first absent id.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class PopupAddVrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final EditText companyNameEdit;

  @NonNull
  public final RecyclerView logoImageRV;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final EditText vrNameEdit;

  private PopupAddVrBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull EditText companyNameEdit, @NonNull RecyclerView logoImageRV,
      @NonNull EditText phoneEdit, @NonNull TextView submitText, @NonNull EditText vrNameEdit) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.companyNameEdit = companyNameEdit;
    this.logoImageRV = logoImageRV;
    this.phoneEdit = phoneEdit;
    this.submitText = submitText;
    this.vrNameEdit = vrNameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddVrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching is done by the addView below,
    // so the returned binding always wraps the popup's own root.
    View root = inflater.inflate(R.layout.popup_add_vr, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddVrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id always holds the id of the view last searched for. So if closeImage and companyNameEdit
    // are found but logoImageRV is not, the break leaves R.id.logoImageRV in id for the message.
    missingId: {
      id = R.id.closeImage;
      ImageView closeImage = (ImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.companyNameEdit;
      EditText companyNameEdit = (EditText) rootView.findViewById(id);
      if (companyNameEdit == null) {
        break missingId;
      }

      id = R.id.logoImageRV;
      // The cast requires the view with this id to be an androidx RecyclerView or a subclass of
      // it; any other type throws ClassCastException.
      RecyclerView logoImageRV = (RecyclerView) rootView.findViewById(id);
      if (logoImageRV == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = (EditText) rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.submitText;
      TextView submitText = (TextView) rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.vrNameEdit;
      EditText vrNameEdit = (EditText) rootView.findViewById(id);
      if (vrNameEdit == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed, so the constructor receives only
      // non-null views.
      return new PopupAddVrBinding((LinearLayout) rootView, closeImage, companyNameEdit,
          logoImageRV, phoneEdit, submitText, vrNameEdit);
    }
    // The id is resolved to its resource name so the exception text names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
