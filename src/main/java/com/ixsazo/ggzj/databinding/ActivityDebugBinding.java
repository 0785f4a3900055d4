/*
 * Holds typed references to the views of the activity_debug layout, so callers can reach them
 * without looking each one up again. Both inflate overloads build the view tree from
 * R.layout.activity_debug and pass its root to bind. bind finds each required id under that root,
 * wraps the layout_title subtree in a LayoutTitleWhiteBinding, and only then calls the private
 * constructor. If any id is absent, binding stops with a NullPointerException that names that id,
 * so every view the constructor receives has already been checked. getRoot returns the same
 * LinearLayout that bind received.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class ActivityDebugBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the incoming view to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appInfoText;

  @NonNull
  public final TextView currentHostText;

  @NonNull
  public final TextView hwPushText;

  @NonNull
  public final TextView imText;

  /**
   * A nested binding rather than a View: it wraps the view found under R.id.layout_title, and the
   * views inside that subtree are reached through it.
   */
  @NonNull
  public final LayoutTitleWhiteBinding layoutTitle;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView pushText;

  @NonNull
  public final TextView redPacketInfoText;

  /**
   * switchButton, switchButton2, switchButton3 and switchTestButton are four separate lookups;
   * this class sets no link between them.
   */
  @NonNull
  public final Button switchButton;

  @NonNull
  public final Button switchButton2;

  @NonNull
  public final Button switchButton3;

  @NonNull
  public final Button switchTestButton;

  @NonNull
  public final TextView userInfoText;

  @NonNull
  public final TextView vivoPushText;

  @NonNull
  public final Button welcomeButton;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views whose null
   * check has passed.
   */
  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull TextView appInfoText,
      @NonNull TextView currentHostText, @NonNull TextView hwPushText, @NonNull TextView imText,
      @NonNull LayoutTitleWhiteBinding layoutTitle, @NonNull TextView locationText,
      @NonNull TextView pushText, @NonNull TextView redPacketInfoText, @NonNull Button switchButton,
      @NonNull Button switchButton2, @NonNull Button switchButton3, @NonNull Button switchTestButton,
      @NonNull TextView userInfoText, @NonNull TextView vivoPushText, @NonNull Button welcomeButton) {
    this.rootView = rootView;
    this.appInfoText = appInfoText;
    this.currentHostText = currentHostText;
    this.hwPushText = hwPushText;
    this.imText = imText;
    this.layoutTitle = layoutTitle;
    this.locationText = locationText;
    this.pushText = pushText;
    this.redPacketInfoText = redPacketInfoText;
    this.switchButton = switchButton;
    this.switchButton2 = switchButton2;
    this.switchButton3 = switchButton3;
    this.switchTestButton = switchTestButton;
    this.userInfoText = userInfoText;
    this.vivoPushText = vivoPushText;
    this.welcomeButton = welcomeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach; with no parent,
   * LayoutInflater has nothing to build the root's layout params from.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params that suit it, but attach is always false so
    // that inflate returns the layout root rather than the parent; attaching, when asked for, is
    // done by the addView below.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same whether or not the root was attached, since findViewById searches from
    // root downward only.
    return bind(root);
  }

  /**
   * Looks up ids in a fixed order and stops at the first one that findViewById returns null for;
   * e.g. if pushText and welcomeButton are both absent, only pushText is reported because it is
   * checked first.
   */
  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.appInfoText;
      TextView appInfoText = rootView.findViewById(id);
      if (appInfoText == null) {
        break missingId;
      }

      id = R.id.currentHostText;
      TextView currentHostText = rootView.findViewById(id);
      if (currentHostText == null) {
        break missingId;
      }

      id = R.id.hwPushText;
      TextView hwPushText = rootView.findViewById(id);
      if (hwPushText == null) {
        break missingId;
      }

      id = R.id.imText;
      TextView imText = rootView.findViewById(id);
      if (imText == null) {
        break missingId;
      }

      // Fetched as a plain View because it is handed to LayoutTitleWhiteBinding.bind after its
      // null check instead of being stored directly.
      id = R.id.layout_title;
      View layout_title = rootView.findViewById(id);
      if (layout_title == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_layoutTitle = LayoutTitleWhiteBinding.bind(layout_title);

      id = R.id.locationText;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.pushText;
      TextView pushText = rootView.findViewById(id);
      if (pushText == null) {
        break missingId;
      }

      id = R.id.redPacketInfoText;
      TextView redPacketInfoText = rootView.findViewById(id);
      if (redPacketInfoText == null) {
        break missingId;
      }

      id = R.id.switchButton;
      Button switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switchButton2;
      Button switchButton2 = rootView.findViewById(id);
      if (switchButton2 == null) {
        break missingId;
      }

      id = R.id.switchButton3;
      Button switchButton3 = rootView.findViewById(id);
      if (switchButton3 == null) {
        break missingId;
      }

      id = R.id.switchTestButton;
      Button switchTestButton = rootView.findViewById(id);
      if (switchTestButton == null) {
        break missingId;
      }

      id = R.id.userInfoText;
      TextView userInfoText = rootView.findViewById(id);
      if (userInfoText == null) {
        break missingId;
      }

      id = R.id.vivoPushText;
      TextView vivoPushText = rootView.findViewById(id);
      if (vivoPushText == null) {
        break missingId;
      }

      id = R.id.welcomeButton;
      Button welcomeButton = rootView.findViewById(id);
      if (welcomeButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityDebugBinding((LinearLayout) rootView, appInfoText, currentHostText,
          hwPushText, imText, binding_layoutTitle, locationText, pushText, redPacketInfoText,
          switchButton, switchButton2, switchButton3, switchTestButton, userInfoText, vivoPushText,
          welcomeButton);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // package:type/entry text, so the message shows the id's name instead of a raw integer. The
    // String and the block label share a name, but Java keeps labels in a separate namespace, so
    // the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
