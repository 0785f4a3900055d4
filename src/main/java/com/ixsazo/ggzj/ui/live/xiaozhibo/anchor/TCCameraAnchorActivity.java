/*
 * Runs the anchor's camera-publishing screen in a live room: it previews and pushes the local
 * camera through mLiveRoom, shows video views for viewers who connect as co-anchors, and hosts the
 * anchor's popups for goods, gift records, boosts, notices, sharing and red packets. onCreate's
 * body uses views that only initView creates, so initView must have run by the time super.onCreate
 * returns. Presenters send their results back through the show* View callbacks, which cache lists
 * for the click handlers; a click on a list that has not loaded yet only re-requests it. EventBus
 * is registered in initView and unregistered in onDestroy, and its main-thread events refresh
 * counts and lists. Co-anchor requests pass through a dialog guarded by mPendingRequest and a
 * limit of one connected viewer, tracked in mPusherList next to the views held by
 * mPlayerVideoViewList.
 */
package com.ixsazo.ggzj.ui.live.xiaozhibo.anchor;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.azhon.appupdate.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.XPopup;
import com.ixsazo.beauty.BeautyPanel;
import com.ixsazo.beauty.BeautyParams;
import com.ixsazo.commonlib.glide.GlideHelper;
import com.ixsazo.commonlib.utils.StatusBarUtil;
import com.ixsazo.commonlib.utils.ToastUtils;
import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.contract.GetShareLinkContract;
import com.ixsazo.ggzj.contract.good.GetWalletAuthCodeContract;
import com.ixsazo.ggzj.contract.home.SendMessageWallRedPacketContract;
import com.ixsazo.ggzj.contract.live.CloseLiveContract;
import com.ixsazo.ggzj.contract.live.CoinPriceListContract;
import com.ixsazo.ggzj.contract.live.GetLiveBindGoodContract;
import com.ixsazo.ggzj.contract.live.GetLiveHotInfoListContract;
import com.ixsazo.ggzj.contract.live.LiveCancelExplainContract;
import com.ixsazo.ggzj.contract.live.LiveExplainContract;
import com.ixsazo.ggzj.data.common.PageInfo;
import com.ixsazo.ggzj.data.common.ShareLinkInfo;
import com.ixsazo.ggzj.data.event.PayLiveHotSuccessEvent;
import com.ixsazo.ggzj.data.event.WalletPaySuccessEvent;
import com.ixsazo.ggzj.data.live.LiveCoinInfo;
import com.ixsazo.ggzj.data.live.LiveGiftInfo;
import com.ixsazo.ggzj.data.live.LiveGoodInfo;
import com.ixsazo.ggzj.data.live.LiveGroupInfo;
import com.ixsazo.ggzj.data.live.LiveHotInfo;
import com.ixsazo.ggzj.data.live.LiveHotInfoWrapper;
import com.ixsazo.ggzj.manager.PayManager;
import com.ixsazo.ggzj.manager.UserManager;
import com.ixsazo.ggzj.model.CommonModel;
import com.ixsazo.ggzj.model.GoodModel;
import com.ixsazo.ggzj.model.HomeModel;
import com.ixsazo.ggzj.model.LiveModel;
import com.ixsazo.ggzj.presenter.GetShareLinkPresenter;
import com.ixsazo.ggzj.presenter.good.GetWalletAuthCodePresenter;
import com.ixsazo.ggzj.presenter.good.PayInfo;
import com.ixsazo.ggzj.presenter.home.SendMessageWallRedPacketPresenter;
import com.ixsazo.ggzj.presenter.live.CloseLivePresenter;
import com.ixsazo.ggzj.presenter.live.CoinPriceListPresenter;
import com.ixsazo.ggzj.presenter.live.GetLiveBindGoodPresenter;
import com.ixsazo.ggzj.presenter.live.GetLiveHotInfoListPresenter;
import com.ixsazo.ggzj.presenter.live.LiveCancelExplainPresenter;
import com.ixsazo.ggzj.presenter.live.LiveExplainPresenter;
import com.ixsazo.ggzj.ui.home.wall.MessageWallRedPacketPopup;
import com.ixsazo.ggzj.ui.live.liveroom.IMLVBLiveRoomListener;
import com.ixsazo.ggzj.ui.live.liveroom.roomutil.commondef.AnchorInfo;
import com.ixsazo.ggzj.ui.live.view.AnchorGiftRecordPopup;
import com.ixsazo.ggzj.ui.live.view.AnchorNoticePopup;
import com.ixsazo.ggzj.ui.live.view.AvatarListView;
import com.ixsazo.ggzj.ui.live.view.LiveAnchorMorePopup;
import com.ixsazo.ggzj.ui.live.view.LiveAudienceListPopup;
import com.ixsazo.ggzj.ui.live.view.LiveBeautyPopup;
import com.ixsazo.ggzj.ui.live.view.LiveGoodListPopup;
import com.ixsazo.ggzj.ui.live.view.LiveHotPopup;
import com.ixsazo.ggzj.ui.live.view.LiveRechargePopup;
import com.ixsazo.ggzj.ui.live.view.LiveSendRedPacketPopup;
import com.ixsazo.ggzj.ui.live.view.TextureVideoViewOutlineProvider;
import com.ixsazo.ggzj.ui.live.view.gift.AnimMessage;
import com.ixsazo.ggzj.ui.live.view.gift.LPAnimationManager;
import com.ixsazo.ggzj.ui.live.xiaozhibo.anchor.music.TCAudioControl;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.msg.TCSimpleUserInfo;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.report.TCELKReportMgr;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.utils.TCUserMgr;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.utils.TCUtils;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.widget.beauty.LiveRoomBeautyKit;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.widget.video.TCVideoView;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.widget.video.TCVideoViewMgr;
import com.ixsazo.ggzj.ui.main.live.PayLiveHotActivity;
import com.ixsazo.ggzj.ui.mine.wallet.WalletPayActivity;
import com.ixsazo.ggzj.utils.CountDownTimerUtil;
import com.ixsazo.ggzj.utils.ShareHelper;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Module: 摄像头视频推流Activity
 * <p>
 * <p>
 * 观众连麦后配置
 * {@link #startPublish()}
 * {@link #stopPublish()}
 * <p>
 * 需要观众连麦配置
 * {@link #initView()}
 * {@link #onDestroy()}
 * <p>
 * 用户观众连麦配置
 * {@link #onAnchorEnter(AnchorInfo)}
 * {@link #onAnchorExit(AnchorInfo)}
 * {@link #onRequestJoinAnchor(AnchorInfo, String)}
 */

public class TCCameraAnchorActivity extends TCBaseAnchorActivity implements GetLiveHotInfoListContract.View, CoinPriceListContract.View, CloseLiveContract.View, GetLiveBindGoodContract.View, GetWalletAuthCodeContract.View, GetShareLinkContract.View, LiveExplainContract.View, LiveCancelExplainContract.View, SendMessageWallRedPacketContract.View {
    private static final String TAG = "TCCameraAnchorActivity";
    /**
     * Last view count shown in the header, truncated to int by showMemberCount; it is passed as a
     * string to the audience list popup.
     */
    private int personCount = 0;
    private boolean mShowLog;
    /**
     * Unique by case-insensitive userID: onAnchorEnter skips duplicates and onDoAnchorExit removes
     * the first match. Its size caps accepted join requests at one in onRequestJoinAnchor.
     */
    private List<AnchorInfo> mPusherList;//所有连麦观众列表
    private TXCloudVideoView mTXCloudVideoView;//摄像头预览
    private TCAudioControl mAudioCtrl;//音乐控件
    private LinearLayout mAudioPluginLayout;
    private AvatarListView avatarListView;
    private ImageView mRecordBall;//红点
    private ImageView showGiftImage;
    private ImageView mHeadIcon;
    private TextView mMemberCount;//头部中人气观看字样
    private TextView goodCountText, likeCountText;
    private BeautyPanel mBeautyControl;//美颜设置界面
    private TextView mBroadcastTime;//正在播放时间
    private TCVideoViewMgr mPlayerVideoViewList;
    private ObjectAnimator mObjAnim;//红点动画
    private boolean mFlashOn;//闪光灯开关
    /**
     * True while a join-request dialog is on screen. Either dialog button or the 10-second timeout
     * clears it, and while it is set every new request is refused automatically.
     */
    private boolean mPendingRequest;

    /**
     * Keys must equal LiveGiftInfo.getName() exactly. Only these seven gift names get a
     * full-screen GIF in showGift; any other name is ignored there.
     */
    private static HashMap<String, String> giftMap = new HashMap();

    static {
        giftMap.put("爱心", "file:///android_asset/gif_like.gif");
        giftMap.put("果汁", "file:///android_asset/gif_drink.gif");
        giftMap.put("玫瑰花", "file:///android_asset/gif_flower.gif");
        giftMap.put("气球", "file:///android_asset/gif_ballon.gif");
        giftMap.put("香吻", "file:///android_asset/gif_love.gif");
        giftMap.put("金项链", "file:///android_asset/gif_ring.gif");
        giftMap.put("跑车", "file:///android_asset/gif_car.gif");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in effect when the layout is inflated.
        setTheme(R.style.BeautyTheme);
        super.onCreate(savedInstanceState);

        TCELKReportMgr.getInstance().reportELK("camera_push", TCUserMgr.getInstance().getUserId(), 0, "摄像头推流", null);

        // Created only here, after super.onCreate, so callbacks that run earlier see null;
        // onAnchorEnter and onDoAnchorExit check for that.
        mPusherList = new ArrayList<>();

        LiveRoomBeautyKit kit = new LiveRoomBeautyKit(mLiveRoom);

        // mBeautyControl is assigned only in initView, so initView must already have run; the kit
        // wraps mLiveRoom so panel changes go to the pusher.
        mBeautyControl.setProxy(kit);
        liveHotPresenter = new GetLiveHotInfoListPresenter(this, LiveModel.INSTANCE);
        coinPriceListPresenter = new CoinPriceListPresenter(this, LiveModel.INSTANCE);
        closeLivePresenter = new CloseLivePresenter(this, LiveModel.INSTANCE);
        liveBindGoodPresenter = new GetLiveBindGoodPresenter(this, LiveModel.INSTANCE);
        authCodePresenter = new GetWalletAuthCodePresenter(this, GoodModel.INSTANCE);
        sharePresenter = new GetShareLinkPresenter(this, CommonModel.INSTANCE);
        explainPresenter = new LiveExplainPresenter(this, LiveModel.INSTANCE);
        cancelExplainPresenter = new LiveCancelExplainPresenter(this, LiveModel.INSTANCE);
        addPresenter(explainPresenter);
        addPresenter(cancelExplainPresenter);
        addPresenter(sharePresenter);
        addPresenter(authCodePresenter);
        addPresenter(liveBindGoodPresenter);
        addPresenter(closeLivePresenter);
        addPresenter(coinPriceListPresenter);
        addPresenter(liveHotPresenter);
        // Initial fetches whose results are cached by showLiveCoinList and showLiveHotList;
        // onResume and the payment events fetch both again.
        coinPriceListPresenter.getCoinPriceList();
        liveHotPresenter.getLiveHotInfoList();
        // setListener finds views by id and adds giftContainter to the gift animation manager, so
        // the layout must already be set.
        setListener();
        // Fills liveGoodInfoList and the goods count badge through showLiveBindGoodList.
        liveBindGoodPresenter.getLiveBindGood(roomId);
        // The share block in setListener retries with the same argument 4 when shareUrl is still
        // empty.
        sharePresenter.getShareLink(4);
    }


    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; the @Subscribe methods below then receive
        // events on the main thread.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_camera_anchor);
        super.initView();
        StatusBarUtil.setTransparent(this);
        goodCountText = findViewById(R.id.goodCountText);
        likeCountText = findViewById(R.id.likeCountText);
        mTXCloudVideoView = (TXCloudVideoView) findViewById(R.id.anchor_video_view);
        mTXCloudVideoView.setLogMargin(10.0f, 10.0f, 45.0f, 55.0f);
        avatarListView = findViewById(R.id.avatarListView);
        //头部
        mBroadcastTime = (TextView) findViewById(R.id.anchor_tv_broadcasting_time);
        mBroadcastTime.setText(String.format(Locale.US, "%s", "00:00:00"));
        mRecordBall = (ImageView) findViewById(R.id.anchor_iv_record_ball);
        mHeadIcon = (ImageView) findViewById(R.id.anchor_iv_head_icon);
        showHeadIcon(mHeadIcon, TCUserMgr.getInstance().getAvatar());

        mMemberCount = (TextView) findViewById(R.id.anchor_tv_member_counts);
        // anim is false, so the header text is set and personCount starts at 0.
        showMemberCount(0, false);

        mAudioCtrl = (TCAudioControl) findViewById(R.id.anchor_audio_control);
        mAudioPluginLayout = (LinearLayout) findViewById(R.id.anchor_ll_audio_plugin);
        showGiftImage = (ImageView) findViewById(R.id.showGiftImage);

        // The beauty panel is built in code rather than found in the layout; the same instance is
        // later placed inside each LiveBeautyPopup.
        mBeautyControl = new BeautyPanel(this);

        // Each co-anchor view gets a kick callback that handles cleanup locally and then tells the
        // room to remove that user.
        mPlayerVideoViewList = new TCVideoViewMgr(this, new TCVideoView.OnRoomViewListener() {
            @Override
            public void onKickUser(String userId) {
                // A null userId does nothing; otherwise the first case-insensitive match in
                // mPusherList is cleaned up through onAnchorExit before the room kick is sent.
                if (userId != null) {
                    for (AnchorInfo info : mPusherList) {
                        if (userId.equalsIgnoreCase(info.userID)) {
                            onAnchorExit(info);
                            break;
                        }
                    }
                    // The kick is sent even when no local entry matched, so the room is told
                    // regardless of local state.
                    mLiveRoom.kickoutJoinAnchor(userId);
                }
            }
        });

        findViewById(R.id.followImage).setVisibility(View.GONE);
        FrameLayout frameLayout1 = findViewById(R.id.frameLayout1);
        // Clips the frame to an outline with an 8 dp radius, converted to pixels for this screen
        // density.
        frameLayout1.setOutlineProvider(new TextureVideoViewOutlineProvider(DensityUtil.dip2px(this, 8)));
        frameLayout1.setClipToOutline(true);


        // Creates the red packet presenter and the tap handler that opens the red packet popup.
        setRedPacket();
    }

    private void showHeadIcon(final ImageView img, final String url) {
        TCUtils.showPicWithUrl(TCCameraAnchorActivity.this, img, url, R.mipmap.ic_default_avatar);
    }

    private CountDownTimerUtil countDownTimer;

    @Override
    protected void onDestroy() {
        // Releases the gift animation manager that setListener initialised.
        LPAnimationManager.release();
        // Asks the server to close this room before the base teardown runs; showCloseLive ignores
        // the result.
        closeLivePresenter.closeLive(roomId);
        // Cancels the verification-code countdown started in showGetWalletAuthCodeSuccess so it
        // stops updating the popup's text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the endless blinking animation on the red dot.
        stopRecordAnimation();
        // Recycles every co-anchor view and drops the manager.
        mPlayerVideoViewList.recycleVideoView();
        mPlayerVideoViewList = null;
        if (mMainHandler != null) {
            // Clears every pending runnable, including the 10-second join-dialog timeout, so none
            // of them run after destruction.
            mMainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void startPublish() {
        // The audio control is attached to the pusher first so background music and effects act on
        // this stream.
        mAudioCtrl.setPusher(mLiveRoom);
        mTXCloudVideoView.setVisibility(View.VISIBLE);
        mLiveRoom.startLocalPreview(true, mTXCloudVideoView);
        // A fresh BeautyParams supplies default style and levels, which are pushed to the beauty
        // manager before publishing begins.
        BeautyParams params = new BeautyParams();
        mLiveRoom.getBeautyManager().setBeautyStyle(params.mBeautyStyle);
        mLiveRoom.getBeautyManager().setBeautyLevel(params.mBeautyLevel);
        mLiveRoom.getBeautyManager().setWhitenessLevel(params.mWhiteLevel);
        mLiveRoom.getBeautyManager().setRuddyLevel(params.mRuddyLevel);
        mLiveRoom.getBeautyManager().setFaceSlimLevel(params.mFaceSlimLevel);
        mLiveRoom.getBeautyManager().setEyeScaleLevel(params.mBigEyeLevel);
        // If the record permission check fails, preview and beauty settings are still applied but
        // the base push is not started from here.
        if (TCUtils.checkRecordPermission(this)) {
            super.startPublish();
        }
    }

    @Override
    protected void stopPublish() {
        // The base stops pushing first, then the audio control is detached and dropped; mAudioCtrl
        // is null afterwards, which is why several later uses check it.
        super.stopPublish();
        if (mAudioCtrl != null) {
            mAudioCtrl.unInit();
            mAudioCtrl.setPusher(null);
            mAudioCtrl = null;
        }
    }

    @Override
    protected void onCreateRoomSuccess() {
        super.onCreateRoomSuccess();
        // The red dot starts blinking only after the room has been created; showErrorAndQuit stops
        // it on failure.
        startRecordAnimation();
    }

    @Override
    public void onAnchorEnter(AnchorInfo pusherInfo) {
        // Calls with no info or no userID are ignored, since the user ID is the key for views and
        // the list.
        if (pusherInfo == null || pusherInfo.userID == null) {
            return;
        }
        final TCVideoView videoView = mPlayerVideoViewList.applyVideoView(pusherInfo.userID);
        // When the manager gives back no view, the viewer is not added to the list and no remote
        // playback starts.
        if (videoView == null) {
            return;
        }

        // Adds the viewer only if no entry with the same case-insensitive userID exists; a
        // repeated enter reuses the existing entry.
        if (mPusherList != null) {
            boolean bExist = false;
            for (AnchorInfo item : mPusherList) {
                if (pusherInfo.userID.equalsIgnoreCase(item.userID)) {
                    bExist = true;
                    break;
                }
            }
            if (!bExist) {
                mPusherList.add(pusherInfo);
            }
        }
        videoView.startLoading();
        // Playback runs on the assigned view: onBegin ends the loading state with success, and
        // onError ends it with failure and runs the same cleanup as an exit.
        mLiveRoom.startRemoteView(pusherInfo, videoView.videoView, new IMLVBLiveRoomListener.PlayCallback() {
            @Override
            public void onBegin() {
                videoView.stopLoading(true);
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                videoView.stopLoading(false);
                onDoAnchorExit(pusherInfo);
            }

            @Override
            public void onEvent(int event, Bundle param) {

            }
        });
    }

    @Override
    public void onAnchorExit(AnchorInfo pusherInfo) {
        onDoAnchorExit(pusherInfo);
    }

    /**
     * Precondition: pusherInfo.userID is not null, because it is compared against each list entry.
     * It removes the first matching entry, stops remote playback and returns the view to the
     * manager.
     */
    private void onDoAnchorExit(AnchorInfo pusherInfo) {
        if (mPusherList != null) {
            for (Iterator<AnchorInfo> iter = mPusherList.iterator(); iter.hasNext(); ) {
                AnchorInfo item = iter.next();
                if (pusherInfo.userID.equalsIgnoreCase(item.userID)) {
                    iter.remove();
                    break;
                }
            }
        }
        mLiveRoom.stopRemoteView(pusherInfo);
        mPlayerVideoViewList.recycleVideoView(pusherInfo.userID);
    }

    @Override
    public void onRequestJoinAnchor(final AnchorInfo pusherInfo, String reason) {
        /*
         * 展示请求连麦用户，用户选择同意or拒绝，将结果返回server
         */
        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle("提示")
                .setMessage(pusherInfo.userName + "向您发起连麦请求")
                .setPositiveButton("接受", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Accepting sends an empty reason; either button clears mPendingRequest so
                        // the next request can show a dialog.
                        mLiveRoom.responseJoinAnchor(pusherInfo.userID, true, "");
                        dialogInterface.dismiss();
                        mPendingRequest = false;
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mLiveRoom.responseJoinAnchor(pusherInfo.userID, false, "主播拒绝了您的连麦请求");
                        dialogInterface.dismiss();
                        mPendingRequest = false;
                    }
                });

        // Posting to the main handler keeps every read and write of mPendingRequest and the dialog
        // on the main thread.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPendingRequest) {
                    mLiveRoom.responseJoinAnchor(pusherInfo.userID, false, "请稍后，主播正在处理其它人的连麦请求");
                    return;
                }
                // With one co-anchor already connected the size is 1, so a second request is
                // refused with this message even when no dialog is open.
                if (mPusherList.size() >= 1) {
                    mLiveRoom.responseJoinAnchor(pusherInfo.userID, false, "主播端连麦人数超过最大限制");
                    return;
                }
                final AlertDialog alertDialog = builder.create();
                // The dialog cannot be cancelled by back or outside touches, so it closes only
                // through a button or the timeout.
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
                // The flag is set only after the dialog is shown, so at most one join dialog is on
                // screen at a time.
                mPendingRequest = true;
                // After 10 s (10 * 1000 ms) a dialog still open closes and the pending flag clears; on this
                // path responseJoinAnchor is not called.
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            mPendingRequest = false;
                        }
                    }
                }, 10 * 1000);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //如果音效面板可见，点击到面板外时，需要隐藏面板
        if (mAudioCtrl != null && mAudioCtrl.getVisibility() != View.GONE) {
            if (ev.getRawY() < mAudioCtrl.getTop()) {
                mAudioCtrl.setVisibility(View.GONE);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled: the returned Uri is handed to the audio
        // control, and a missing intent or a released control is just logged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data == null) {
                Log.e(TAG, "null data");
                return;
            }
            Uri uri = data.getData();
            if (mAudioCtrl != null) {
                mAudioCtrl.processActivityResult(uri);
            } else {
                Log.e(TAG, "NULL Pointer! Get Music Failed");
            }
        }
    }

    //启动录制动画
    private void startRecordAnimation() {
        // Alpha goes 1 to 0 to 1 each second and repeats until stopRecordAnimation cancels it.
        mObjAnim = ObjectAnimator.ofFloat(mRecordBall, "alpha", 1f, 0f, 1f);
        mObjAnim.setDuration(1000);
        mObjAnim.setRepeatCount(ObjectAnimator.INFINITE);
        mObjAnim.start();
    }

    //关闭录制动画
    private void stopRecordAnimation() {
        if (mObjAnim != null) {
            mObjAnim.cancel();
        }
    }

    //刷新正在播放时间
    @Override
    protected void onBroadcasterTimeUpdate(long time) {
        super.onBroadcasterTimeUpdate(time);
        // The time text is not updated while the swipe controller is moving; the next tick after
        // it stops shows the current time.
        if (!mTCSwipeAnimationController.isMoving()) {
            mBroadcastTime.setText(TCUtils.formattedTime(time));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close button asks for confirmation instead of leaving directly; ids not handled here
        // go to the base onClick.
        if (id == R.id.btn_close) {
            showExitInfoDialog("当前正在直播，是否退出直播？", false);
        } else if (id == R.id.btn_log) {
            showLog();
        } else if (id == R.id.btn_audio_effect) {
            // Toggles the audio panel between visible and gone; the btn_audio_ctrl branch does the
            // same, but only when mAudioCtrl is not null.
            mAudioCtrl.setVisibility(mAudioCtrl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.btn_audio_ctrl) {
            if (mAudioCtrl != null) {
                mAudioCtrl.setVisibility(mAudioCtrl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        } else if (id == R.id.btn_audio_close) {
            // Closing stops background music and hides both the plugin bar and the panel.
            mAudioCtrl.stopBGM();
            mAudioPluginLayout.setVisibility(View.GONE);
            mAudioCtrl.setVisibility(View.GONE);
        } else {
            super.onClick(v);
        }
    }

    //录制没有开始，初始化失败，需要停止录制动画
    @Override
    protected void showErrorAndQuit(int errorCode, String errorMsg) {
        // The animation is stopped first, because publishing never began and the dot would
        // otherwise keep blinking.
        stopRecordAnimation();
        super.showErrorAndQuit(errorCode, errorMsg);
    }

    //显示log信息
    private void showLog() {
        // Each call flips the flag and applies it to the local preview, the button icon and every
        // co-anchor view.
        mShowLog = !mShowLog;
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.showLog(mShowLog);
        }
        ImageView btnLog = (ImageView) findViewById(R.id.btn_log);
        if (mShowLog) {
            if (btnLog != null) {
                btnLog.setBackgroundResource(R.drawable.icon_log_on);
            }
        } else {
            if (btnLog != null) {
                btnLog.setBackgroundResource(R.drawable.icon_log_off);
            }
        }
        mPlayerVideoViewList.showLog(mShowLog);
    }

    /**
     * 观众加入房间时的回调
     *
     * @param userInfo 该观众的帐号信息
     */
    @Override
    protected void handleMemberJoinMsg(TCSimpleUserInfo userInfo) {
        super.handleMemberJoinMsg(userInfo);
        // anim is true, so showMemberCount leaves the header unchanged; the header count changes
        // only on group system events.
        showMemberCount(mCurrentMemberCount, true);
    }

    /**
     * 观众退出房间时的回调
     *
     * @param userInfo 该观众的帐号信息
     */
    @Override
    protected void handleMemberQuitMsg(TCSimpleUserInfo userInfo) {
        super.handleMemberQuitMsg(userInfo);
        // Same as join: anim true means no header change here.
        showMemberCount(mCurrentMemberCount, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 100 any denied permission ends the screen with error -1314. An empty
        // result array skips the loop and starts publishing.
        if (requestCode == 100) {
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    showErrorAndQuit(-1314, "获取权限失败");
                    return;
                }
            }
            startPublish();
        }
    }


    private void showLikeCount(long likecount, boolean notify) {
        // Only notify false updates the text; handlePraiseMsg passes true, so the shown count
        // comes from group system events.
        if (!notify) {
            likeCountText.setText(String.valueOf(likecount));
        }
    }

    //头部显示累计数据
    private void showMemberCount(long count, boolean anim) {
        // Only the non-animated path updates anything. For example, a count of 1234 sets
        // personCount to 1234 and the header shows 1234 followed by the suffix.
        if (!anim) {
            personCount = (int) count;
            mMemberCount.setText(String.format(Locale.CHINA, "%d人气观看", count));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupSystemEvent(LiveGroupInfo liveInfo) {
        Log.e("lxx", "收到广告之家后台发送的系统消息" + liveInfo);
        showLikeCount(liveInfo.getLikeCount(), false);
        showMemberCount(liveInfo.getViewCount(), false);
        if (!liveInfo.getUserList().isEmpty()) {
            avatarListView.setData(liveInfo.getUserList());
        }
    }

    //点赞反馈
    @Override
    protected void handlePraiseMsg(TCSimpleUserInfo userInfo) {
        super.handlePraiseMsg(userInfo);
        // notify is true, so the like text is left unchanged.
        showLikeCount(mHeartCount, true);
    }

    //开关闪光灯
    private void switchFlash() {
        // The state flips only when the torch call succeeds. Starting from off, a successful
        // enableTorch(true) sets mFlashOn to true; a failure or a null room shows a toast and
        // keeps the state.
        if (mLiveRoom == null || !mLiveRoom.enableTorch(!mFlashOn)) {
            Toast.makeText(getApplicationContext(), "打开闪光灯失败", Toast.LENGTH_SHORT).show();
        } else {
            mFlashOn = !mFlashOn;
        }
    }

    //切换摄像头
    private void switchCamera() {
        if (mLiveRoom != null) {
            mLiveRoom.switchCamera();
        }
    }

    private void showNoticePopup() {
        // Text published from the popup is sent as a room message through onTextSend with false as
        // its second argument.
        AnchorNoticePopup popup = new AnchorNoticePopup(this);
        popup.setPublishNotice(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                onTextSend(s, false);
                return null;
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();

    }

    private void showRechargePopup() {
        // With no cached price list, the tap only starts a fetch and no popup opens; a later tap
        // shows it once showLiveCoinList has filled the cache.
        if (liveCoinList == null) {
            coinPriceListPresenter.getCoinPriceList();
        } else {
            LiveRechargePopup popup = new LiveRechargePopup(this, liveCoinList);
            new XPopup.Builder(this).asCustom(popup).show();
        }
    }

    private void showHotPopup() {
        // A null or empty boost list triggers a refetch instead of a popup, so the user must tap
        // again after showLiveHotList runs.
        if (hotInfoList == null || hotInfoList.isEmpty()) {
            liveHotPresenter.getLiveHotInfoList();
        } else {
            LiveHotPopup popup = new LiveHotPopup(this, hotInfoList);
            // From the boost popup, the recharge block opens the recharge popup and the pay block
            // starts the boost payment screen; its success event refreshes both lists.
            popup.setRechargeBlock(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    showRechargePopup();
                    return null;
                }
            });
            popup.setPayBlock(new Function1<LiveHotInfo, Unit>() {
                @Override
                public Unit invoke(LiveHotInfo liveHotInfo) {
                    PayLiveHotActivity.Companion.startActivity(TCCameraAnchorActivity.this, liveHotInfo);
                    return null;
                }
            });
            new XPopup.Builder(this).asCustom(popup).show();
        }
    }

    private LiveSendRedPacketPopup sendRedPacketPopup;

    private void showSendRedPacketPopup() {
        // One popup instance is kept and reused; its blocks are set again on every show.
        if (sendRedPacketPopup == null) {
            sendRedPacketPopup = new LiveSendRedPacketPopup(this);
        }
        sendRedPacketPopup.setSendCodeBlock(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Requests a verification code; on success showGetWalletAuthCodeSuccess starts a
                // countdown on this popup's code button.
                authCodePresenter.getWalletAuthCode();
                return null;
            }
        });
        sendRedPacketPopup.setSendRedPacketBlock(new Function3<String, String, String, Unit>() {
            @Override
            public Unit invoke(String s, String s1, String s2) {
                return null;
            }
        });
        new XPopup.Builder(this).asCustom(sendRedPacketPopup).show();
    }

    //设置监听器
    private void setListener() {
        // init must come before addGiftContainer; onDestroy releases the manager.
        LPAnimationManager.init(this);
        LPAnimationManager.addGiftContainer(giftContainter);
        //观众头像列表
        avatarListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(TCCameraAnchorActivity.this).asCustom(new LiveAudienceListPopup(TCCameraAnchorActivity.this.roomId, String.valueOf(TCCameraAnchorActivity.this.personCount), TCCameraAnchorActivity.this)).show();
            }
        });
        findViewById(R.id.layout_live_pusher_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(TCCameraAnchorActivity.this).asCustom(new LiveAudienceListPopup(TCCameraAnchorActivity.this.roomId, String.valueOf(TCCameraAnchorActivity.this.personCount), TCCameraAnchorActivity.this)).show();
            }
        });

        findViewById(R.id.goodsImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cached goods list, the tap only fetches it. Otherwise the popup opens in
                // anchor mode, and its explain blocks report a null good id as an empty string.
                if (liveGoodInfoList == null) {
                    liveBindGoodPresenter.getLiveBindGood(roomId);
                } else {
                    LiveGoodListPopup popup = new LiveGoodListPopup(TCCameraAnchorActivity.this, liveGoodInfoList, true);
                    popup.setExplainBlock(new Function1<LiveGoodInfo, Unit>() {
                        @Override
                        public Unit invoke(LiveGoodInfo goodInfo) {
                            explainPresenter.explain(roomId, goodInfo.getId() == null ? "" : goodInfo.getId());
                            return null;
                        }
                    });
                    popup.setCancelExplainBlock(new Function1<LiveGoodInfo, Unit>() {
                        @Override
                        public Unit invoke(LiveGoodInfo goodInfo) {
                            cancelExplainPresenter.cancelExplain(roomId, goodInfo.getId() == null ? "" : goodInfo.getId());
                            return null;
                        }
                    });
                    new XPopup.Builder(TCCameraAnchorActivity.this).asCustom(popup).show();
                }
            }
        });

        findViewById(R.id.giftImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gift record list for this room.
                new XPopup.Builder(TCCameraAnchorActivity.this).asCustom(new AnchorGiftRecordPopup(roomId, TCCameraAnchorActivity.this)).show();
            }
        });

        findViewById(R.id.toolBarMoreLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new more-options popup is built on each tap; its blocks route to beauty,
                // camera, flash, notice, boost, red packet and share actions in this class.
                LiveAnchorMorePopup popup = new LiveAnchorMorePopup(TCCameraAnchorActivity.this);
                popup.setBeautyBlock(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The single mBeautyControl panel is placed in a new popup each time,
                        // shown without a dimmed background so the preview stays visible.
                        LiveBeautyPopup popup = new LiveBeautyPopup(TCCameraAnchorActivity.this);
                        popup.setContentView(mBeautyControl);
                        new XPopup.Builder(TCCameraAnchorActivity.this).hasShadowBg(false).asCustom(popup).show();
                        return null;
                    }
                });
                popup.setSwitchCameraBlock(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        switchCamera();
                        return null;
                    }
                });
                popup.setSwitchFlashBlock(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        switchFlash();
                        return null;
                    }
                });
                popup.setNoticeBlock(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        showNoticePopup();
                        return null;
                    }
                });
                popup.setHotBlock(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        showHotPopup();
                        return null;
                    }
                });
                popup.setRedPacketBlock(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        showSendRedPacketPopup();
                        return null;
                    }
                });
                popup.setShareBlock(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // If showShareLink has not filled shareUrl, the tap only requests it again
                        // and no share dialog appears.
                        if (TextUtils.isEmpty(shareUrl)) {
                            sharePresenter.getShareLink(4);
                        } else {
                            // A null cover URL is sent as an empty string; the share title
                            // combines the user's nickname with fixed text, and mTitle is passed
                            // as well.
                            String s = mCoverPicUrl == null ? "" : mCoverPicUrl;
                            ShareHelper.Companion.showShareDialog(TCCameraAnchorActivity.this,
                                    shareUrl,
                                    UserManager.INSTANCE.getNickName() + "正在广告之家做精彩直播", mTitle, s
                                    , new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            return null;
                                        }
                                    });
                        }

                        return null;
                    }
                });
                new XPopup.Builder(TCCameraAnchorActivity.this).asCustom(popup).show();
            }
        });

        findViewById(R.id.btn_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    protected void showGift(TCSimpleUserInfo userInfo, LiveGiftInfo giftInfo) {
        // The GIF URL is looked up by gift name; an unmapped name returns before anything is
        // shown, so no banner animation is queued for it either.
        String url = "";
        if (giftMap.get(giftInfo.getName()) != null) {
            url = giftMap.get(giftInfo.getName());
        }
        if (TextUtils.isEmpty(url)) return;
        showGiftImage.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions();
        // 礼物gif只播放一次，播放结束后隐藏
        Glide.with(this).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (resource instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) resource;
                    // Plays once, and the end callback hides the overlay; a result that is not a
                    // GifDrawable gets no callback and stays visible.
                    gifDrawable.setLoopCount(1);
                    gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                        @Override
                        public void onAnimationEnd(Drawable drawable) {
                            super.onAnimationEnd(drawable);
                            Log.e("lxx", "礼物动画播放结束了");
                            showGiftImage.setVisibility(View.GONE);
                        }
                    });
                }
                return false;
            }
        }).into(showGiftImage);
        // A null gift count is treated as 1 in the queued banner message.
        AnimMessage animMessage = new AnimMessage(userInfo.nickname, userInfo.avatar, giftInfo.getNum() == null ? 1 : giftInfo.getNum(), giftInfo.getName(), giftInfo.getImageUrl());
        LPAnimationManager.addAnimalMessage(animMessage);
    }

    private List<LiveHotInfo> hotInfoList = null;
    private GetLiveHotInfoListPresenter liveHotPresenter;
    private CoinPriceListPresenter coinPriceListPresenter;
    private List<LiveCoinInfo> liveCoinList = null;
    private CloseLivePresenter closeLivePresenter;

    @Override
    public void showCloseLive() {

    }

    @Override
    public void showLiveHotList(LiveHotInfoWrapper data) {
        hotInfoList = data.getHotTimeList();
        for (LiveHotInfo liveHotInfo : hotInfoList) {
            liveHotInfo.setTotalCoin(data.getCoin() == null ? 0 : data.getCoin());
            liveHotInfo.setSelect(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayLiveHotEvent(PayLiveHotSuccessEvent event) {
        liveHotPresenter.getLiveHotInfoList();
        coinPriceListPresenter.getCoinPriceList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        liveHotPresenter.getLiveHotInfoList();
        coinPriceListPresenter.getCoinPriceList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletPaySuccessEvent(WalletPaySuccessEvent event) {
        liveHotPresenter.getLiveHotInfoList();
        coinPriceListPresenter.getCoinPriceList();
        if (event.isPaySuccess() && redPacketPopup != null) {
            redPacketPopup.dismiss();
        }

    }

    @Override
    public void showLiveCoinList(List<LiveCoinInfo> list) {
        liveCoinList = list;
    }

    private GetLiveBindGoodPresenter liveBindGoodPresenter;
    private List<LiveGoodInfo> liveGoodInfoList = null;

    @Override
    public void showLiveBindGoodList(PageInfo<LiveGoodInfo> resp) {
        // A null response keeps the previous list and count. Otherwise the list is replaced and
        // the badge shows its size, so zero goods shows 0.
        if (resp == null) return;
        liveGoodInfoList = resp.getList();
        goodCountText.setText(String.valueOf(liveGoodInfoList.size()));
    }

    private GetWalletAuthCodePresenter authCodePresenter;

    @Override
    public void showGetWalletAuthCodeSuccess() {
        // Starts a 60-second countdown ticking every 1000 ms on the popup's code button, which
        // gives 60 ticks; onDestroy cancels it.
        ToastUtils.showLong("已发送验证码");
        if (sendRedPacketPopup != null) {
            countDownTimer = new CountDownTimerUtil(sendRedPacketPopup.getSendCodeText(), 60 * 1000, 1000);
            countDownTimer.start();
        }
    }

    private GetShareLinkPresenter sharePresenter;

    private String shareUrl = "";

    @Override
    public void showShareLink(ShareLinkInfo resp) {
        if (resp != null) {
            // roomId is appended directly to the returned link with no separator; a null response
            // leaves shareUrl unchanged.
            shareUrl = resp.getLiveShareLink() + roomId;
        }
    }

    private LiveCancelExplainPresenter cancelExplainPresenter;

    @Override
    public void showCancelExplainSuccess(String id) {
        ToastUtils.showShort("取消讲解成功");
        if (liveGoodInfoList != null) {
            for (LiveGoodInfo liveGoodInfo : liveGoodInfoList) {
                if (id.equals(liveGoodInfo.getId())) {
                    liveGoodInfo.setExplain(0);
                    break;
                }
            }
        }
        liveBindGoodPresenter.getLiveBindGood(roomId);
    }

    private LiveExplainPresenter explainPresenter;

    @Override
    public void showExplainSuccess(String id) {
        ToastUtils.showShort("讲解成功");
        if (liveGoodInfoList != null) {
            for (LiveGoodInfo liveGoodInfo : liveGoodInfoList) {
                if (id.equals(liveGoodInfo.getId())) {
                    liveGoodInfo.setExplain(1);
                    break;
                }
            }
        }
        liveBindGoodPresenter.getLiveBindGood(roomId);
    }

    private MessageWallRedPacketPopup redPacketPopup = null;

    private void setRedPacket() {
        // The presenter is created here, during initView, so it exists before any tap can send a
        // red packet.
        sendRedPacketPresenter = new SendMessageWallRedPacketPresenter(this, HomeModel.INSTANCE);
        addPresenter(sendRedPacketPresenter);
        final ImageView redPacketImage = findViewById(R.id.redPacketImage);
        GlideHelper.loadImage(this, redPacketImage, "file:///android_asset/ic_grab_red_packet.gif");
        redPacketImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is created on each tap, and the field keeps the latest one so
                // payment callbacks can dismiss it.
                redPacketPopup = new MessageWallRedPacketPopup(TCCameraAnchorActivity.this);
                redPacketPopup.setSendRedPacketBlock(new Function4<Double, Integer, String, String, Unit>() {
                    @Override
                    public Unit invoke(Double total, Integer count, String content, String payWay) {
                        // The chosen pay way is stored before the request, because
                        // showRedPacketPayInfo picks the payment route from it once the server
                        // replies.
                        sendRedPacketPayWay = payWay;
                        sendRedPacketPresenter.sendRedPacket(total, count, content, sendRedPacketPayWay);
                        return null;
                    }
                });
                new XPopup.Builder(TCCameraAnchorActivity.this).asCustom(redPacketPopup).show();

            }
        });
    }

    private SendMessageWallRedPacketPresenter sendRedPacketPresenter;
    private String sendRedPacketPayWay = "";

    @Override
    public void showRedPacketPayInfo(PayInfo payInfo) {
        // Checks run in order: a pay way containing "wx" goes to doWxPay, else one containing
        // "zfb" goes to doAliPay, and anything else, including the empty default, goes to the
        // wallet.
        if (sendRedPacketPayWay.contains("wx")) {
            doWxPay(payInfo);
        } else if (sendRedPacketPayWay.contains("zfb")) {
            doAliPay(payInfo);
        } else {
            doWalletPay(payInfo);
        }
    }


    private void doWalletPay(PayInfo payInfo) {
        // Opens the wallet payment screen only when amount and sign are both present; otherwise an
        // error is shown and nothing is paid. The wallet result comes back through
        // onWalletPaySuccessEvent.
        if (payInfo.getGgzj() != null && payInfo.getGgzj().getAmount() != null
                && payInfo.getGgzj().getSign() != null) {
            WalletPayActivity.Companion.startActivity(TCCameraAnchorActivity.this, payInfo.getGgzj().getAmount(), payInfo.getGgzj().getSign());
        } else {
            showError("数据出错！");
        }
    }

    private void doWxPay(PayInfo payInfo) {
        // Passes the four fields from the wx info to the pay manager; on success the latest red
        // packet popup is dismissed, while cancel and failure only show a toast with the error
        // code.
        PayManager.getInstance().doWxPay(this, payInfo.getWxInfo().getPrepayId(), payInfo.getWxInfo().getNonceStr(), payInfo.getWxInfo().getTimeStamp(), payInfo.getWxInfo().getSign(), new PayManager.OnPayResultListener() {
            @Override
            public void onPaySuccess() {
                ToastUtils.showShort("支付成功");
                if (redPacketPopup != null) redPacketPopup.dismiss();
            }

            @Override
            public void onPayCancel() {
                ToastUtils.showShort("取消支付了");
            }

            @Override
            public void onPayFailure(int errorCode) {
                ToastUtils.showShort("支付失败:" + errorCode);
            }
        });
    }


    private void doAliPay(PayInfo payInfo) {
        // Passes the order info to the pay manager; its result handling matches doWxPay,
        // dismissing the red packet popup only on success.
        PayManager.getInstance().doAliPay(this, payInfo.getOrderInfo(), new PayManager.OnPayResultListener() {
            @Override
            public void onPaySuccess() {
                ToastUtils.showShort("支付成功");
                if (redPacketPopup != null) redPacketPopup.dismiss();
            }

            @Override
            public void onPayCancel() {
                ToastUtils.showShort("取消支付了");
            }

            @Override
            public void onPayFailure(int errorCode) {
                ToastUtils.showShort("支付失败:" + errorCode);
            }
        });
    }
}
