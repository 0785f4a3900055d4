/*
 * Binds the add-spec popup layout to typed fields. The inflate methods build the view tree from
 * R.layout.popup_add_spec and pass its root to bind. bind looks up fifteen child views by id and
 * passes them, with the root, to the private constructor. Because bind is the only caller of that
 * constructor, every field of a returned object holds a found view and is never null. The root
 * must be a LinearLayout and each child must match the type it is cast to. If any child is
 * missing, bind stops and throws an exception that names that child's id.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.view.specification.AmountEditText;

public final class PopupAddSpecBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it as a LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final AmountEditText depositEdit;

  @NonNull
  public final LinearLayout depositLayout;

  @NonNull
  public final LinearLayout formulaLayout;

  @NonNull
  public final TextView formulaText;

  @NonNull
  public final AmountEditText priceEdit;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final EditText secondLevelEdit;

  @NonNull
  public final Space space;

  @NonNull
  public final ImageView specImage;

  @NonNull
  public final RelativeLayout specImageLayout;

  @NonNull
  public final CheckBox stockCheckBox;

  @NonNull
  public final EditText stockEdit;

  @NonNull
  public final LinearLayout unitLayout;

  @NonNull
  public final EditText unitText;

  /**
   * Only stores references. Each argument has already been checked for null in bind, so no check
   * is repeated here.
   */
  private PopupAddSpecBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull AmountEditText depositEdit, @NonNull LinearLayout depositLayout,
      @NonNull LinearLayout formulaLayout, @NonNull TextView formulaText,
      @NonNull AmountEditText priceEdit, @NonNull TextView saveText,
      @NonNull EditText secondLevelEdit, @NonNull Space space, @NonNull ImageView specImage,
      @NonNull RelativeLayout specImageLayout, @NonNull CheckBox stockCheckBox,
      @NonNull EditText stockEdit, @NonNull LinearLayout unitLayout, @NonNull EditText unitText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.depositEdit = depositEdit;
    this.depositLayout = depositLayout;
    this.formulaLayout = formulaLayout;
    this.formulaText = formulaText;
    this.priceEdit = priceEdit;
    this.saveText = saveText;
    this.secondLevelEdit = secondLevelEdit;
    this.space = space;
    this.specImage = specImage;
    this.specImageLayout = specImageLayout;
    this.stockCheckBox = stockCheckBox;
    this.stockEdit = stockEdit;
    this.unitLayout = unitLayout;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params from. The root's
   * own layout_ attributes in the XML are then not applied until some parent later gives it
   * params.
   */
  @NonNull
  public static PopupAddSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The parent then only supplies layout
    // params for the root, and the call returns the layout's own root rather than the parent. The
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.popup_add_spec, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. findViewById searches rootView and all its
   * descendants, so the children may sit at any depth.
   */
  @NonNull
  public static PopupAddSpecBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Every lookup stores its id in id before searching, so a break leaves id on the first view
    // that was not found. For example, if cancelText is found but depositEdit is not, id still
    // holds R.id.depositEdit and the message names depositEdit. Later lookups are skipped.
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.depositEdit;
      AmountEditText depositEdit = (AmountEditText) rootView.findViewById(id);
      if (depositEdit == null) {
        break missingId;
      }

      id = R.id.depositLayout;
      LinearLayout depositLayout = (LinearLayout) rootView.findViewById(id);
      if (depositLayout == null) {
        break missingId;
      }

      id = R.id.formulaLayout;
      LinearLayout formulaLayout = (LinearLayout) rootView.findViewById(id);
      if (formulaLayout == null) {
        break missingId;
      }

      id = R.id.formulaText;
      TextView formulaText = (TextView) rootView.findViewById(id);
      if (formulaText == null) {
        break missingId;
      }

      id = R.id.priceEdit;
      AmountEditText priceEdit = (AmountEditText) rootView.findViewById(id);
      if (priceEdit == null) {
        break missingId;
      }

      id = R.id.saveText;
      TextView saveText = (TextView) rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.secondLevelEdit;
      EditText secondLevelEdit = (EditText) rootView.findViewById(id);
      if (secondLevelEdit == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.specImage;
      ImageView specImage = (ImageView) rootView.findViewById(id);
      if (specImage == null) {
        break missingId;
      }

      id = R.id.specImageLayout;
      RelativeLayout specImageLayout = (RelativeLayout) rootView.findViewById(id);
      if (specImageLayout == null) {
        break missingId;
      }

      id = R.id.stockCheckBox;
      CheckBox stockCheckBox = (CheckBox) rootView.findViewById(id);
      if (stockCheckBox == null) {
        break missingId;
      }

      id = R.id.stockEdit;
      EditText stockEdit = (EditText) rootView.findViewById(id);
      if (stockEdit == null) {
        break missingId;
      }

      id = R.id.unitLayout;
      LinearLayout unitLayout = (LinearLayout) rootView.findViewById(id);
      if (unitLayout == null) {
        break missingId;
      }

      id = R.id.unitText;
      EditText unitText = (EditText) rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a LinearLayout. That check
      // happens only after all children have been found.
      return new PopupAddSpecBinding((LinearLayout) rootView, cancelText, depositEdit, depositLayout,
          formulaLayout, formulaText, priceEdit, saveText, secondLevelEdit, space, specImage,
          specImageLayout, stockCheckBox, stockEdit, unitLayout, unitText);
    }
    // getResourceName turns the numeric id into its full package:type/name string for the message.
    // It can itself throw if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
