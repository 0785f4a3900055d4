/*
 * Binds the activity_audience layout to typed fields so callers reach its views without
 * findViewById. inflate builds the view tree from the layout resource and passes the root to bind.
 * bind looks up each child view in a fixed order, stops at the first absent one and throws with
 * that view's resource name. Otherwise it passes every reference to the private constructor, so a
 * binding exists only when all fields are non-null. The explainGoodLayout include is wrapped in
 * its own nested binding, and audiencePlayRoot is the root view itself rather than a looked-up
 * child.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.ui.live.LiveChatRecyclerView;
import com.ixsazo.ggzj.ui.live.view.AudienceEnterView;
import com.ixsazo.ggzj.ui.live.view.AvatarListView;
import com.ixsazo.ggzj.ui.live.view.LiveAudienceInfoView;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.widget.like.TCHeartLayout;
import com.ixsazo.ggzj.view.LikeLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Instances only hold references: every field is final and is set once by the private constructor,
 * which only bind calls.
 */
public final class ActivityAudienceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DanmakuView anchorDanmakuView;

  @NonNull
  public final RelativeLayout anchorRlControllLayer;

  @NonNull
  public final TXCloudVideoView anchorVideoView;

  @NonNull
  public final ImageView audienceBackground;

  @NonNull
  public final Button audienceBtnLinkmic;

  @NonNull
  public final TextView audienceCountText;

  @NonNull
  public final AudienceEnterView audienceEnterView;

  /**
   * Not found by ID: bind sets it to the root view itself, so it is the same object as rootView
   * and as the value getRoot returns.
   */
  @NonNull
  public final RelativeLayout audiencePlayRoot;

  @NonNull
  public final AvatarListView avatarListView;

  @NonNull
  public final ImageView btnBack;

  /**
   * The numbered fields here, and the numbered frame layouts, loading backgrounds, loading images
   * and video players below, are independent lookups with separate IDs. The binding keeps no array
   * or count of them, so code that handles each slot must name each field, and a missing slot
   * fails the whole bind.
   */
  @NonNull
  public final Button btnKickOut1;

  @NonNull
  public final Button btnKickOut2;

  @NonNull
  public final Button btnKickOut3;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnLog;

  @NonNull
  public final FrameLayout btnMessageInput;

  @NonNull
  public final LiveChatRecyclerView chatRV;

  @NonNull
  public final ImageView closeRecord;

  /**
   * Holds a nested binding rather than a view. bind finds the included layout's root by ID and
   * passes it to ViewLiveExplainGoodBinding.bind, so that layout's own children are reached
   * through this object.
   */
  @NonNull
  public final ViewLiveExplainGoodBinding explainGoodLayout;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final LinearLayout giftContainer;

  @NonNull
  public final Button giftImage;

  @NonNull
  public final TextView goodCountText;

  @NonNull
  public final FrameLayout goodsImage;

  @NonNull
  public final ImageView grabRedPacketImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TCHeartLayout heartLayout;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final LikeLayout likeLayout;

  @NonNull
  public final LiveAudienceInfoView liveAudienceInfoView;

  @NonNull
  public final TextView liveIdText;

  @NonNull
  public final FrameLayout loadingBackground1;

  @NonNull
  public final FrameLayout loadingBackground2;

  @NonNull
  public final FrameLayout loadingBackground3;

  @NonNull
  public final ImageView loadingImageview1;

  @NonNull
  public final ImageView loadingImageview2;

  @NonNull
  public final ImageView loadingImageview3;

  @NonNull
  public final Button loveImageView;

  @NonNull
  public final ImageView record;

  @NonNull
  public final ImageView retryRecord;

  @NonNull
  public final ImageView showGiftImage;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final Button toolBarMoreLayout;

  /**
   * Same TXCloudVideoView type as anchorVideoView, but each player has a separate ID. bind fails
   * if any one of the three players is absent.
   */
  @NonNull
  public final TXCloudVideoView videoPlayer1;

  @NonNull
  public final TXCloudVideoView videoPlayer2;

  @NonNull
  public final TXCloudVideoView videoPlayer3;

  private ActivityAudienceBinding(@NonNull RelativeLayout rootView,
      @NonNull DanmakuView anchorDanmakuView, @NonNull RelativeLayout anchorRlControllLayer,
      @NonNull TXCloudVideoView anchorVideoView, @NonNull ImageView audienceBackground,
      @NonNull Button audienceBtnLinkmic, @NonNull TextView audienceCountText,
      @NonNull AudienceEnterView audienceEnterView, @NonNull RelativeLayout audiencePlayRoot,
      @NonNull AvatarListView avatarListView, @NonNull ImageView btnBack,
      @NonNull Button btnKickOut1, @NonNull Button btnKickOut2, @NonNull Button btnKickOut3,
      @NonNull ImageView btnLike, @NonNull ImageView btnLog,
      @NonNull FrameLayout btnMessageInput, @NonNull LiveChatRecyclerView chatRV,
      @NonNull ImageView closeRecord, @NonNull ViewLiveExplainGoodBinding explainGoodLayout,
      @NonNull FrameLayout frameLayout1, @NonNull FrameLayout frameLayout2,
      @NonNull FrameLayout frameLayout3, @NonNull LinearLayout giftContainer,
      @NonNull Button giftImage, @NonNull TextView goodCountText,
      @NonNull FrameLayout goodsImage, @NonNull ImageView grabRedPacketImage,
      @NonNull RelativeLayout headerLayout, @NonNull TCHeartLayout heartLayout,
      @NonNull TextView likeCountText, @NonNull LikeLayout likeLayout,
      @NonNull LiveAudienceInfoView liveAudienceInfoView, @NonNull TextView liveIdText,
      @NonNull FrameLayout loadingBackground1, @NonNull FrameLayout loadingBackground2,
      @NonNull FrameLayout loadingBackground3, @NonNull ImageView loadingImageview1,
      @NonNull ImageView loadingImageview2, @NonNull ImageView loadingImageview3,
      @NonNull Button loveImageView, @NonNull ImageView record, @NonNull ImageView retryRecord,
      @NonNull ImageView showGiftImage, @NonNull RelativeLayout toolBar,
      @NonNull Button toolBarMoreLayout, @NonNull TXCloudVideoView videoPlayer1,
      @NonNull TXCloudVideoView videoPlayer2, @NonNull TXCloudVideoView videoPlayer3) {
    this.rootView = rootView;
    this.anchorDanmakuView = anchorDanmakuView;
    this.anchorRlControllLayer = anchorRlControllLayer;
    this.anchorVideoView = anchorVideoView;
    this.audienceBackground = audienceBackground;
    this.audienceBtnLinkmic = audienceBtnLinkmic;
    this.audienceCountText = audienceCountText;
    this.audienceEnterView = audienceEnterView;
    this.audiencePlayRoot = audiencePlayRoot;
    this.avatarListView = avatarListView;
    this.btnBack = btnBack;
    this.btnKickOut1 = btnKickOut1;
    this.btnKickOut2 = btnKickOut2;
    this.btnKickOut3 = btnKickOut3;
    this.btnLike = btnLike;
    this.btnLog = btnLog;
    this.btnMessageInput = btnMessageInput;
    this.chatRV = chatRV;
    this.closeRecord = closeRecord;
    this.explainGoodLayout = explainGoodLayout;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.giftContainer = giftContainer;
    this.giftImage = giftImage;
    this.goodCountText = goodCountText;
    this.goodsImage = goodsImage;
    this.grabRedPacketImage = grabRedPacketImage;
    this.headerLayout = headerLayout;
    this.heartLayout = heartLayout;
    this.likeCountText = likeCountText;
    this.likeLayout = likeLayout;
    this.liveAudienceInfoView = liveAudienceInfoView;
    this.liveIdText = liveIdText;
    this.loadingBackground1 = loadingBackground1;
    this.loadingBackground2 = loadingBackground2;
    this.loadingBackground3 = loadingBackground3;
    this.loadingImageview1 = loadingImageview1;
    this.loadingImageview2 = loadingImageview2;
    this.loadingImageview3 = loadingImageview3;
    this.loveImageView = loveImageView;
    this.record = record;
    this.retryRecord = retryRecord;
    this.showGiftImage = showGiftImage;
    this.toolBar = toolBar;
    this.toolBarMoreLayout = toolBarMoreLayout;
    this.videoPlayer1 = videoPlayer1;
    this.videoPlayer2 = videoPlayer2;
    this.videoPlayer3 = videoPlayer3;
  }

  /**
   * Returns the same RelativeLayout object that audiencePlayRoot references.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no container to build layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it. Passing false
    // keeps the inflater from attaching, so the view is attached at most once, by the addView
    // below.
    View root = inflater.inflate(R.layout.activity_audience, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    // Otherwise the root is added as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudienceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each successful lookup falls through to the next one. The first null breaks
    // to the code after the block, with id still holding the ID that failed.
    missingId: {
      // Lookups run in this order, so only the first absent view is reported. For example, if both
      // anchor_danmaku_view and btn_back are missing, the message names only anchor_danmaku_view.
      id = R.id.anchor_danmaku_view;
      DanmakuView anchorDanmakuView = rootView.findViewById(id);
      if (anchorDanmakuView == null) {
        break missingId;
      }

      id = R.id.anchor_rl_controllLayer;
      RelativeLayout anchorRlControllLayer = rootView.findViewById(id);
      if (anchorRlControllLayer == null) {
        break missingId;
      }

      id = R.id.anchor_video_view;
      // findViewById casts its result to the declared type. A view that has this ID but another
      // class throws ClassCastException here, not the missing-ID exception.
      TXCloudVideoView anchorVideoView = rootView.findViewById(id);
      if (anchorVideoView == null) {
        break missingId;
      }

      id = R.id.audience_background;
      ImageView audienceBackground = rootView.findViewById(id);
      if (audienceBackground == null) {
        break missingId;
      }

      id = R.id.audience_btn_linkmic;
      Button audienceBtnLinkmic = rootView.findViewById(id);
      if (audienceBtnLinkmic == null) {
        break missingId;
      }

      id = R.id.audienceCountText;
      TextView audienceCountText = rootView.findViewById(id);
      if (audienceCountText == null) {
        break missingId;
      }

      id = R.id.audienceEnterView;
      AudienceEnterView audienceEnterView = rootView.findViewById(id);
      if (audienceEnterView == null) {
        break missingId;
      }

      // The root is this view itself, so there is no lookup, no null check and id is not updated.
      // A root that is not a RelativeLayout fails this cast with ClassCastException before any of
      // the later lookups run.
      RelativeLayout audiencePlayRoot = (RelativeLayout) rootView;

      id = R.id.avatarListView;
      AvatarListView avatarListView = rootView.findViewById(id);
      if (avatarListView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_kick_out1;
      Button btnKickOut1 = rootView.findViewById(id);
      if (btnKickOut1 == null) {
        break missingId;
      }

      id = R.id.btn_kick_out2;
      Button btnKickOut2 = rootView.findViewById(id);
      if (btnKickOut2 == null) {
        break missingId;
      }

      id = R.id.btn_kick_out3;
      Button btnKickOut3 = rootView.findViewById(id);
      if (btnKickOut3 == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_log;
      ImageView btnLog = rootView.findViewById(id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.btn_message_input;
      FrameLayout btnMessageInput = rootView.findViewById(id);
      if (btnMessageInput == null) {
        break missingId;
      }

      id = R.id.chatRV;
      LiveChatRecyclerView chatRV = rootView.findViewById(id);
      if (chatRV == null) {
        break missingId;
      }

      id = R.id.close_record;
      ImageView closeRecord = rootView.findViewById(id);
      if (closeRecord == null) {
        break missingId;
      }

      id = R.id.explainGoodLayout;
      // Looked up as a plain View because only the included layout's root is needed here; its type
      // is handled by the nested binding.
      View explainGoodLayout = rootView.findViewById(id);
      if (explainGoodLayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created and then
      // discarded if a later view turns out to be missing.
      ViewLiveExplainGoodBinding binding_explainGoodLayout = ViewLiveExplainGoodBinding.bind(explainGoodLayout);

      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = rootView.findViewById(id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = rootView.findViewById(id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.giftContainer;
      LinearLayout giftContainer = rootView.findViewById(id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.giftImage;
      Button giftImage = rootView.findViewById(id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.goodCountText;
      TextView goodCountText = rootView.findViewById(id);
      if (goodCountText == null) {
        break missingId;
      }

      id = R.id.goodsImage;
      FrameLayout goodsImage = rootView.findViewById(id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.grabRedPacketImage;
      ImageView grabRedPacketImage = rootView.findViewById(id);
      if (grabRedPacketImage == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.heart_layout;
      TCHeartLayout heartLayout = rootView.findViewById(id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.likeCountText;
      TextView likeCountText = rootView.findViewById(id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      LikeLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.liveAudienceInfoView;
      LiveAudienceInfoView liveAudienceInfoView = rootView.findViewById(id);
      if (liveAudienceInfoView == null) {
        break missingId;
      }

      id = R.id.liveIdText;
      TextView liveIdText = rootView.findViewById(id);
      if (liveIdText == null) {
        break missingId;
      }

      id = R.id.loading_background1;
      FrameLayout loadingBackground1 = rootView.findViewById(id);
      if (loadingBackground1 == null) {
        break missingId;
      }

      id = R.id.loading_background2;
      FrameLayout loadingBackground2 = rootView.findViewById(id);
      if (loadingBackground2 == null) {
        break missingId;
      }

      id = R.id.loading_background3;
      FrameLayout loadingBackground3 = rootView.findViewById(id);
      if (loadingBackground3 == null) {
        break missingId;
      }

      id = R.id.loading_imageview1;
      ImageView loadingImageview1 = rootView.findViewById(id);
      if (loadingImageview1 == null) {
        break missingId;
      }

      id = R.id.loading_imageview2;
      ImageView loadingImageview2 = rootView.findViewById(id);
      if (loadingImageview2 == null) {
        break missingId;
      }

      id = R.id.loading_imageview3;
      ImageView loadingImageview3 = rootView.findViewById(id);
      if (loadingImageview3 == null) {
        break missingId;
      }

      id = R.id.loveImageView;
      Button loveImageView = rootView.findViewById(id);
      if (loveImageView == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.retry_record;
      ImageView retryRecord = rootView.findViewById(id);
      if (retryRecord == null) {
        break missingId;
      }

      id = R.id.showGiftImage;
      ImageView showGiftImage = rootView.findViewById(id);
      if (showGiftImage == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      RelativeLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarMoreLayout;
      Button toolBarMoreLayout = rootView.findViewById(id);
      if (toolBarMoreLayout == null) {
        break missingId;
      }

      id = R.id.video_player1;
      TXCloudVideoView videoPlayer1 = rootView.findViewById(id);
      if (videoPlayer1 == null) {
        break missingId;
      }

      id = R.id.video_player2;
      TXCloudVideoView videoPlayer2 = rootView.findViewById(id);
      if (videoPlayer2 == null) {
        break missingId;
      }

      id = R.id.video_player3;
      TXCloudVideoView videoPlayer3 = rootView.findViewById(id);
      if (videoPlayer3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again, which cannot fail
      // because the same cast already succeeded when audiencePlayRoot was set.
      return new ActivityAudienceBinding((RelativeLayout) rootView, anchorDanmakuView,
          anchorRlControllLayer, anchorVideoView, audienceBackground, audienceBtnLinkmic,
          audienceCountText, audienceEnterView, audiencePlayRoot, avatarListView, btnBack,
          btnKickOut1, btnKickOut2, btnKickOut3, btnLike, btnLog, btnMessageInput, chatRV,
          closeRecord, binding_explainGoodLayout, frameLayout1, frameLayout2, frameLayout3,
          giftContainer, giftImage, goodCountText, goodsImage, grabRedPacketImage, headerLayout,
          heartLayout, likeCountText, likeLayout, liveAudienceInfoView, liveIdText,
          loadingBackground1, loadingBackground2, loadingBackground3, loadingImageview1,
          loadingImageview2, loadingImageview3, loveImageView, record, retryRecord, showGiftImage,
          toolBar, toolBarMoreLayout, videoPlayer1, videoPlayer2, videoPlayer3);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so the message ends in
    // id/btn_back when btn_back is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
