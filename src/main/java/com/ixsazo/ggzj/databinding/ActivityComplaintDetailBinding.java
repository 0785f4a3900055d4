/*
 * Binds the complaint detail screen: a LinearLayout root holding a confirm button, a text input
 * and a title section. inflate loads the layout and passes it to bind, which checks confirmButton,
 * then contentEdit, then titleLayout, stopping at the first that is missing and throwing with its
 * resource name. The title view is wrapped in a LayoutTitleWhiteBinding, so its inner views come
 * from that nested binding.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class ActivityComplaintDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  /**
   * Editable text field; this class only holds the reference, and reading or checking its content
   * is left to callers.
   */
  @NonNull
  public final EditText contentEdit;

  /**
   * Nested binding created from the view under R.id.titleLayout, not a plain view reference.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityComplaintDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull EditText contentEdit,
      @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.contentEdit = contentEdit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the addView below attaches the root when
    // requested.
    View root = inflater.inflate(R.layout.activity_complaint_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so the failing id survives the break; for example, with both
    // contentEdit and titleLayout absent, the message names contentEdit because it is checked
    // first.
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // Casting the root requires a LinearLayout at the top of the layout, otherwise
      // ClassCastException is thrown.
      return new ActivityComplaintDetailBinding((LinearLayout) rootView, confirmButton, contentEdit,
          binding_titleLayout);
    }
    // Builds the message from the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
