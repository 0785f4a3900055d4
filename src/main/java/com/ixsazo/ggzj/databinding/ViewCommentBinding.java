/*
 * Binds the comment form layout: a checkbox, a text input, description and name text, an image, an
 * image RecyclerView and three included rating rows. bind() finds each view by id in order. Each
 * rating row is handed to LayoutEvaluateRatingBinding.bind(), so the result nests three child
 * holders beside the plain views. Any absent view stops the binding with an exception naming its
 * id.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Holds the views of R.layout.view_comment. Every field is non-null after bind() returns.
 */
public final class ViewCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox anonymousCheckBox;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final TextView goodNameText;

  /**
   * goodRatingLayout, logisticsRatingLayout and serviceRatingLayout are separate holders over
   * three included copies of the same rating layout. Each has its own RatingBar and title.
   */
  @NonNull
  public final LayoutEvaluateRatingBinding goodRatingLayout;

  @NonNull
  public final RecyclerView imageRV;

  @NonNull
  public final LayoutEvaluateRatingBinding logisticsRatingLayout;

  @NonNull
  public final LayoutEvaluateRatingBinding serviceRatingLayout;

  private ViewCommentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox anonymousCheckBox,
      @NonNull EditText contentEdit, @NonNull TextView descText, @NonNull ImageView goodImage,
      @NonNull TextView goodNameText, @NonNull LayoutEvaluateRatingBinding goodRatingLayout,
      @NonNull RecyclerView imageRV, @NonNull LayoutEvaluateRatingBinding logisticsRatingLayout,
      @NonNull LayoutEvaluateRatingBinding serviceRatingLayout) {
    this.rootView = rootView;
    this.anonymousCheckBox = anonymousCheckBox;
    this.contentEdit = contentEdit;
    this.descText = descText;
    this.goodImage = goodImage;
    this.goodNameText = goodNameText;
    this.goodRatingLayout = goodRatingLayout;
    this.imageRV = imageRV;
    this.logisticsRatingLayout = logisticsRatingLayout;
    this.serviceRatingLayout = serviceRatingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters; the addView below attaches the root and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentBinding bind(@NonNull View rootView) {
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing view.
    int id;
    missingId: {
      // Lookups follow field order, so the first absent view decides which id the error names.
      id = R.id.anonymousCheckBox;
      CheckBox anonymousCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (anonymousCheckBox == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.goodImage;
      ImageView goodImage = ViewBindings.findChildViewById(rootView, id);
      if (goodImage == null) {
        break missingId;
      }

      id = R.id.goodNameText;
      TextView goodNameText = ViewBindings.findChildViewById(rootView, id);
      if (goodNameText == null) {
        break missingId;
      }

      id = R.id.goodRatingLayout;
      // The included row is fetched as a plain View because only its presence is checked here. The
      // nested bind then casts it and resolves its children.
      View goodRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodRatingLayout == null) {
        break missingId;
      }
      // If the included row lacks its RatingBar or title, the nested bind throws its own exception
      // naming that inner id, not R.id.goodRatingLayout. Its root must also be a LinearLayout.
      LayoutEvaluateRatingBinding binding_goodRatingLayout = LayoutEvaluateRatingBinding.bind(goodRatingLayout);

      id = R.id.imageRV;
      // RecyclerView comes from the AndroidX recyclerview library. The view with this id must be
      // that class or a subclass of it.
      RecyclerView imageRV = ViewBindings.findChildViewById(rootView, id);
      if (imageRV == null) {
        break missingId;
      }

      id = R.id.logisticsRatingLayout;
      View logisticsRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsRatingLayout == null) {
        break missingId;
      }
      // Reached only after the goods rating row bound; a broken logistics row throws from inside
      // this nested call.
      LayoutEvaluateRatingBinding binding_logisticsRatingLayout = LayoutEvaluateRatingBinding.bind(logisticsRatingLayout);

      id = R.id.serviceRatingLayout;
      View serviceRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceRatingLayout == null) {
        break missingId;
      }
      // This is the last nested bind. Once it returns, all three rating holders are complete and
      // the constructor receives them in the order goods, logistics, service.
      LayoutEvaluateRatingBinding binding_serviceRatingLayout = LayoutEvaluateRatingBinding.bind(serviceRatingLayout);

      // The constructor takes the three nested holders in place of the raw included views, so
      // callers reach each row's RatingBar through the holder.
      return new ViewCommentBinding((LinearLayout) rootView, anonymousCheckBox, contentEdit,
          descText, goodImage, goodNameText, binding_goodRatingLayout, imageRV,
          binding_logisticsRatingLayout, binding_serviceRatingLayout);
    }
    // Only this method's own lookups arrive here. Failures inside the nested binds have already
    // thrown from LayoutEvaluateRatingBinding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
