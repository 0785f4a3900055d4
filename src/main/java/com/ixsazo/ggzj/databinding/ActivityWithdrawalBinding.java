/*
 * Binds the activity_withdrawal layout: two radio buttons inside a layout that also holds a radio
 * group, text views, edit fields including an AmountEditText, a MarqueeView, an image, a button
 * and an included title layout, all under a LinearLayout root. The inflate overloads produce the
 * tree, and bind resolves thirteen ids in a fixed order. The title include is wrapped in a
 * LayoutTitleWhiteBinding partway through the sequence. The instance is built only after the last
 * lookup succeeds. Any missing id stops the sequence with a NullPointerException that names it.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.commonlib.view.MarqueeView;
import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.view.specification.AmountEditText;

public final class ActivityWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton aliRB;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView bindStateText;

  @NonNull
  public final EditText codeEdit;

  /**
   * Typed as the shared library's MarqueeView, so the layout must declare that same class for the
   * lookup cast to succeed.
   */
  @NonNull
  public final MarqueeView marqueeView;

  /**
   * Typed as the project's AmountEditText; a plain EditText with this id would fail the cast at
   * lookup.
   */
  @NonNull
  public final AmountEditText moneyEdit;

  @NonNull
  public final ImageView noticeImage;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final Button submitButton;

  /**
   * Nested binding for the included title layout, giving typed access to its children.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  /**
   * Field name is the camelCase form of the layout id tv_get_sms_code.
   */
  @NonNull
  public final TextView tvGetSmsCode;

  @NonNull
  public final RadioButton weiXinRB;

  private ActivityWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull RadioButton aliRB,
      @NonNull TextView balanceText, @NonNull TextView bindStateText, @NonNull EditText codeEdit,
      @NonNull MarqueeView marqueeView, @NonNull AmountEditText moneyEdit,
      @NonNull ImageView noticeImage, @NonNull RadioGroup radioGroup,
      @NonNull TextView serviceText, @NonNull Button submitButton,
      @NonNull LayoutTitleWhiteBinding titleLayout, @NonNull TextView tvGetSmsCode,
      @NonNull RadioButton weiXinRB) {
    this.rootView = rootView;
    this.aliRB = aliRB;
    this.balanceText = balanceText;
    this.bindStateText = bindStateText;
    this.codeEdit = codeEdit;
    this.marqueeView = marqueeView;
    this.moneyEdit = moneyEdit;
    this.noticeImage = noticeImage;
    this.radioGroup = radioGroup;
    this.serviceText = serviceText;
    this.submitButton = submitButton;
    this.titleLayout = titleLayout;
    this.tvGetSmsCode = tvGetSmsCode;
    this.weiXinRB = weiXinRB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree with no parent layout params; the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a parent only supplies layout params; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks to the single throw below, with id already holding the view that was
    // not found; for example, a missing codeEdit ends the search before marqueeView is looked up.
    missingId: {
      id = R.id.aliRB;
      RadioButton aliRB = rootView.findViewById(id);
      if (aliRB == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.bindStateText;
      TextView bindStateText = rootView.findViewById(id);
      if (bindStateText == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.moneyEdit;
      AmountEditText moneyEdit = rootView.findViewById(id);
      if (moneyEdit == null) {
        break missingId;
      }

      id = R.id.noticeImage;
      ImageView noticeImage = rootView.findViewById(id);
      if (noticeImage == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.serviceText;
      TextView serviceText = rootView.findViewById(id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is created before the last two lookups; if either of them fails, it is
      // dropped along with the other found views and no binding is returned.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      id = R.id.tv_get_sms_code;
      TextView tvGetSmsCode = rootView.findViewById(id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      id = R.id.weiXinRB;
      RadioButton weiXinRB = rootView.findViewById(id);
      if (weiXinRB == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups pass; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityWithdrawalBinding((LinearLayout) rootView, aliRB, balanceText, bindStateText,
          codeEdit, marqueeView, moneyEdit, noticeImage, radioGroup, serviceText, submitButton,
          binding_titleLayout, tvGetSmsCode, weiXinRB);
    }
    // getResourceName turns the failed id into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
