/*
 * Holds typed references to the four required views of the received red packet list layout.
 * Loading the layout through inflate leads to bind, which finds infoText, recyclerView, tv_back
 * and tv_title in that order. bind returns an instance over the tree, or throws naming the first
 * id that is missing.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class ActivityReceivedRedPacketListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the tree it receives, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityReceivedRedPacketListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoText, @NonNull RecyclerView recyclerView, @NonNull TextView tvBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.recyclerView = recyclerView;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivedRedPacketListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, with its layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivedRedPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the addView below does that step instead and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_received_red_packet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivedRedPacketListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out leaves id naming the absent view. The ids
    // tv_back and tv_title fill the fields tvBack and tvTitle.
    missingId: {
      id = R.id.infoText;
      TextView infoText = (TextView) rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = (TextView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four views exist. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityReceivedRedPacketListBinding((LinearLayout) rootView, infoText,
          recyclerView, tvBack, tvTitle);
    }
    // For example, a tree lacking tv_back yields a message ending in package:id/tv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
