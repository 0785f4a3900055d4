/*
 * Binds the music item layout, giving typed access to a cover image and three text views under a
 * RelativeLayout root. The two inflate overloads both hand the inflated root to bind, which
 * fetches the four children by id and builds the binding only when every one is present. Two
 * fields use camelCase names for ids that are written with underscores, bgm_tv_name and ic_cover,
 * so searches by id and by field name differ.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class AdapterMusicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bgmTvName;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView icCover;

  private AdapterMusicItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView bgmTvName,
      @NonNull TextView confirmText, @NonNull TextView durationText, @NonNull ImageView icCover) {
    this.rootView = rootView;
    this.bgmTvName = bgmTvName;
    this.confirmText = confirmText;
    this.durationText = durationText;
    this.icCover = icCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent and does not attach it, so it gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does that only when asked, and needs a
    // non-null parent to do so.
    View root = inflater.inflate(R.layout.adapter_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMusicItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block collects all four views before constructing; a break after any null lookup
    // skips the constructor with id naming that lookup.
    missingId: {
      id = R.id.bgm_tv_name;
      TextView bgmTvName = rootView.findViewById(id);
      if (bgmTvName == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      // The id here is ic_cover while the field is icCover, so a change to the layout id must be
      // matched in this line.
      id = R.id.ic_cover;
      ImageView icCover = rootView.findViewById(id);
      if (icCover == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new AdapterMusicItemBinding((RelativeLayout) rootView, bgmTvName, confirmText,
          durationText, icCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
