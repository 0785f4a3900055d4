/*
 * Binds the message wall layout to typed view references. inflate builds the tree from
 * R.layout.activity_message_wall and passes it to bind. bind looks up each required child by id
 * and returns an immutable holder of all of them, or throws an exception naming the first id it
 * could not find. Callers set getRoot() as the content view and reach the children through the
 * public final fields. The private constructor leaves bind as the only way to create an instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.ui.home.wall.MessageWallLikeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMessageWallBinding implements ViewBinding {
  /**
   * Backs getRoot(). bind passes the same object here and to the public rootView field, so both
   * names refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView grabRedPacketImage;

  @NonNull
  public final ImageView leftLanternImage;

  /**
   * App-specific MessageWallLikeLayout. findViewById's generic result is cast on assignment in
   * bind, so the view under this id must be that class or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final MessageWallLikeLayout likeLayout;

  @NonNull
  public final TextView messageEditText;

  @NonNull
  public final ImageView noticeMessageImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView rightLanternImage;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView shareImage;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityMessageWallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView grabRedPacketImage, @NonNull ImageView leftLanternImage,
      @NonNull MessageWallLikeLayout likeLayout, @NonNull TextView messageEditText,
      @NonNull ImageView noticeMessageImage, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView rightLanternImage,
      @NonNull RelativeLayout rootView2, @NonNull ImageView shareImage) {
    this.rootView_ = rootView;
    this.backImage = backImage;
    this.grabRedPacketImage = grabRedPacketImage;
    this.leftLanternImage = leftLanternImage;
    this.likeLayout = likeLayout;
    this.messageEditText = messageEditText;
    this.noticeMessageImage = noticeMessageImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightLanternImage = rightLanternImage;
    this.rootView = rootView2;
    this.shareImage = shareImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMessageWallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout params here; the addView
    // below does the attaching. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_message_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageWallBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each step sets id before calling findViewById, so when a break leaves the block, id still
    // names the view that was null. Example: if backImage is found but grabRedPacketImage is not,
    // the message names grabRedPacketImage, and the later views are never searched.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.grabRedPacketImage;
      ImageView grabRedPacketImage = rootView.findViewById(id);
      if (grabRedPacketImage == null) {
        break missingId;
      }

      id = R.id.leftLanternImage;
      ImageView leftLanternImage = rootView.findViewById(id);
      if (leftLanternImage == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      MessageWallLikeLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      TextView messageEditText = rootView.findViewById(id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.noticeMessageImage;
      ImageView noticeMessageImage = rootView.findViewById(id);
      if (noticeMessageImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rightLanternImage;
      ImageView rightLanternImage = rootView.findViewById(id);
      if (rightLanternImage == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so the rootView field and getRoot() return the
      // same object. The cast throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.shareImage;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      return new ActivityMessageWallBinding((RelativeLayout) rootView, backImage,
          grabRedPacketImage, leftLanternImage, likeLayout, messageEditText, noticeMessageImage,
          recyclerView, refreshLayout, rightLanternImage, rootView2, shareImage);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact id that
    // is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
