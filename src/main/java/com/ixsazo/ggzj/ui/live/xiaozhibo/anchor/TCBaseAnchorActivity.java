/*
 * A base screen for broadcasting. onCreate reads the room id, title and cover from the intent,
 * takes the shared MLVBLiveRoom, builds the views, and creates the room with this activity as
 * listener. On success, a one-second timer reports elapsed seconds to subclasses. Custom room
 * messages are routed by command to counters and hooks that subclasses extend. A confirmed back
 * press, a room error, a destroyed room and onDestroy all go through stopPublish, which stops the
 * timer, leaves the room and detaches the listener.
 */
package com.ixsazo.ggzj.ui.live.xiaozhibo.anchor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.ixsazo.commonlib.base.BaseActivity;
import com.ixsazo.commonlib.utils.GsonUtil;
import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.data.live.LiveGiftInfo;
import com.ixsazo.ggzj.ui.live.liveroom.IMLVBLiveRoomListener;
import com.ixsazo.ggzj.ui.live.liveroom.MLVBLiveRoom;
import com.ixsazo.ggzj.ui.live.liveroom.roomutil.commondef.AnchorInfo;
import com.ixsazo.ggzj.ui.live.liveroom.roomutil.commondef.AudienceInfo;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.msg.TCSimpleUserInfo;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.ui.ErrorDialogFragment;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.utils.TCUserMgr;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.widget.TCSwipeAnimationController;

/**
 * 主播推流页的基类：进入开播页创建的直播间（extras roomId、title、cover）并推流、计时，
 * 处理直播间消息（2 进入、3 退出、4 点赞、6 礼物），发送文本消息，退出时确认。
 */
public abstract class TCBaseAnchorActivity extends BaseActivity implements IMLVBLiveRoomListener, View.OnClickListener {
    private static final String TAG = "TCBaseAnchorActivity";

