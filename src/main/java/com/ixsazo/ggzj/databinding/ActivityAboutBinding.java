/*
 * Binds the activity_about layout to typed fields so callers need no findViewById calls. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind looks up the
 * four text views and the included title layout by ID, then hands them to the private constructor.
 * If any lookup returns null, bind throws with that view's resource name, so a returned binding
 * always has every field set.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView logo;

  @NonNull
  public final TextView tipText;

  /**
   * Holds a nested binding built from the included title layout's root view, not the raw View, so
   * the title's own children are reached through this object.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  @NonNull
  public final TextView versionText;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView agreementText,
      @NonNull TextView logo, @NonNull TextView tipText,
      @NonNull LayoutTitleWhiteBinding titleLayout, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.logo = logo;
    this.tipText = tipText;
    this.titleLayout = titleLayout;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no container to build layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching happens
    // only through the addView below, which throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // At the first null lookup, control breaks to the code after this block with id still set to
    // the failing ID. For example, if agreementText is found but logo is missing, the message
    // names id/logo.
    missingId: {
      id = R.id.agreementText;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.logo;
      TextView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      id = R.id.versionText;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityAboutBinding((RelativeLayout) rootView, agreementText, logo, tipText,
          binding_titleLayout, versionText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
