/*
 * Binds the nearby business label item layout, a FrameLayout root holding one tag text view. Both
 * inflate overloads end in bind, which looks up that one child and builds the binding only if it
 * is present, otherwise throwing with its resource name.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class AdapterNearbyBusinessLabelItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tagText;

  private AdapterNearbyBusinessLabelItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNearbyBusinessLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNearbyBusinessLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because adding happens through addView below
    // rather than in the inflater.
    View root = inflater.inflate(R.layout.adapter_nearby_business_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNearbyBusinessLabelItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // With a single lookup the block either returns the binding or breaks with id set to tagText.
    missingId: {
      id = R.id.tagText;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new AdapterNearbyBusinessLabelItemBinding((FrameLayout) rootView, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
