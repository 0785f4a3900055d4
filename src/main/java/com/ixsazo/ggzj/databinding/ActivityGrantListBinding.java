/*
 * Binds the activity_grant_list layout. inflate builds the tree and passes its root to bind, which
 * finds the list's RecyclerView and the included title bar by ID. bind returns a binding holding
 * both, with the title bar wrapped in its own LayoutTitleBlueColorBinding, or throws a
 * NullPointerException naming the ID it failed to find.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class ActivityGrantListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutTitleBlueColorBinding titleLayout;

  private ActivityGrantListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutTitleBlueColorBinding titleLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrantListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and its caller must
    // place it in the window or a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrantListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included view becomes the root of its own binding; the cast at construction below also
      // requires rootView itself to be a LinearLayout, or a ClassCastException follows.
      LayoutTitleBlueColorBinding binding_titleLayout = LayoutTitleBlueColorBinding.bind(titleLayout);

      return new ActivityGrantListBinding((LinearLayout) rootView, recyclerView,
          binding_titleLayout);
    }
    // Turns the numeric ID into its resource name for the message; an ID unknown to these
    // resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
