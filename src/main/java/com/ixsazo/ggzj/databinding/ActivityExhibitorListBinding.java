/*
 * Wraps the view tree of activity_exhibitor_list and exposes typed references to its RecyclerView
 * and two TextViews. The inflate overloads build the tree from the layout resource and pass it to
 * bind. bind looks up each view by id in a fixed order. It then either returns a binding over that
 * tree or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBindings;

import com.ixsazo.ggzj.R;

/**
 * Holds the views of R.layout.activity_exhibitor_list. Every field is non-null after bind() returns.
 */
public final class ActivityExhibitorListBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot, which returns it typed as LinearLayout instead of
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityExhibitorListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
  public static ActivityExhibitorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, because attaching is done by the addView below.
    // Passing parent still lets it supply the root's layout params.
    View root = inflater.inflate(R.layout.activity_exhibitor_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitorListBinding bind(@NonNull View rootView) {
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById searches only under rootView's children, so the root's own id never
      // matches. If rootView is not a ViewGroup, this lookup returns null and recyclerView is
      // reported missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityExhibitorListBinding((LinearLayout) rootView, recyclerView, tvBack,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the id into a package:type/entry name,
    // so a missing tvBack gives a message ending in ":id/tvBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
