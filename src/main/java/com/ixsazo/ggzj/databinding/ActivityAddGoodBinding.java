/*
 * Inflates R.layout.activity_add_good and keeps typed references to its views. Both inflate
 * overloads end in bind. bind looks up each required child by id and wraps the included title
 * layout in its own LayoutTitleMainColorBinding. Only then does it call the private constructor.
 * If any child is absent, bind throws a NullPointerException naming that id instead of returning a
 * partly filled binding.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.ui.mine.business.view.AddGoodSpecView;
import com.ixsazo.ggzj.ui.mine.business.view.GoodImageTextView;
import com.ixsazo.ggzj.ui.mine.business.view.GoodInfoView;
import com.ixsazo.ggzj.ui.mine.business.view.GoodServiceInfoView;
import com.ixsazo.ggzj.ui.mine.business.view.GoodServiceView;

/**
 * Holds the views of R.layout.activity_add_good. Every field is non-null after bind() returns.
 */
public final class ActivityAddGoodBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as LinearLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoodInfoView goodInfoView;

  @NonNull
  public final GoodImageTextView imageTextView;

  @NonNull
  public final RadioButton notPublishRadio;

  @NonNull
  public final RadioButton publishRadio;

  @NonNull
  public final GoodServiceInfoView serviceInfoView;

  @NonNull
  public final GoodServiceView serviceView;

  @NonNull
  public final AddGoodSpecView specView;

  @NonNull
  public final Button submitButton;

  /**
   * The included title bar is held as a nested binding rather than a raw View, so its own children
   * are reached through this object.
   */
  @NonNull
  public final LayoutTitleMainColorBinding titleLayout;

  private ActivityAddGoodBinding(@NonNull LinearLayout rootView, @NonNull GoodInfoView goodInfoView,
      @NonNull GoodImageTextView imageTextView, @NonNull RadioButton notPublishRadio,
      @NonNull RadioButton publishRadio, @NonNull GoodServiceInfoView serviceInfoView,
      @NonNull GoodServiceView serviceView, @NonNull AddGoodSpecView specView,
      @NonNull Button submitButton, @NonNull LayoutTitleMainColorBinding titleLayout) {
    this.rootView = rootView;
    this.goodInfoView = goodInfoView;
    this.imageTextView = imageTextView;
    this.notPublishRadio = notPublishRadio;
    this.publishRadio = publishRadio;
    this.serviceInfoView = serviceInfoView;
    this.serviceView = serviceView;
    this.specView = specView;
    this.submitButton = submitButton;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * nothing is attached.
   */
  @NonNull
  public static ActivityAddGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes resolve against it, while attaching is
    // left to the next step. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGoodBinding bind(@NonNull View rootView) {
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing view.
    int id;
    // Lookups run in alphabetical id order, so when several views are missing the error names the
    // first one. For example, with specView and submitButton both absent, it reports specView.
    missingId: {
      id = R.id.goodInfoView;
      GoodInfoView goodInfoView = ViewBindings.findChildViewById(rootView, id);
      if (goodInfoView == null) {
        break missingId;
      }

      id = R.id.imageTextView;
      GoodImageTextView imageTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageTextView == null) {
        break missingId;
      }

      id = R.id.notPublishRadio;
      RadioButton notPublishRadio = ViewBindings.findChildViewById(rootView, id);
      if (notPublishRadio == null) {
        break missingId;
      }

      id = R.id.publishRadio;
      RadioButton publishRadio = ViewBindings.findChildViewById(rootView, id);
      if (publishRadio == null) {
        break missingId;
      }

      id = R.id.serviceInfoView;
      GoodServiceInfoView serviceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoView == null) {
        break missingId;
      }

      id = R.id.serviceView;
      GoodServiceView serviceView = ViewBindings.findChildViewById(rootView, id);
      if (serviceView == null) {
        break missingId;
      }

      id = R.id.specView;
      AddGoodSpecView specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title view is wrapped only after its own null check, and before the outer binding is
      // built.
      LayoutTitleMainColorBinding binding_titleLayout = LayoutTitleMainColorBinding.bind(titleLayout);

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAddGoodBinding((LinearLayout) rootView, goodInfoView, imageTextView,
          notPublishRadio, publishRadio, serviceInfoView, serviceView, specView, submitButton,
          binding_titleLayout);
    }
    // This is reached only by a break. getResourceName turns the last stored id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
