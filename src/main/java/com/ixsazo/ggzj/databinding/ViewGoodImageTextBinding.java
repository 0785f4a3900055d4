/*
 * Binds the goods image-and-text layout: three RecyclerViews for banner, detail and main images,
 * plus a video ImageView, under a LinearLayout root. inflate() builds the tree and passes it to
 * bind(). bind() resolves the four children by id in a fixed order and keeps them with the root in
 * an immutable holder. If any child is absent, bind() throws, naming the first missing id.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsazo.ggzj.R;

/**
 * Holds the views of R.layout.view_good_image_text. Every field is non-null after bind() returns.
 */
public final class ViewGoodImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bannerImageRV;

  @NonNull
  public final RecyclerView detailImageRV;

  @NonNull
  public final RecyclerView mainImageRV;

  @NonNull
  public final ImageView videoImage;

  /**
   * The three RecyclerView parameters share a type, so their order is not checked by the compiler.
   * bind() must pass them as banner, detail, main.
   */
  private ViewGoodImageTextBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bannerImageRV, @NonNull RecyclerView detailImageRV,
      @NonNull RecyclerView mainImageRV, @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.bannerImageRV = bannerImageRV;
    this.detailImageRV = detailImageRV;
    this.mainImageRV = mainImageRV;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent, but attachment happens only below; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_good_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodImageTextBinding bind(@NonNull View rootView) {
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing view.
    int id;
    missingId: {
      id = R.id.bannerImageRV;
      // The banner list is looked up first; if every view is absent, the message names
      // bannerImageRV.
      RecyclerView bannerImageRV = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageRV == null) {
        break missingId;
      }

      id = R.id.detailImageRV;
      RecyclerView detailImageRV = ViewBindings.findChildViewById(rootView, id);
      if (detailImageRV == null) {
        break missingId;
      }

      id = R.id.mainImageRV;
      RecyclerView mainImageRV = ViewBindings.findChildViewById(rootView, id);
      if (mainImageRV == null) {
        break missingId;
      }

      id = R.id.videoImage;
      // videoImage is the only non-RecyclerView child, and it must be an ImageView or a subclass
      // of it.
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly, so each RecyclerView field receives the
      // view found under its own id.
      return new ViewGoodImageTextBinding((LinearLayout) rootView, bannerImageRV, detailImageRV,
          mainImageRV, videoImage);
    }
    // Only a break reaches here, with id naming the failed lookup, for example R.id.mainImageRV
    // when the banner and detail lists were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
