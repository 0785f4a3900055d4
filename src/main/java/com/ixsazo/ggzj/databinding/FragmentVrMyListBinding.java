/*
 * Holds the views of the fragment_vr_my_list layout, whose root is a FrameLayout. Besides the
 * search row, RecyclerView and refresh container, it carries createText and noDataLayout. inflate
 * always creates a detached root, adds it to a parent only on request, and passes it to bind. bind
 * resolves eight ids in declaration order and throws at the first absent one, before any holder
 * exists.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentVrMyListBinding implements ViewBinding {
  /**
   * FrameLayout root. bind casts to this type, so a root of any other class fails there even when
   * every id is present.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView createText;

  @NonNull
  public final ImageView deleteImage;

  /**
   * Typed as RelativeLayout, so the lookup in bind throws ClassCastException if the view under
   * this id is a different layout class.
   */
  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchText;

  /**
   * Private, so only bind calls it, after all eight lookups have succeeded. It stores the
   * arguments in parameter order without further checks.
   */
  private FragmentVrMyListBinding(@NonNull FrameLayout rootView, @NonNull EditText contentEdit,
      @NonNull TextView createText, @NonNull ImageView deleteImage,
      @NonNull RelativeLayout noDataLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout searchLayout,
      @NonNull TextView searchText) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.createText = createText;
    this.deleteImage = deleteImage;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVrMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the new root
    // instead of parent.
    View root = inflater.inflate(R.layout.fragment_vr_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVrMyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVrMyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null check breaks to the same exit, and id, set just before each lookup, records which
    // one failed. Example: if contentEdit and createText exist but deleteImage does not, the third
    // check breaks with id equal to R.id.deleteImage.
    missingId: {
      id = R.id.contentEdit;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.createText;
      TextView createText = rootView.findViewById(id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      RelativeLayout noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // Runs only when no check broke out of the block.
      return new FragmentVrMyListBinding((FrameLayout) rootView, contentEdit, createText, deleteImage,
          noDataLayout, recyclerView, refreshLayout, searchLayout, searchText);
    }
    // Looks up the resource name of the failed id, so the exception message shows a name instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
