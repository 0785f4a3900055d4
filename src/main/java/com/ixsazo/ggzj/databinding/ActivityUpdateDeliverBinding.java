/*
 * Binds the activity_update_deliver layout: a text view, a button, an edit field, one radio button
 * and an included title layout, under a LinearLayout root. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each child in turn and wraps the include in a
 * LayoutTitleMainColorBinding. It constructs the binding only once every view is present;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class ActivityUpdateDeliverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText deliverySnEdit;

  @NonNull
  public final RadioButton distributionOneRB;

  /**
   * The include is bound with the main-colour title binding, not the white one, so the layout must
   * include the matching title layout for its inner lookups to succeed.
   */
  @NonNull
  public final LayoutTitleMainColorBinding titleLayout;

  private ActivityUpdateDeliverBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyText, @NonNull Button confirmButton,
      @NonNull EditText deliverySnEdit, @NonNull RadioButton distributionOneRB,
      @NonNull LayoutTitleMainColorBinding titleLayout) {
    this.rootView = rootView;
    this.companyText = companyText;
    this.confirmButton = confirmButton;
    this.deliverySnEdit = deliverySnEdit;
    this.distributionOneRB = distributionOneRB;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached tree with no parent layout params; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a given parent only supplies layout params; attaching happens next
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_deliver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateDeliverBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below decides which id is reported when several are missing,
    // because only the first failure is named.
    missingId: {
      id = R.id.companyText;
      TextView companyText = rootView.findViewById(id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.deliverySnEdit;
      EditText deliverySnEdit = rootView.findViewById(id);
      if (deliverySnEdit == null) {
        break missingId;
      }

      id = R.id.distributionOneRB;
      RadioButton distributionOneRB = rootView.findViewById(id);
      if (distributionOneRB == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Can throw on its own if the included title layout lacks one of its required views.
      LayoutTitleMainColorBinding binding_titleLayout = LayoutTitleMainColorBinding.bind(titleLayout);

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityUpdateDeliverBinding((LinearLayout) rootView, companyText, confirmButton,
          deliverySnEdit, distributionOneRB, binding_titleLayout);
    }
    // getResourceName converts the int id into a readable package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
