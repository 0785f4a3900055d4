/*
 * Binds the activity_bind_print_device layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind finds the three text inputs, the submit button and the included
 * title layout by ID, and throws with the resource name of the first one missing. The title root
 * is wrapped in its own LayoutTitleBlueColorBinding, and the root must be a LinearLayout for the
 * final cast to succeed.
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

public final class ActivityBindPrintDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText keyEdit;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LayoutTitleBlueColorBinding titleLayout;

  /**
   * Only bind calls this, after checking every reference for null. The parameter order must match
   * the argument list in bind: the three EditText parameters share a type, so swapping them would
   * still compile and wire the wrong fields.
   */
  private ActivityBindPrintDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText codeEdit, @NonNull EditText keyEdit, @NonNull EditText remarkEdit,
      @NonNull Button submitButton, @NonNull LayoutTitleBlueColorBinding titleLayout) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.keyEdit = keyEdit;
    this.remarkEdit = remarkEdit;
    this.submitButton = submitButton;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPrintDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPrintDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it is attached at most once, by the addView below;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_bind_print_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPrintDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On the first null lookup, control breaks out with id naming that view, so only the first gap
    // is reported. For example, if both keyEdit and submitButton are missing, only keyEdit is
    // named.
    missingId: {
      id = R.id.codeEdit;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.keyEdit;
      EditText keyEdit = rootView.findViewById(id);
      if (keyEdit == null) {
        break missingId;
      }

      id = R.id.remarkEdit;
      EditText remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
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
      // Wrapped as a nested binding before the constructor runs, so the titleLayout field holds
      // that binding rather than the raw View.
      LayoutTitleBlueColorBinding binding_titleLayout = LayoutTitleBlueColorBinding.bind(titleLayout);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityBindPrintDeviceBinding((LinearLayout) rootView, codeEdit, keyEdit,
          remarkEdit, submitButton, binding_titleLayout);
    }
    // The message carries the full resource name, ending in id/keyEdit when keyEdit is the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
