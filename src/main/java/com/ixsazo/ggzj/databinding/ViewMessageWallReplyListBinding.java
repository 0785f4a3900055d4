/*
 * Binds the view_message_wall_reply_list layout, a LinearLayout root holding a divider view, a
 * RecyclerView, and a nested LinearLayout with a TextView, all exposed as final fields. inflate
 * creates the hierarchy and passes it to bind. bind checks the four children in order and either
 * returns the binding or throws with the name of the first missing id.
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

public final class ViewMessageWallReplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView replyTextView;

  private ViewMessageWallReplyListBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout replyLayout,
      @NonNull TextView replyTextView) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.replyLayout = replyLayout;
    this.replyTextView = replyTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageWallReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout parameters derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageWallReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does, so a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_message_wall_reply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageWallReplyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      LinearLayout replyLayout = (LinearLayout) rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      // replyTextView is looked up from the root, not from replyLayout, so it is found wherever it
      // sits in the hierarchy.
      id = R.id.replyTextView;
      TextView replyTextView = (TextView) rootView.findViewById(id);
      if (replyTextView == null) {
        break missingId;
      }

      return new ViewMessageWallReplyListBinding((LinearLayout) rootView, lineView, recyclerView,
          replyLayout, replyTextView);
    }
    // For example, a layout missing the recyclerView id passes the lineView lookup, breaks with id
    // set to R.id.recyclerView, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
