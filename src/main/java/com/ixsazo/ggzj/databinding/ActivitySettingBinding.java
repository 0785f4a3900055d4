/*
 * Binds the activity_setting layout: nine ItemView rows, one Button and an included title layout,
 * all found under a LinearLayout root. The inflate overloads produce the view tree and pass it to
 * bind. bind checks each child in a fixed order and wraps the title include in a
 * LayoutTitleWhiteBinding. The instance is built only when every lookup succeeds, so callers never
 * see a partly filled binding. The first absent id ends the search with a NullPointerException
 * that names it.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.view.ItemView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemView aboutItem;

  @NonNull
  public final ItemView accountItem;

  @NonNull
  public final ItemView addCardItem;

  @NonNull
  public final ItemView addressItem;

  @NonNull
  public final ItemView cancellationItem;

  @NonNull
  public final ItemView checkUpdateItem;

  @NonNull
  public final ItemView clearCacheItem;

  /**
   * The one child here that is a plain Button rather than an ItemView.
   */
  @NonNull
  public final Button loginout;

  @NonNull
  public final ItemView permissionItem;

  @NonNull
  public final ItemView realNameItem;

  /**
   * Wraps the included title layout so its own children stay reachable through a typed binding.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  /**
   * Private, so instances only come from bind, which guarantees that every argument is non-null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ItemView aboutItem,
      @NonNull ItemView accountItem, @NonNull ItemView addCardItem, @NonNull ItemView addressItem,
      @NonNull ItemView cancellationItem, @NonNull ItemView checkUpdateItem,
      @NonNull ItemView clearCacheItem, @NonNull Button loginout, @NonNull ItemView permissionItem,
      @NonNull ItemView realNameItem, @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.aboutItem = aboutItem;
    this.accountItem = accountItem;
    this.addCardItem = addCardItem;
    this.addressItem = addressItem;
    this.cancellationItem = cancellationItem;
    this.checkUpdateItem = checkUpdateItem;
    this.clearCacheItem = clearCacheItem;
    this.loginout = loginout;
    this.permissionItem = permissionItem;
    this.realNameItem = realNameItem;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back unattached and without parent layout params; the
    // caller must put getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, attachToRoot false lets the root take that parent's layout params without
    // adding it; the addView below does the attach only when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit: every null check breaks to the throw
    // below, with id already set to the view that was not found.
    missingId: {
      id = R.id.aboutItem;
      ItemView aboutItem = rootView.findViewById(id);
      if (aboutItem == null) {
        break missingId;
      }

      id = R.id.accountItem;
      ItemView accountItem = rootView.findViewById(id);
      if (accountItem == null) {
        break missingId;
      }

      id = R.id.addCardItem;
      ItemView addCardItem = rootView.findViewById(id);
      if (addCardItem == null) {
        break missingId;
      }

      id = R.id.addressItem;
      ItemView addressItem = rootView.findViewById(id);
      if (addressItem == null) {
        break missingId;
      }

      id = R.id.cancellationItem;
      ItemView cancellationItem = rootView.findViewById(id);
      if (cancellationItem == null) {
        break missingId;
      }

      id = R.id.checkUpdateItem;
      ItemView checkUpdateItem = rootView.findViewById(id);
      if (checkUpdateItem == null) {
        break missingId;
      }

      id = R.id.clearCacheItem;
      ItemView clearCacheItem = rootView.findViewById(id);
      if (clearCacheItem == null) {
        break missingId;
      }

      id = R.id.loginout;
      // findViewById is generic, so a view with this id that is not a Button throws
      // ClassCastException at the assignment instead of reaching the missing-id path.
      Button loginout = rootView.findViewById(id);
      if (loginout == null) {
        break missingId;
      }

      id = R.id.permissionItem;
      ItemView permissionItem = rootView.findViewById(id);
      if (permissionItem == null) {
        break missingId;
      }

      id = R.id.realNameItem;
      ItemView realNameItem = rootView.findViewById(id);
      if (realNameItem == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The include's root is looked up as a plain View and then bound, which checks the title
      // layout's own required children.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // Reached only after all eleven lookups succeed; the root cast needs the layout to start
      // with a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, aboutItem, accountItem, addCardItem,
          addressItem, cancellationItem, checkUpdateItem, clearCacheItem, loginout, permissionItem,
          realNameItem, binding_titleLayout);
    }
    // As an example, if realNameItem were absent, the message would read "Missing required view
    // with ID: " followed by its package:id/realNameItem name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