    protected MLVBLiveRoom mLiveRoom;
    protected String roomId;
    protected String mTitle;
    protected String mCoverPicUrl;
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());
    protected TCSwipeAnimationController mTCSwipeAnimationController;
    protected ViewGroup giftContainter;
    /**
     * Audience count kept from enter and exit messages. It starts at 0 and never drops below 0.
     */
    protected long mCurrentMemberCount;
    /**
     * Raised once for each like message and not reset here.
     */
    protected long mHeartCount;
    /**
     * Seconds since the room was created. Each tick pre-increments it, so the first value reported
     * is 1.
     */
    private long mSecond;
    /**
     * A single dialog instance reused for every error, so repeated errors show at most one dialog.
     */
    private final ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();

    /**
     * Reports the time and then reschedules itself every 1000 ms on the main thread, until
     * stopPublish removes it.
     */
    private final Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            onBroadcasterTimeUpdate(++mSecond);
            mMainHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomId = getIntent().getStringExtra("roomId");
        mTitle = getIntent().getStringExtra("title");
        mCoverPicUrl = getIntent().getStringExtra("cover");
        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        // initView runs before startPublish so the views are in place before the room is created.
        initView();
        startPublish();
    }

    protected void initView() {
        mTCSwipeAnimationController = new TCSwipeAnimationController(this);
        giftContainter = findViewById(R.id.giftContainer);
    }

    protected void startPublish() {
        // The profile and listener are set before createRoom so the room uses the current nickname
        // and avatar and its events reach this activity.
        mLiveRoom.setSelfProfile(TCUserMgr.getInstance().getNickname(), TCUserMgr.getInstance().getAvatar());
        mLiveRoom.setListener(this);
        mLiveRoom.createRoom(roomId, mTitle, new CreateRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                // A failed creation stops publishing and shows a non-cancellable error dialog that
                // closes the screen when confirmed.
                showErrorAndQuit(errCode, "创建直播间失败：" + errInfo);
            }

            @Override
            public void onSuccess(String roomID) {
                onCreateRoomSuccess();
            }
        });
    }

    protected void stopPublish() {
        mMainHandler.removeCallbacks(timeRunnable);
        mLiveRoom.exitRoom(new ExitRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Log.w(TAG, "exit room error: " + errInfo);
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "exit room success");
            }
        });
        // Detaching the listener stops later room events from calling into this activity.
        // stopPublish can run more than once, for example after an error and again in onDestroy.
        mLiveRoom.setListener(null);
    }

    protected void onCreateRoomSuccess() {
        // The first tick comes one second after creation succeeds, not immediately.
        mMainHandler.postDelayed(timeRunnable, 1000);
    }

    /**
     * A hook for subclasses. The value starts at 1 and rises by one per tick, and
     * TCUtils.formattedTime turns 3725 into 01:02:05.
     */
    protected void onBroadcasterTimeUpdate(long second) {
    }

    protected void showErrorAndQuit(int errorCode, String errorMsg) {
        stopPublish();
        // Skips the dialog when it is already added or the activity is finishing, so a second
        // error does not add the same fragment twice.
        if (!mErrDlgFragment.isAdded() && !isFinishing()) {
            Bundle args = new Bundle();
            args.putString("errorMsg", errorMsg);
            mErrDlgFragment.setArguments(args);
            mErrDlgFragment.setCancelable(false);
            // commitAllowingStateLoss keeps an error that arrives after the activity state is
            // saved from throwing.
            getSupportFragmentManager().beginTransaction().add(mErrDlgFragment, "loading").commitAllowingStateLoss();
        }
    }

    /** 确认后结束直播并关闭页面；isError 时只能确认 */
    protected void showExitInfoDialog(String msg, boolean isError) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle(msg)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    stopPublish();
                    finish();
                });
        if (!isError) {
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly. It always asks first, and the cancel button keeps the
        // broadcast running.
        showExitInfoDialog("当前正在直播，是否退出直播？", false);
    }

    @Override
    public void onClick(View v) {
    }

    /** 文本消息发到直播间（主播的公告也走这里） */
    protected void onTextSend(String msg, boolean isDanmu) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Both outcomes are only logged, and the caller is not told whether sending failed.
        mLiveRoom.sendRoomTextMsg(msg, new SendRoomTextMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Log.w(TAG, "sendRoomTextMsg error: " + errInfo);
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "sendRoomTextMsg success");
            }
        });
    }

    protected void handleMemberJoinMsg(TCSimpleUserInfo userInfo) {
        // Counts every join message, including repeats from the same user, because no user ids are
        // tracked.
        mCurrentMemberCount++;
    }

    protected void handleMemberQuitMsg(TCSimpleUserInfo userInfo) {
        // The guard keeps the count at 0 when a quit message arrives without a matching join.
        if (mCurrentMemberCount > 0) {
            mCurrentMemberCount--;
        }
    }

    protected void handlePraiseMsg(TCSimpleUserInfo userInfo) {
        mHeartCount++;
    }

    protected void showGift(TCSimpleUserInfo userInfo, LiveGiftInfo giftInfo) {
    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userID, userName, userAvatar);
        // Unknown commands are ignored. Each known command goes to a protected hook that
        // subclasses can override to update their views.
        switch (cmd) {
            case "2":
                handleMemberJoinMsg(userInfo);
                break;
            case "3":
                handleMemberQuitMsg(userInfo);
                break;
            case "4":
                handlePraiseMsg(userInfo);
                break;
            case "6":
                // For gifts, the message body is parsed as JSON into LiveGiftInfo, and a null
                // result skips showGift.
                LiveGiftInfo giftInfo = GsonUtil.fromJson(message, LiveGiftInfo.class);
                if (giftInfo != null) {
                    showGift(userInfo, giftInfo);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
        Log.d(TAG, userName + ": " + message);
    }

    @Override
    public void onRoomDestroy(String roomID) {
        // A destroyed room ends the broadcast with a fixed message and code 0.
        showErrorAndQuit(0, "直播已结束");
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        showErrorAndQuit(errCode, errMsg);
    }

    @Override
    public void onDebugLog(String log) {
        Log.d(TAG, log);
    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {
    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {
    }

    @Override
    public void onKickoutJoinAnchor() {
    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {
    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPublish();
    }
}
