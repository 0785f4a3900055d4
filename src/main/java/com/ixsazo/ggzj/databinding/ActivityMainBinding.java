/*
 * Binds the activity_main layout, whose LinearLayout root holds a content FrameLayout, six
 * RadioButtons and two count TextViews. inflate creates the tree and passes the root to bind. bind
 * checks nine IDs in alphabetical field order and throws at the first missing one, so a returned
 * binding always has every field set. It holds no nested bindings and maps each ID straight to a
 * widget field.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton cartButton;

  /**
   * A separate TextView from cartButton; nothing here ties the two together, so callers update the
   * count text and button on their own.
   */
  @NonNull
  public final TextView cartCountText;

  @NonNull
  public final RadioButton categoryButton;

  /**
   * The FrameLayout stored as found; this binding adds nothing to it.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RadioButton homeButton;

  @NonNull
  public final RadioButton messageButton;

  /**
   * Like cartCountText, independent of its button; the binding only supplies the reference.
   */
  @NonNull
  public final TextView messageCountText;

  @NonNull
  public final RadioButton mineButton;

  /**
   * The field and its ID share the mixed-case name vRButton, and both sides must keep that
   * spelling.
   */
  @NonNull
  public final RadioButton vRButton;

  /**
   * Six RadioButton parameters sit side by side, so reordering them here or in bind's call would
   * compile yet wire buttons to the wrong fields.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RadioButton cartButton,
      @NonNull TextView cartCountText, @NonNull RadioButton categoryButton,
      @NonNull FrameLayout contentLayout, @NonNull RadioButton homeButton,
      @NonNull RadioButton messageButton, @NonNull TextView messageCountText,
      @NonNull RadioButton mineButton, @NonNull RadioButton vRButton) {
    this.rootView = rootView;
    this.cartButton = cartButton;
    this.cartCountText = cartCountText;
    this.categoryButton = categoryButton;
    this.contentLayout = contentLayout;
    this.homeButton = homeButton;
    this.messageButton = messageButton;
    this.messageCountText = messageCountText;
    this.mineButton = mineButton;
    this.vRButton = vRButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the addView below is the only place the root
    // joins parent, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, so a break carries the missing view's ID out of the
    // block; with cartButton and homeButton both absent, cartButton is reported because it is
    // checked first.
    int id;
    missingId: {
      id = R.id.cartButton;
      RadioButton cartButton = rootView.findViewById(id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.cartCountText;
      TextView cartCountText = rootView.findViewById(id);
      if (cartCountText == null) {
        break missingId;
      }

      id = R.id.categoryButton;
      RadioButton categoryButton = rootView.findViewById(id);
      if (categoryButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.homeButton;
      RadioButton homeButton = rootView.findViewById(id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.messageButton;
      RadioButton messageButton = rootView.findViewById(id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.messageCountText;
      TextView messageCountText = rootView.findViewById(id);
      if (messageCountText == null) {
        break missingId;
      }

      id = R.id.mineButton;
      RadioButton mineButton = rootView.findViewById(id);
      if (mineButton == null) {
        break missingId;
      }

      id = R.id.vRButton;
      RadioButton vRButton = rootView.findViewById(id);
      if (vRButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast needs a LinearLayout
      // or throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, cartButton, cartCountText,
          categoryButton, contentLayout, homeButton, messageButton, messageCountText, mineButton,
          vRButton);
    }
    // Converts the ID to its resource name for the message; an ID these resources do not know
    // would throw Resources.NotFoundException rather than the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
