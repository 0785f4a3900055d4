/*
 * Wraps the view tree of fragment_place_search and exposes its back and delete images, a content
 * EditText, a search TextView and a RecyclerView. The inflate overloads build the tree and pass it
 * to bind. bind checks five ids in a fixed order and either returns a complete binding or throws,
 * naming the first id it could not find.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsazo.ggzj.R;

/**
 * Holds the views of R.layout.fragment_place_search. Every field is non-null after bind() returns.
 */
public final class FragmentPlaceSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * backImage and deleteImage are both ImageViews, told apart only by their ids.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchText;

  /**
   * Private, so every instance comes from bind with all six references checked.
   */
  private FragmentPlaceSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull EditText contentEdit, @NonNull ImageView deleteImage,
      @NonNull RecyclerView recyclerView, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.contentEdit = contentEdit;
    this.deleteImage = deleteImage;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout params for the root. attachToParent true requires a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_place_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceSearchBinding bind(@NonNull View rootView) {
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing view.
    int id;
    // A break skips the return and reaches the exception. If deleteImage and searchText were both
    // missing, deleteImage comes first in the order, so only it would be named.
    missingId: {
      id = R.id.backImage;
      // findChildViewById searches only below rootView's children, so the root's own id never
      // matches. The generic result takes the variable's type, so no cast is written.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentPlaceSearchBinding((LinearLayout) rootView, backImage, contentEdit,
          deleteImage, recyclerView, searchText);
    }
    // Only a break reaches here. A missing contentEdit gives a message ending in
    // ":id/contentEdit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
