/*
 * Binds the popup_message_wall_red_packet layout: it exposes its RelativeLayout root and eleven
 * children as final typed fields. These children are edit fields, an AmountEditText, two
 * LinearLayouts, TextViews, a RecyclerView and two plain Views. Both inflate overloads route the
 * freshly inflated root into bind. bind resolves the children one by one and either builds the
 * binding with all of them or throws, naming the first one it could not find.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.view.specification.AmountEditText;

/**
 * Construction is private, so a binding can only come from bind. The references it holds are final
 * and never null.
 */
public final class PopupMessageWallRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * closeImage and line are declared as plain View, so their lookups accept any view class and
   * offer only the View API.
   */
  @NonNull
  public final View closeImage;

  @NonNull
  public final EditText countEdit;

  @NonNull
  public final LinearLayout grabRedPacketLayout;

  @NonNull
  public final TextView grabRedPacketText;

  @NonNull
  public final View line;

  /**
   * moneyEdit is typed as the app's AmountEditText, so the view under this id must be that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AmountEditText moneyEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout sendRedPacketLayout;

  @NonNull
  public final TextView sendRedPacketText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final EditText titleEdit;

  private PopupMessageWallRedPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull View closeImage, @NonNull EditText countEdit,
      @NonNull LinearLayout grabRedPacketLayout, @NonNull TextView grabRedPacketText,
      @NonNull View line, @NonNull AmountEditText moneyEdit, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout sendRedPacketLayout, @NonNull TextView sendRedPacketText,
      @NonNull TextView sendText, @NonNull EditText titleEdit) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.countEdit = countEdit;
    this.grabRedPacketLayout = grabRedPacketLayout;
    this.grabRedPacketText = grabRedPacketText;
    this.line = line;
    this.moneyEdit = moneyEdit;
    this.recyclerView = recyclerView;
    this.sendRedPacketLayout = sendRedPacketLayout;
    this.sendRedPacketText = sendRedPacketText;
    this.sendText = sendText;
    this.titleEdit = titleEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageWallRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMessageWallRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout root itself. A non-null parent still
    // provides layout params for that root.
    View root = inflater.inflate(R.layout.popup_message_wall_red_packet, parent, false);
    // Attaching needs a non-null parent, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMessageWallRedPacketBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The lookups follow field order, and each null jumps past the return to the throw with id
    // left at the failed lookup. For example, if only sendText is absent, the nine earlier lookups
    // succeed and the message names R.id.sendText, without titleEdit ever being searched.
    missingId: {
      id = R.id.closeImage;
      View closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.countEdit;
      EditText countEdit = rootView.findViewById(id);
      if (countEdit == null) {
        break missingId;
      }

      id = R.id.grabRedPacketLayout;
      LinearLayout grabRedPacketLayout = rootView.findViewById(id);
      if (grabRedPacketLayout == null) {
        break missingId;
      }

      id = R.id.grabRedPacketText;
      TextView grabRedPacketText = rootView.findViewById(id);
      if (grabRedPacketText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.moneyEdit;
      // A type mismatch here surfaces as ClassCastException, not as the missing-view message,
      // because only a null result reaches the break.
      AmountEditText moneyEdit = rootView.findViewById(id);
      if (moneyEdit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendRedPacketLayout;
      LinearLayout sendRedPacketLayout = rootView.findViewById(id);
      if (sendRedPacketLayout == null) {
        break missingId;
      }

      id = R.id.sendRedPacketText;
      TextView sendRedPacketText = rootView.findViewById(id);
      if (sendRedPacketText == null) {
        break missingId;
      }

      id = R.id.sendText;
      TextView sendText = rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.titleEdit;
      EditText titleEdit = rootView.findViewById(id);
      if (titleEdit == null) {
        break missingId;
      }

      // bind accepts any View, but this cast requires it to be a RelativeLayout; otherwise it
      // throws ClassCastException.
      return new PopupMessageWallRedPacketBinding((RelativeLayout) rootView, closeImage, countEdit,
          grabRedPacketLayout, grabRedPacketText, line, moneyEdit, recyclerView,
          sendRedPacketLayout, sendRedPacketText, sendText, titleEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
