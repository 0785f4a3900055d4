/*
 * Binds the views of the activity_grant layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up the phone field, the submit button and the included title
 * bar by ID. It then either returns a binding holding all three or throws, naming the first ID it
 * could not find.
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

public final class ActivityGrantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final Button submitButton;

  /**
   * A nested binding over the included title bar, not a View; the bar's own views are reached
   * through it rather than through fields on this class.
   */
  @NonNull
  public final LayoutTitleBlueColorBinding titleLayout;

  private ActivityGrantBinding(@NonNull LinearLayout rootView, @NonNull EditText phoneEdit,
      @NonNull Button submitButton, @NonNull LayoutTitleBlueColorBinding titleLayout) {
    this.rootView = rootView;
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
  public static ActivityGrantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only supplies layout params
    // and the add is done by hand next; attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_grant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrantBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so a break leaves it on the missing view; lookups run
    // in field order, so if both phoneEdit and submitButton are absent the message names
    // phoneEdit.
    missingId: {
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
      LayoutTitleBlueColorBinding binding_titleLayout = LayoutTitleBlueColorBinding.bind(titleLayout);

      return new ActivityGrantBinding((LinearLayout) rootView, phoneEdit, submitButton,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
