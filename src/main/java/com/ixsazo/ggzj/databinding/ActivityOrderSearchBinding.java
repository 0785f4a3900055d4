/*
 * Holds typed references to the views of the order-search layout. Either inflate overload loads
 * the layout and passes the resulting tree to bind. bind looks up each required child by id and
 * stops at the first one that is absent; if every child is present, it builds one immutable
 * instance whose fields all point into that same tree.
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

import com.ixsazo.ggzj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityOrderSearchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the tree it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchText;

  private ActivityOrderSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull EditText contentEdit, @NonNull ImageView deleteImage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout searchLayout, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.contentEdit = contentEdit;
    this.deleteImage = deleteImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's own layout_ attributes are not resolved
    // against any container and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent is used only to build layout params;
    // attaching is done by the addView call below. parent must be non-null whenever attachToParent
    // is true, or addView fails.
    View root = inflater.inflate(R.layout.activity_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the first
    // missing view in this order. Finding all of them reaches the return instead.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      EditText contentEdit = (EditText) rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = (ImageView) rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = (LinearLayout) rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = (TextView) rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the top
      // of the tree is not a LinearLayout.
      return new ActivityOrderSearchBinding((LinearLayout) rootView, backImage, contentEdit,
          deleteImage, recyclerView, refreshLayout, searchLayout, searchText);
    }
    // For example, a tree that has backImage but lacks contentEdit breaks with id equal to
    // R.id.contentEdit. The message then ends with that id's full resource name, which has the
    // form package:id/contentEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
