/*
 * Wraps the view tree of activity_refund and exposes typed references to its form controls. These
 * are two RecyclerViews, three InputItemViews, two RadioButtons, a reason EditText, a submit
 * Button and a nested title-bar binding. The inflate overloads build the tree and pass it to bind.
 * bind checks ten ids in a fixed order and either returns a complete binding or throws with the
 * name of the first missing id.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.view.InputItemView;

/**
 * Holds the views of R.layout.activity_refund. Every field is non-null after bind() returns.
 */
public final class ActivityRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two RecyclerViews in the layout; goodRV and recyclerView are separate ids and separate
   * views.
   */
  @NonNull
  public final RecyclerView goodRV;

  /**
   * InputItemView is the app's own view class. bind only checks that a view with this id exists
   * and has this type.
   */
  @NonNull
  public final InputItemView moneyItem;

  @NonNull
  public final InputItemView personItem;

  @NonNull
  public final InputItemView phoneItem;

  /**
   * rbOne and rbTwo are looked up independently. Nothing here ties them into a group or reads
   * their checked state.
   */
  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbTwo;

  @NonNull
  public final EditText reasonEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  /**
   * Private, so every instance comes from bind with all eleven references already checked.
   */
  private ActivityRefundBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView goodRV,
      @NonNull InputItemView moneyItem, @NonNull InputItemView personItem,
      @NonNull InputItemView phoneItem, @NonNull RadioButton rbOne, @NonNull RadioButton rbTwo,
      @NonNull EditText reasonEdit, @NonNull RecyclerView recyclerView,
      @NonNull Button submitButton, @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.goodRV = goodRV;
    this.moneyItem = moneyItem;
    this.personItem = personItem;
    this.phoneItem = phoneItem;
    this.rbOne = rbOne;
    this.rbTwo = rbTwo;
    this.reasonEdit = reasonEdit;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies the root's layout params. attachToParent true requires a
   * non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing view.
    int id;
    // The break skips the return and falls through to the exception. If, say, phoneItem and
    // reasonEdit were both missing, phoneItem is checked first, so it alone is named.
    missingId: {
      id = R.id.goodRV;
      // findChildViewById searches only below rootView's children, so the root itself never
      // matches. The generic result takes its type from the assignment.
      RecyclerView goodRV = ViewBindings.findChildViewById(rootView, id);
      if (goodRV == null) {
        break missingId;
      }

      id = R.id.moneyItem;
      InputItemView moneyItem = ViewBindings.findChildViewById(rootView, id);
      if (moneyItem == null) {
        break missingId;
      }

      id = R.id.personItem;
      InputItemView personItem = ViewBindings.findChildViewById(rootView, id);
      if (personItem == null) {
        break missingId;
      }

      id = R.id.phoneItem;
      InputItemView phoneItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneItem == null) {
        break missingId;
      }

      id = R.id.rbOne;
      RadioButton rbOne = ViewBindings.findChildViewById(rootView, id);
      if (rbOne == null) {
        break missingId;
      }

      id = R.id.rbTwo;
      RadioButton rbTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbTwo == null) {
        break missingId;
      }

      id = R.id.reasonEdit;
      EditText reasonEdit = ViewBindings.findChildViewById(rootView, id);
      if (reasonEdit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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
      // titleLayout is checked last here, so the nested title binding is built only after every
      // other view has been found.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityRefundBinding((LinearLayout) rootView, goodRV, moneyItem, personItem,
          phoneItem, rbOne, rbTwo, reasonEdit, recyclerView, submitButton, binding_titleLayout);
    }
    // getResourceName yields a package:type/entry name, for example one ending in
    // ":id/submitButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
