/*
 * Binds the message wall notice item layout, a LinearLayout root holding four text views for
 * action, dot, time and title. Both inflate overloads funnel into bind, which looks up each child
 * by id in a fixed order and builds the binding only when all four are present. The resulting
 * fields are fixed at construction and are non-null, so adapter code can set text on them without
 * checks.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class AdapterMessageWallNoticeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView dotText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private AdapterMessageWallNoticeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionText, @NonNull TextView dotText, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.dotText = dotText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageWallNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root without container layout parameters; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessageWallNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps one path for both cases,
    // but a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_message_wall_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageWallNoticeItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view that
    // failed, for example dotText when actionText was found but dotText was not.
    missingId: {
      id = R.id.actionText;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.dotText;
      TextView dotText = rootView.findViewById(id);
      if (dotText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new AdapterMessageWallNoticeItemBinding((LinearLayout) rootView, actionText, dotText,
          timeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
