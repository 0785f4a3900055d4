/*
 * Runs the viewer side of a live room. onCreate reads the host, room and counts from the intent,
 * obtains the room object from a sharedInstance factory and enters the room into
 * mTXCloudVideoView, then asks presenters for goods, gifts, coin prices, balance and a share link.
 * Room events arrive through the IMLVBLiveRoomListener callbacks, where numeric custom commands
 * are dispatched to handlers that feed the chat list, counters, danmaku and gift animations, with
 * chat updates posted through a main-looper handler. Presenter replies and EventBus events
 * filtered by mGroupId fill cached lists that the click listeners check before opening popups,
 * requesting the data again while a list is still null. The back button and showErrorAndQuit call
 * stopPlay, and onDestroy tears down link-mic, danmaku, animations and video views before
 * reporting watch time.
 */
package com.ixsazo.ggzj.ui.live.xiaozhibo.main.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.ixsazo.beauty.BeautyParams;
import com.ixsazo.commonlib.base.BaseActivity;
import com.ixsazo.commonlib.glide.GlideHelper;
import com.ixsazo.commonlib.utils.GsonUtil;
import com.ixsazo.commonlib.utils.PopupHelper;
import com.ixsazo.commonlib.utils.StatusBarUtil;
import com.ixsazo.commonlib.utils.ToastUtils;
import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.contract.GetShareLinkContract;
import com.ixsazo.ggzj.contract.home.SendMessageWallRedPacketContract;
import com.ixsazo.ggzj.contract.live.AudienceExitLiveContract;
import com.ixsazo.ggzj.contract.live.CoinPriceListContract;
import com.ixsazo.ggzj.contract.live.GetLiveBindGoodContract;
import com.ixsazo.ggzj.contract.live.GetLiveGiftListContract;
import com.ixsazo.ggzj.contract.live.GetLiveStatisticsDataContract;
import com.ixsazo.ggzj.contract.live.GetMyCoinBalanceContract;
import com.ixsazo.ggzj.contract.live.IntoLiveRoomContract;
import com.ixsazo.ggzj.contract.live.LiveLikeContract;
import com.ixsazo.ggzj.contract.live.SendGiftContract;
import com.ixsazo.ggzj.contract.live.ShortVideoFocusContract;
import com.ixsazo.ggzj.data.common.PageInfo;
import com.ixsazo.ggzj.data.common.ShareLinkInfo;
import com.ixsazo.ggzj.data.event.LiveFocusSuccessEvent;
import com.ixsazo.ggzj.data.event.WalletPaySuccessEvent;
import com.ixsazo.ggzj.data.live.LiveCoinInfo;
import com.ixsazo.ggzj.data.live.LiveGiftInfo;
import com.ixsazo.ggzj.data.live.LiveGoodInfo;
import com.ixsazo.ggzj.data.live.LiveGroupInfo;
import com.ixsazo.ggzj.manager.PayManager;
import com.ixsazo.ggzj.manager.UserManager;
import com.ixsazo.ggzj.model.CommonModel;
import com.ixsazo.ggzj.model.HomeModel;
import com.ixsazo.ggzj.model.LiveModel;
import com.ixsazo.ggzj.presenter.GetShareLinkPresenter;
import com.ixsazo.ggzj.presenter.good.PayInfo;
import com.ixsazo.ggzj.presenter.home.SendMessageWallRedPacketPresenter;
import com.ixsazo.ggzj.presenter.live.AudienceExitLivePresenter;
import com.ixsazo.ggzj.presenter.live.CoinPriceListPresenter;
import com.ixsazo.ggzj.presenter.live.GetLiveBindGoodPresenter;
import com.ixsazo.ggzj.presenter.live.GetLiveGiftListPresenter;
import com.ixsazo.ggzj.presenter.live.GetLiveStatisticsDataPresenter;
import com.ixsazo.ggzj.presenter.live.GetMyCoinBalancePresenter;
import com.ixsazo.ggzj.presenter.live.IntoLiveRoomPresenter;
import com.ixsazo.ggzj.presenter.live.LiveLikePresenter;
import com.ixsazo.ggzj.presenter.live.SendGiftPresenter;
import com.ixsazo.ggzj.presenter.live.ShortVideoFocusPresenter;
import com.ixsazo.ggzj.ui.common.GoodsDetailActivity;
import com.ixsazo.ggzj.ui.home.wall.MessageWallRedPacketPopup;
import com.ixsazo.ggzj.ui.live.LiveMsgListAdapter;
import com.ixsazo.ggzj.ui.live.liveroom.IMLVBLiveRoomListener;
import com.ixsazo.ggzj.ui.live.liveroom.MLVBLiveRoom;
import com.ixsazo.ggzj.ui.live.liveroom.MLVBLiveRoomImpl;
import com.ixsazo.ggzj.ui.live.liveroom.roomutil.commondef.AnchorInfo;
import com.ixsazo.ggzj.ui.live.liveroom.roomutil.commondef.AudienceInfo;
import com.ixsazo.ggzj.ui.live.liveroom.roomutil.commondef.MLVBCommonDef;
import com.ixsazo.ggzj.ui.live.view.AudienceEnterView;
import com.ixsazo.ggzj.ui.live.view.AvatarListView;
import com.ixsazo.ggzj.ui.live.view.LinkMicPopup;
import com.ixsazo.ggzj.ui.live.view.LiveAudienceInfoView;
import com.ixsazo.ggzj.ui.live.view.LiveAudienceListPopup;
import com.ixsazo.ggzj.ui.live.view.LiveGiftPopup;
import com.ixsazo.ggzj.ui.live.view.LiveGoodListPopup;
import com.ixsazo.ggzj.ui.live.view.LiveInputMsgDialog;
import com.ixsazo.ggzj.ui.live.view.LiveRechargePopup;
import com.ixsazo.ggzj.ui.live.view.LiveToolBarMorePopup;
import com.ixsazo.ggzj.ui.live.view.TextureVideoViewOutlineProvider;
import com.ixsazo.ggzj.ui.live.view.gift.AnimMessage;
import com.ixsazo.ggzj.ui.live.view.gift.LPAnimationManager;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.msg.TCChatEntity;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.msg.TCSimpleUserInfo;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.report.TCELKReportMgr;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.ui.ErrorDialogFragment;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.utils.TCUserMgr;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.utils.TCUtils;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.widget.TCSwipeAnimationController;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.widget.danmaku.TCDanmuMgr;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.widget.like.TCHeartLayout;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.widget.video.TCVideoView;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.widget.video.TCVideoViewMgr;
import com.ixsazo.ggzj.ui.main.live.LiveMsgAnimHelper;
import com.ixsazo.ggzj.ui.mine.wallet.WalletPayActivity;
import com.ixsazo.ggzj.utils.ShareHelper;
import com.ixsazo.ggzj.view.LikeLayout;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import master.flame.danmaku.controller.IDanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Module:   TCAudienceActivity
 * <p>
 * Function: 观众观看直播视频的界面，承载了 观看视频、交互消息 两个主要功能
 * <p>
 * 1. 观众观看直播视频取决于 MLVBLiveRoom 能力，
 * MLVBLiveRoom为观众加载了一个 videoView，观众只需要将该 videoView 添加到界面上，
 * 为了适应各种播放需求，TCVideoView为MLVBLiveRoom的videoView封装了一个layout
 * <p>
 * 2. 交互消息的传递主要基于 MLVBLiveRoom 提供的能力，
 * 此处观众可以实现发送 弹幕、点赞、发送文本消息 三种基本的消息交互
 */
public class TCAudienceActivity extends BaseActivity implements IMLVBLiveRoomListener, View.OnClickListener,
        LiveLikeContract.View, GetLiveBindGoodContract.View,IntoLiveRoomContract.View,
        SendGiftContract.View, GetLiveGiftListContract.View, CoinPriceListContract.View,
        GetMyCoinBalanceContract.View, ShortVideoFocusContract.View, GetShareLinkContract.View,
        GetLiveStatisticsDataContract.View, AudienceExitLiveContract.View, SendMessageWallRedPacketContract.View {
    private static final String TAG = TCAudienceActivity.class.getSimpleName();
    /**
     * Minimum gap between two link-mic requests: 3 * 1000 gives 3000 ms, compared against
     * mLastLinkMicTime inside the LinkMicPopup confirm block.
     */
    private static final long LINK_MIC_INTERVAL = 3 * 1000;

    /**
     * Bound to the main looper, so chat updates posted by notifyMsg touch the adapter on the UI
     * thread whatever thread called them; likeRunnable is also debounced on it, and onDestroy
     * clears every pending callback.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Toggled by showLog; the same value drives the player's log overlay, the button icon and the
     * video view manager's log display.
     */
    private boolean mShowLog;
    private TCSwipeAnimationController mTCSwipeAnimationController;
    private TCVideoViewMgr mVideoViewMgr;
    private RelativeLayout mControlLayer;
    private TCDanmuMgr mDanmuMgr;
    private IDanmakuView mDanmuView;
    private ImageView mBgImageView;
    private LiveMsgListAdapter liveMsgListAdapter;
    private RecyclerView chatRV;
    private TCHeartLayout mHeartLayout;
    private LikeLayout likeLayout;

    private View explainGoodLayout;
    /**
     * Set by startPlay as soon as enterRoom is issued and cleared by stopPlay; both methods use it
     * to avoid entering or leaving the room twice.
     */
    private boolean mPlaying = false;
    /**
     * Wall-clock milliseconds taken at the start of onCreate; onDestroy subtracts it from the
     * current time and divides by 1000 to report watch seconds.
     */
    private long mStartPlayPts;
    /**
     * Local audience tally seeded from the member_count extra, raised by one for this viewer in
     * initView and for each join message, lowered on quit messages but never below zero.
     */
    private long mCurrentAudienceCount;
    private TextView audienceCountText;
    /**
     * Local like tally seeded from the heart_count extra and raised by each accepted own tap and
     * each praise message from others.
     */
    private long mHeartCount;
    private AvatarListView avatarListView;
    private TextView goodCountText;

    private MLVBLiveRoom mLiveRoom;
    /**
     * Room id used to enter the room, to scope every presenter call and share link, and to drop
     * EventBus events for other rooms; onCreate overwrites the empty default with the group_id
     * extra.
     */
    private String mGroupId = "";
    private String mUserId = "";
    private String mNickname = "";
    private String mAvatar = "";
    private String mFileId = "";
    private String mTimeStamp = "";
    private String mCoverUrl = "";
    private String mTitle = "";
    private String mPusherId;
    private String mPusherNickname;
    private String mPusherAvatar;
    private TextView liveIdText;

    /**
     * Remote anchors currently being pulled; onAnchorEnter adds one per case-insensitive userID,
     * onDoAnchorExit removes it, and stopLinkMic clears the whole list.
     */
    private List<AnchorInfo> mPusherList = new ArrayList<>();
    private Button mBtnLinkMic;
    private Button mBtnSwitchCamera;
    /**
     * True only after joinAnchor succeeds and until stopLinkMic runs; it decides what the link-mic
     * button does and whether the camera can be switched.
     */
    private boolean mIsBeingLinkMic;
    /**
     * Time of the last link-mic request that passed the LINK_MIC_INTERVAL check; rejected taps
     * leave it unchanged.
     */
    private long mLastLinkMicTime;
    /**
     * Together with mNoticeToast, created lazily by showNoticeToast to repeat a waiting notice
     * every 3 seconds, and cancelled and nulled by hideNoticeToast.
     */
    private Timer mNoticeTimer;
    private Toast mNoticeToast;
    private LinearLayout liveGiftContainer;
    private ImageView showGiftImage;

    /**
     * One dialog instance for the whole activity; showErrorAndQuit checks isAdded so several error
     * callbacks in a row show it only once.
     */
    private ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();
    private TXCloudVideoView mTXCloudVideoView;
    private LiveInputMsgDialog mInputTextMsgDialog;
    /**
     * Created on the first like tap with init(2, 1); each tap is counted, sent and broadcast only
     * when canTrigger returns true.
     */
    private TCFrequeControl mLikeFrequeControl;
    private LiveAudienceInfoView audienceInfoView;
    private LiveMsgAnimHelper liveMsgAnimHelper;
    private AudienceEnterView audienceEnterView;
    private String location = "";

    private LiveLikePresenter liveLikePresenter;
    private GetLiveBindGoodPresenter liveBindGoodPresenter;
    private IntoLiveRoomPresenter intoLiveRoomPresenter;
    private SendGiftPresenter sendGiftPresenter;
    private GetLiveGiftListPresenter getGistListPresenter;
    private CoinPriceListPresenter coinPriceListPresenter;
    private GetMyCoinBalancePresenter coinBalancePresenter;
    private GetShareLinkPresenter sharePresenter;
    private ShortVideoFocusPresenter focusPresenter;
    private AudienceExitLivePresenter audienceExitLivePresenter;
    private GetLiveStatisticsDataPresenter liveStatisticsDataPresenter;
    private boolean isFocus;
    /**
     * Own likes tapped since the last flush; likeRunnable reads it, resets it to zero and sends
     * the batch.
     */
    private Integer selfClickLikeCount = 0;
    /**
     * Coin price list for the recharge popup; null until showLiveCoinList, and showRechargePopup
     * requests it again instead of opening while it is null.
     */
    private List<LiveCoinInfo> liveCoinList = null;

    /**
     * Debounced like flush: every accepted tap removes and reposts this runnable 2000 ms ahead, so
     * five taps each within two seconds of the previous one produce a single liveLike call with 5.
     * The count is copied and reset before the request, so taps made afterwards start a new batch.
     */
    private Runnable likeRunnable = new Runnable() {
        @Override
        public void run() {
            int likeNum = selfClickLikeCount;
            selfClickLikeCount = 0;

            Log.e("dev", "本次发送点赞数：" + likeNum);
            liveLikePresenter.liveLike(mGroupId, likeNum);
        }
    };

    /**
     * Both lists stay null until their presenter replies; the goods, gift and heart buttons use
     * null to mean the data must be requested first.
     */
    private List<LiveGoodInfo> liveGoodInfoList = null;
    private List<LiveGiftInfo> liveGiftInfoList = null;
    /**
     * Set once room statistics arrive, either pushed through EventBus or returned by
     * showLiveRoomData; after that onResume stops requesting statistics.
     */
    private boolean hasGetLiveStatisticsData = false;

    /**
     * Empty until showShareLink builds it; the share action requests the link again while it is
     * empty.
     */
    private String shareUrl = "";

    /**
     * Static, so it is shared by every instance and survives the activity; null until the first
     * balance reply, and showGift subtracts gift prices from it locally before the server
     * confirms.
     */
    public static Integer myCoinBalance;

    /**
     * The red-packet popup opened last; payment success callbacks and the wallet event dismiss
     * this instance.
     */
    private MessageWallRedPacketPopup redPacketPopup = null;
    private SendMessageWallRedPacketPresenter sendRedPacketPresenter;

    /**
     * Pay way chosen in the red-packet popup, remembered so showRedPacketPayInfo can pick the
     * payment branch when the server replies.
     */
    private String sendRedPacketPayWay = "";


    /**
     * Gift name to local GIF asset; showGift plays a full-screen animation only for names found
     * here, while other gifts get only the LPAnimationManager message.
     */
    private static HashMap<String, String> giftMap = new HashMap<>();

    static {
        giftMap.put("爱心", "file:///android_asset/gif_like.gif");
        giftMap.put("果汁", "file:///android_asset/gif_drink.gif");
        giftMap.put("玫瑰花", "file:///android_asset/gif_flower.gif");
        giftMap.put("气球", "file:///android_asset/gif_ballon.gif");
        giftMap.put("香吻", "file:///android_asset/gif_love.gif");
        giftMap.put("金项链", "file:///android_asset/gif_ring.gif");
        giftMap.put("跑车", "file:///android_asset/gif_car.gif");
    }

    /**
     * The intent extras are read before initView because initView uses the host name and avatar,
     * the cover URL and the follow flag; setListener runs after initView because it wires
     * listeners onto views that initView looks up.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mStartPlayPts = System.currentTimeMillis();

        // Theme and window features are applied before setContentView so the layout inflates with
        // them; requestWindowFeature after setContentView would throw.
        setTheme(R.style.BeautyTheme);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_audience);

        StatusBarUtil.setTransparent(this);//透明状态栏

        // Paired with unregister in onDestroy; the @Subscribe methods below receive room
        // statistics, explained-goods pushes and wallet payment results.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        mPusherId = intent.getStringExtra("pusher_id");
        mGroupId = intent.getStringExtra("group_id");
        mPusherNickname = intent.getStringExtra("pusher_name");
        mPusherAvatar = intent.getStringExtra("pusher_avatar");
        // Long.decode accepts decimal, 0x or # hex and leading-zero octal; a missing extra or a
        // bad value throws and is caught, leaving the counts at 0, and a failure on heart_count
        // also skips member_count because both share this try.
        try {
            mHeartCount = Long.decode(intent.getStringExtra("heart_count"));
            mCurrentAudienceCount = Long.decode(intent.getStringExtra("member_count"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        mFileId = intent.getStringExtra("file_id");
        mTimeStamp = intent.getStringExtra("timestamp");
        mTitle = intent.getStringExtra("room_title");

        mUserId = TCUserMgr.getInstance().getUserId();
        mNickname = TCUserMgr.getInstance().getNickname();
        mAvatar = TCUserMgr.getInstance().getAvatar();
        mCoverUrl = getIntent().getStringExtra("cover_pic");
        location = getIntent().getStringExtra("user_location");
        isFocus = getIntent().getBooleanExtra("isfocus", false);
        // After this line location is never null, whatever the intent carried.
        if (location == null) {
            location = "";
        }

        goodCountText = findViewById(R.id.goodCountText);
        liveIdText = findViewById(R.id.liveIdText);
        likeLayout = findViewById(R.id.likeLayout);
        explainGoodLayout = findViewById(R.id.explainGoodLayout);

        // Pool of TCVideoView slots; joinPusher takes the first one for the local camera,
        // onAnchorEnter applies one per remote anchor, and the exit paths recycle them by user id.
        mVideoViewMgr = new TCVideoViewMgr(this, null);

        // Falls back to the user id so the self profile and the own chat entries never carry an
        // empty name.
        if (TextUtils.isEmpty(mNickname)) {
            mNickname = mUserId;
        }

        // The flag extra picks MLVBLiveRoomImpl.sharedInstance, fed with the play URL, the host id
        // and a push URL, over the default MLVBLiveRoom.sharedInstance.
        boolean useCDNFirst = intent.getBooleanExtra("flag", false);
        if (useCDNFirst) {
            String playUrl = intent.getStringExtra("play_url");
            String pushUrl = intent.getStringExtra("pushUrl");
            mLiveRoom = MLVBLiveRoomImpl.sharedInstance(this, playUrl, intent.getStringExtra("pusher_id"), pushUrl);
        } else {
            mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        }

        initView();
        startPlay();

        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // With isLocal true showLikeCount leaves the view untouched, so the displayed count waits
        // for server statistics.
        showLikeCount(mHeartCount, true);


        setListener();


        // Every presenter takes this activity as its view and answers through the matching
        // Contract.View method further down.
        liveLikePresenter = new LiveLikePresenter(this, LiveModel.INSTANCE);
        liveBindGoodPresenter = new GetLiveBindGoodPresenter(this, LiveModel.INSTANCE);
        intoLiveRoomPresenter = new IntoLiveRoomPresenter(this, LiveModel.INSTANCE);
        sendGiftPresenter = new SendGiftPresenter(this, LiveModel.INSTANCE);
        getGistListPresenter = new GetLiveGiftListPresenter(this, LiveModel.INSTANCE);
        coinPriceListPresenter = new CoinPriceListPresenter(this, LiveModel.INSTANCE);
        coinBalancePresenter = new GetMyCoinBalancePresenter(this, LiveModel.INSTANCE);
        sharePresenter = new GetShareLinkPresenter(this, CommonModel.INSTANCE);
        focusPresenter = new ShortVideoFocusPresenter(this, LiveModel.INSTANCE);
        audienceExitLivePresenter = new AudienceExitLivePresenter(this, LiveModel.INSTANCE);
        liveStatisticsDataPresenter = new GetLiveStatisticsDataPresenter(this, LiveModel.INSTANCE);

        addPresenter(audienceExitLivePresenter);
        addPresenter(liveStatisticsDataPresenter);
        addPresenter(sharePresenter);
        addPresenter(focusPresenter);
        addPresenter(coinBalancePresenter);
        addPresenter(coinPriceListPresenter);
        addPresenter(getGistListPresenter);
        addPresenter(sendGiftPresenter);
        addPresenter(intoLiveRoomPresenter);
        addPresenter(liveBindGoodPresenter);
        addPresenter(liveLikePresenter);


        // Initial fetches whose replies fill liveGoodInfoList, liveGiftInfoList, liveCoinList,
        // myCoinBalance and shareUrl; getShareLink gets the same argument 4 that the share action
        // uses when retrying.
        liveBindGoodPresenter.getLiveBindGood(mGroupId);
        getGistListPresenter.getLiveGiftList();
        coinPriceListPresenter.getCoinPriceList();
        coinBalancePresenter.getMyCoinBalance();
        sharePresenter.getShareLink(4);

    }

    private void initView() {
        RelativeLayout rootView = (RelativeLayout) findViewById(R.id.audience_play_root);
        mTCSwipeAnimationController = new TCSwipeAnimationController(TCAudienceActivity.this);
        // Every touch on the root goes to the swipe controller, which animates mControlLayer set
        // just below; its return value decides whether the touch is consumed.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mTCSwipeAnimationController.processEvent(event);
            }
        });

        audienceEnterView = findViewById(R.id.audienceEnterView);
        liveGiftContainer = findViewById(R.id.giftContainer);
        showGiftImage = findViewById(R.id.showGiftImage);
        audienceCountText = findViewById(R.id.audienceCountText);

        // 动画浮层
        mControlLayer = (RelativeLayout) findViewById(R.id.anchor_rl_controllLayer);
        mTCSwipeAnimationController.setAnimationView(mControlLayer);

        mTXCloudVideoView = (TXCloudVideoView) findViewById(R.id.anchor_video_view);
        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);

        // 左下角消息列表
        chatRV = findViewById(R.id.chatRV);
        chatRV.setVisibility(View.VISIBLE);

        mHeartLayout = (TCHeartLayout) findViewById(R.id.heart_layout);

        avatarListView = (AvatarListView) findViewById(R.id.avatarListView);

        // 转屏等重建后沿用已恢复的输入框，让它的发送也接到本页
        Fragment restoredInput = getSupportFragmentManager().findFragmentByTag("InputDialog");
        // Whichever dialog is used, the send listener is attached again below, so text typed in a
        // restored dialog reaches this activity instead of a destroyed one.
        mInputTextMsgDialog = restoredInput instanceof LiveInputMsgDialog ? (LiveInputMsgDialog) restoredInput : new LiveInputMsgDialog(TCAudienceActivity.this);
        // Text from the input dialog goes to onTextSend with false, so it is sent as plain room
        // text rather than as a danmaku command.
        mInputTextMsgDialog.setOnTextSendListener(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String msg) {
                onTextSend(msg, false);
                return null;
            }
        });

        audienceInfoView = findViewById(R.id.liveAudienceInfoView);
        audienceInfoView.setAvatar(mPusherAvatar);
        audienceInfoView.setName(mPusherNickname);
        // A viewer who already follows the host never sees the follow button; otherwise
        // showFocusSuccess hides it after a successful follow.
        if (isFocus) {
            audienceInfoView.getFollowImage().setVisibility(View.GONE);
        }
        // Counts this viewer: a member_count of 10 becomes 11 here, although with isLocal true the
        // view itself does not change.
        showMemberCount(++mCurrentAudienceCount, true);

        // Starts with null data; notifyMsg appends entries and trims the list when it grows past
        // 1000.
        liveMsgListAdapter = new LiveMsgListAdapter(null);
        chatRV.setLayoutManager(new LinearLayoutManager(TCAudienceActivity.this));
        chatRV.setAdapter(liveMsgListAdapter);

        mDanmuView = (IDanmakuView) findViewById(R.id.anchor_danmaku_view);
        mDanmuView.setVisibility(View.VISIBLE);
        mDanmuMgr = new TCDanmuMgr(TCAudienceActivity.this);
        mDanmuMgr.setDanmakuView(mDanmuView);

        mBgImageView = (ImageView) findViewById(R.id.audience_background);
        mBgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mBtnLinkMic = (Button) findViewById(R.id.audience_btn_linkmic);
        mBtnLinkMic.setVisibility(View.VISIBLE);
        // While linked, the button asks to disconnect and then returns to plain playback;
        // otherwise it opens LinkMicPopup, whose confirm block throttles and starts the request.
        mBtnLinkMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsBeingLinkMic) {
                    PopupHelper.showConfirmDialog(TCAudienceActivity.this, "提示", "断开与主播的连麦？", "取消", "断开",
                            false, true,
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    stopLinkMic();
                                    // startPlay returns at once if mPlaying is still true, so this
                                    // call only re-enters the room when play has been stopped.
                                    startPlay();
                                    return null;
                                }
                            }, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    return null;
                                }
                            });
                } else {
                    LinkMicPopup linkMicPopup = new LinkMicPopup(TCAudienceActivity.this);
                    linkMicPopup.setConfirmBlock(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // The state is checked again when the popup is confirmed, so a confirm
                            // while linked disconnects instead of sending a second request.
                            if (!mIsBeingLinkMic) {
                                // 限制连麦请求的频率
                                long lastLinkMicTime = System.currentTimeMillis();
                                // With the last request at 10000 ms, a confirm at 12000 ms falls
                                // before 13000 and only shows a toast; one at 13000 ms or later is
                                // recorded and starts the request.
                                if (lastLinkMicTime < (mLastLinkMicTime + LINK_MIC_INTERVAL)) {
                                    ToastUtils.showShort("太频繁啦，休息一下！");
                                } else {
                                    mLastLinkMicTime = lastLinkMicTime;
                                    startLinkMic();
                                }
                            } else {
                                stopLinkMic();
                                startPlay();
                            }
                            return null;
                        }
                    });
                    new XPopup.Builder(TCAudienceActivity.this).asCustom(linkMicPopup).show();
                }
            }
        });


        // The blurred cover fills the background until enterRoom succeeds, where onSuccess hides
        // mBgImageView.
        TCUtils.blurBgPic(this, mBgImageView, mCoverUrl, R.mipmap.bg_default_live_cover);

        FrameLayout frameLayout = findViewById(R.id.frameLayout1);
        // The outline provider is built from 8 dp converted to pixels, and setClipToOutline makes
        // the frame's content follow that outline.
        frameLayout.setOutlineProvider(new TextureVideoViewOutlineProvider(DensityUtil.dip2px(this, 8)));
        frameLayout.setClipToOutline(true);


        // The red-packet presenter is created and registered inside setRedPacket rather than in
        // onCreate's presenter block.
        setRedPacket();
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }

        coinBalancePresenter.getMyCoinBalance();
        coinPriceListPresenter.getCoinPriceList();

        if (!hasGetLiveStatisticsData) {
            liveStatisticsDataPresenter.getLiveStatisticsData(mGroupId);
        }

        if (mLiveRoom != null) {
            mLiveRoom.audienceMute(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        likeLayout.onPause();

        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
        //后台时静音观众端
        if (mLiveRoom != null) {
            mLiveRoom.audienceMute(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: animations and listeners are released, pending handler work is dropped,
        // then the room is left and the exit reported before the video views are recycled and
        // link-mic is stopped.
        super.onDestroy();

        LPAnimationManager.release();
        audienceEnterView.release();

        EventBus.getDefault().unregister(this);

        // Drops a pending likeRunnable and queued chat posts, so likes tapped within the last 2000
        // ms before destruction are never sent to the server.
        mHandler.removeCallbacksAndMessages(null);

        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }
        stopPlay();
        // Reports the exit to the server whether or not stopPlay actually left the room.
        audienceExitLivePresenter.audienceExitLive(mGroupId);
        mVideoViewMgr.recycleVideoView();
        mVideoViewMgr = null;

        stopLinkMic();
        hideNoticeToast();

        // Integer division truncates: 95,999 ms of watching reports 95 seconds.
        long watchTime = (System.currentTimeMillis() - mStartPlayPts) / 1000;
        TCELKReportMgr.getInstance().reportELK("live_play_duration", TCUserMgr.getInstance().getUserId(), watchTime,
                "直播播放时长", null);
    }

    /**
     * Module:   startPlay
     * <p>
     * Function: 开始观看直播视频
     * <p>
     * 调用 MLVBLiveRoom.enterRoom 接口，传入 mTXCloudVideoView，
     * 进入房间后开始观看主播的视频，失败时提示直播已结束
     */
    private void startPlay() {
        // Repeated calls are no-ops until stopPlay clears mPlaying, which lets the link-mic paths
        // call startPlay without checking.
        if (mPlaying) {
            return;
        }

        // Profile and listener are set before enterRoom so the room callbacks during and after
        // entry reach this activity.
        mLiveRoom.setSelfProfile(mNickname, mAvatar);
        mLiveRoom.setListener(TCAudienceActivity.this);

        mLiveRoom.enterRoom(mGroupId, mTXCloudVideoView, new IMLVBLiveRoomListener.EnterRoomCallback() {

            @Override
            public void onError(int errCode, String errInfo) {
                // Any failure to enter is treated as an ended stream: play stops, the error dialog
                // opens and the result code 100 is set.
                showErrorAndQuit("直播已结束");
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), -10001L,
                        "进入LiveRoom失败", null);
            }

            @Override
            public void onSuccess() {
                // On entry the server is told, the cover is hidden, command 2 is broadcast so
                // others count this viewer, and the viewer's own entry animation and the safety
                // notice are shown.
                intoLiveRoomPresenter.intoLiveRoom(mGroupId);

                mBgImageView.setVisibility(View.GONE);
                mLiveRoom.sendRoomCustomMsg(String.valueOf(2), "", null);
                showAudienceEnterMsg(mNickname);
                showLiveTip();

                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), 10000L,
                        "进入LiveRoom成功", null);
            }
        });

        // Set synchronously rather than in onSuccess, so a second startPlay issued before the
        // callback also returns early.
        mPlaying = true;
    }

    /**
     * Module:   stopPlay
     * <p>
     * Function: 停止观看直播视频
     * <p>
     * 发送退出消息后调用 MLVBLiveRoom.exitRoom 接口停止观看视频，并移除监听
     */
    private void stopPlay() {
        // Only acts when playing and a room exists: broadcasts command 3 so others lower their
        // counts, leaves the room asynchronously, and detaches the listener so no further room
        // callbacks reach this activity.
        if (mPlaying) {
            if (mLiveRoom != null) {
                mLiveRoom.sendRoomCustomMsg(String.valueOf(3), "", null);
                mLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                        TXLog.w(TAG, "exit room error : " + errInfo);
                    }

                    @Override
                    public void onSuccess() {
                        TXLog.d(TAG, "exit room success ");
                    }
                });
                // Cleared before exitRoom reports back, so startPlay can run again immediately.
                mPlaying = false;
                mLiveRoom.setListener(null);
            }
        }

    }


    /**
     * Module:   startLinkMic
     * <p>
     * Function: 开始连麦
     * <p>
     * 1. checkRecordPermission，检测当前APP是否具有摄像头与录音权限
     * <p>
     * 2. 调用 mLiveRoom 的 requestJoinAnchor 接口，请求与主播连麦
     * <p>
     * 3. 接收连麦请求的回调
     * <p>
     * --onAccept 主播同意连麦
     * --onReject 主播拒绝了连麦请求
     * --onTimeOut 主播未在限定时间内响应
     */
    private void startLinkMic() {

        // A request while already linked is ignored.
        if (mIsBeingLinkMic) {
            return;
        }

        // onRequestPermissionsResult calls startLinkMic again for request code 100 once every
        // permission in the result is granted.
        if (TCUtils.checkRecordPermission(TCAudienceActivity.this) == false) {
            Toast.makeText(TCAudienceActivity.this, "请先打开摄像头与麦克风权限", Toast.LENGTH_LONG).show();
            return;
        }

        // Disabled while waiting; onReject, onTimeOut and onError re-enable it, while after
        // onAccept both joinAnchor callbacks in joinPusher do.
        mBtnLinkMic.setEnabled(false);
        // The notice repeats every 3 seconds until hideNoticeToast runs, which each of the four
        // callbacks below does.
        showNoticeToast("等待主播接受......");

        mLiveRoom.requestJoinAnchor("", new IMLVBLiveRoomListener.RequestJoinAnchorCallback() {
            @Override
            public void onAccept() {
                hideNoticeToast();
                Toast.makeText(TCAudienceActivity.this, "主播接受了您的连麦请求，开始连麦", Toast.LENGTH_SHORT).show();
                joinPusher();
            }

            @Override
            public void onReject(String reason) {
                mBtnLinkMic.setEnabled(true);
                hideNoticeToast();
                if (!TextUtils.isEmpty(reason)) {
                    ToastUtils.showShort(reason);
                }
                // mIsBeingLinkMic is only set after joinAnchor succeeds, so resetting it here
                // keeps the state consistent even though it should already be false.
                mIsBeingLinkMic = false;
                mBtnLinkMic.setBackgroundResource(R.mipmap.ic_live_linkmic);
            }

            @Override
            public void onTimeOut() {
                mBtnLinkMic.setEnabled(true);
                mBtnLinkMic.setBackgroundResource(R.mipmap.ic_live_linkmic);
                hideNoticeToast();
                Toast.makeText(TCAudienceActivity.this, "连麦请求超时，主播没有做出回应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int errCode, String errInfo) {
                Toast.makeText(TCAudienceActivity.this, "连麦请求发生错误，" + errInfo, Toast.LENGTH_SHORT).show();
                hideNoticeToast();
                mBtnLinkMic.setEnabled(true);
                mBtnLinkMic.setBackgroundResource(R.mipmap.ic_live_linkmic);
            }
        });
    }

    /**
     * Module:   joinPusher
     * <p>
     * Function: 主播接受连麦后开启本地预览、设置美颜，并调用 mLiveRoom 的 joinAnchor 接口加入连麦
     */
    private void joinPusher() {
        // The first room view is marked used and tagged with this user's id, so
        // recycleVideoView(mUserId) in stopLinkMic or the error path frees it later.
        TCVideoView videoView = mVideoViewMgr.getFirstRoomView();
        videoView.setUsed(true);
        videoView.userID = mUserId;

        // The local preview starts before joinAnchor, so the camera shows while the join is still
        // pending.
        mLiveRoom.startLocalPreview(true, videoView.videoView);

        mLiveRoom.setCameraMuteImage(BitmapFactory.decodeResource(getResources(), R.mipmap.pause_publish));

        // A fresh BeautyParams carries its default fields, which are applied one by one to the
        // room's beauty manager.
        BeautyParams params = new BeautyParams();
        mLiveRoom.getBeautyManager().setBeautyStyle(params.mBeautyStyle);
        mLiveRoom.getBeautyManager().setBeautyLevel(params.mBeautyLevel);
        mLiveRoom.getBeautyManager().setWhitenessLevel(params.mWhiteLevel);
        mLiveRoom.getBeautyManager().setRuddyLevel(params.mRuddyLevel);

        // When joining fails mIsBeingLinkMic is still false, so stopLinkMic returns at once; that
        // is why the preview stop and view recycling are repeated explicitly here.
        mLiveRoom.joinAnchor(new IMLVBLiveRoomListener.JoinAnchorCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                stopLinkMic();
                mLiveRoom.stopLocalPreview();
                if (mVideoViewMgr != null) {
                    mVideoViewMgr.recycleVideoView(mUserId);
                }
                mBtnLinkMic.setEnabled(true);
                mIsBeingLinkMic = false;
                mBtnLinkMic.setBackgroundResource(R.mipmap.ic_live_linkmic);
                Toast.makeText(TCAudienceActivity.this, "连麦失败：" + errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                mBtnLinkMic.setEnabled(true);
                // From here on stopLinkMic performs its full teardown, and the more popup's camera
                // switch becomes active.
                mIsBeingLinkMic = true;
                if (mBtnSwitchCamera != null) {
                    mBtnSwitchCamera.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Module:   stopLinkMic
     * <p>
     * Function: 停止连麦
     * <p>
     * 1. 停止本地预览
     * <p>
     * 2. 调用 mLiveRoom 的 quitJoinAnchor 接口，结束连麦
     * <p>
     * 3. 按钮恢复可用状态，回收本地画面
     */
    private void stopLinkMic() {
        // Does nothing unless linked, so onDestroy, onRoomDestroy and onKickoutJoinAnchor can call
        // it without checking first.
        if (!mIsBeingLinkMic) {
            return;
        }

        // Cleared before the teardown so any call made during it returns early.
        mIsBeingLinkMic = false;

        // 重置加麦按钮
        if (mBtnLinkMic != null) {
            mBtnLinkMic.setEnabled(true);
            mBtnLinkMic.setBackgroundResource(R.mipmap.ic_live_linkmic);
        }

        if (mBtnSwitchCamera != null) {
            mBtnSwitchCamera.setVisibility(View.INVISIBLE);
        }


        mLiveRoom.stopLocalPreview();

        // The quit result is ignored; the button and views are reset without waiting for it.
        mLiveRoom.quitJoinAnchor(new IMLVBLiveRoomListener.QuitAnchorCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
            }

            @Override
            public void onSuccess() {
            }
        });

        // Frees only this viewer's own video view but empties the whole anchor list.
        if (mVideoViewMgr != null) {
            mVideoViewMgr.recycleVideoView(mUserId);
            mPusherList.clear();
        }
    }

    //MLVBLiveRoomListener 接口回调

    /**
     * Module:   onAnchorEnter
     * <p>
     * Function: 主播进入房间回调
     * <p>
     * 1）新连麦的主播加入房间，申请空闲 TXCloudVideoView
     * <p>
     * 2）将这个 TCVideoViewLayout 分配给这个pusher的大画面
     * <p>
     * 3）再调用 MLVBLiveRoom 的 startRemoteView 方法，将pusher的大画面视频流与 view 进行绑定
     * <p>
     * 之后您就可以在这个 TCVideoViewLayout 之中看到你想要展示的 pusher 画面了
     */
    @Override
    public void onAnchorEnter(final AnchorInfo pusherInfo) {
        // Anchors without an info object or a user id are ignored, since both the view pool and
        // the list are keyed by userID.
        if (pusherInfo == null || pusherInfo.userID == null) {
            return;
        }

        // applyVideoView returning null leaves this anchor neither displayed nor added to
        // mPusherList.
        final TCVideoView videoView = mVideoViewMgr.applyVideoView(pusherInfo.userID);
        if (videoView == null) {
            return;
        }

        // Duplicates are matched case-insensitively, so ids "Abc" and "abc" count as one anchor.
        if (mPusherList != null) {
            boolean bExisted = false;
            for (AnchorInfo anchorInfo : mPusherList) {
                if (pusherInfo.userID.equalsIgnoreCase(anchorInfo.userID)) {
                    bExisted = true;
                    break;
                }
            }
            if (!bExisted) {
                mPusherList.add(pusherInfo);
            }
        }

        videoView.startLoading();
        // A play error removes the anchor through onDoAnchorExit, freeing its view; player events
        // are forwarded to report for the ELK codes.
        mLiveRoom.startRemoteView(pusherInfo, videoView.videoView, new IMLVBLiveRoomListener.PlayCallback() {
            @Override
            public void onBegin() {
                videoView.stopLoading(false);
            }

            @Override
            public void onError(int errCode, String errInfo) {
                videoView.stopLoading(false);
                onDoAnchorExit(pusherInfo);
            }

            @Override
            public void onEvent(int event, Bundle extraData) {
                TCAudienceActivity.this.report(event);
            }
        });
    }

    /**
     * Module:   onAnchorExit
     * <p>
     * Function: 主播退房回调
     * <p>
     * 这个回调意味着此用户在这个房间的直播已经结束了
     * <p>
     * 一个常见的处理是，用户收到这个消息后，调用 MLVBLiveRoom 的 stopRemoteView，来停止画面拉流
     */
    @Override
    public void onAnchorExit(AnchorInfo pusherInfo) {
        onDoAnchorExit(pusherInfo);
    }

    /**
     * Removes the first case-insensitive match from the list, then stops the remote stream and
     * recycles its view; pusherInfo.userID must be non-null here.
     */
    private void onDoAnchorExit(AnchorInfo pusherInfo) {
        if (mPusherList != null) {
            Iterator<AnchorInfo> iterator = mPusherList.iterator();
            while (iterator.hasNext()) {
                AnchorInfo anchorInfo = iterator.next();
                if (pusherInfo.userID.equalsIgnoreCase(anchorInfo.userID)) {
                    iterator.remove();
                    break;
                }
            }
        }

        mLiveRoom.stopRemoteView(pusherInfo);
        mVideoViewMgr.recycleVideoView(pusherInfo.userID);
    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo pusherInfo, String reason) {

    }

    @Override
    public void onKickoutJoinAnchor() {
        // Uses the application context for the toast, then resets the link-mic state through
        // stopLinkMic.
        Toast.makeText(getApplicationContext(), "不好意思，主播断开了和您的连接", Toast.LENGTH_LONG).show();
        stopLinkMic();
    }

    @Override
    public void onRequestRoomPK(AnchorInfo pusherInfo) {

    }

    @Override
    public void onQuitRoomPK(AnchorInfo pusherInfo) {

    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {
    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {

    }

    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userID, userName, userAvatar);
        handleTextMsg(userInfo, message);
    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userID, userName, userAvatar);
        // cmd must be a decimal integer string; numbers outside 1 to 6 reach the default branch
        // and are ignored.
        int nCmd = Integer.valueOf(cmd);
        // 1 文本, 2 进入直播, 3 退出直播, 4 点赞, 5 弹幕, 6 礼物
        switch (nCmd) {
            case 1:
                handleTextMsg(userInfo, message);
                break;
            case 2:
                handleAudienceJoinMsg(userInfo);
                break;
            case 3:
                handleAudienceQuitMsg(userInfo);
                break;
            case 4:
                handlePraiseMsg(userInfo);
                break;
            case 5:
                handleDanmuMsg(userInfo, message);
                break;
            case 6:
                handleGiftMsg(userInfo, message);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRoomDestroy(String roomID) {
        // Ends any link-mic session before showing the ended dialog and leaving the room.
        stopLinkMic();
        showErrorAndQuit("直播已结束");
    }

    @Override
    public void onError(int errCode, String errInfo, Bundle extraInfo) {
        // -7: 被踢下线
        if (errCode == -7) {
            TCUtils.showKickOut(TCAudienceActivity.this);
        } else {
            showErrorAndQuit("直播已结束");
        }
    }

    @Override
    public void onDebugLog(String log) {
        Log.d(TAG, log);
    }

    /**
     * Raises the local tally, e.g. from 11 to 12, posts a type-1 notice, and plays the entry
     * animation using the nickname or, when that is empty, the user id.
     */
    public void handleAudienceJoinMsg(TCSimpleUserInfo userInfo) {
        showMemberCount(++mCurrentAudienceCount, true);

        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        String name;
        if (TextUtils.isEmpty(userInfo.nickname)) {
            name = userInfo.userid;
            entity.setContent(userInfo.userid);
        } else {
            name = userInfo.nickname;
            entity.setContent(userInfo.nickname);
        }
        entity.setType(1);
        notifyMsg(entity);

        showAudienceEnterMsg(name);
    }

    public void handleAudienceQuitMsg(TCSimpleUserInfo userInfo) {
        // The tally never goes below zero; an extra quit message only logs.
        if (mCurrentAudienceCount > 0) {
            mCurrentAudienceCount--;
        } else {
            Log.d(TAG, "接受多次退出请求，目前人数为负数");
        }
        showMemberCount(mCurrentAudienceCount, true);

        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.nickname)) {
            entity.setContent(userInfo.userid + "退出直播");
        } else {
            entity.setContent(userInfo.nickname + "退出直播");
        }
        entity.setType(2);
    }

    /**
     * Plays a floating heart and raises mHeartCount; with isLocal true the displayed like count is
     * not changed.
     */
    public void handlePraiseMsg(TCSimpleUserInfo userInfo) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.nickname)) {
            entity.setContent(userInfo.userid + "点了个赞");
        } else {
            entity.setContent(userInfo.nickname + "点了个赞");
        }
        if (mHeartLayout != null) {
            mHeartLayout.addFavor();
        }
        showLikeCount(++mHeartCount, true);
        entity.setType(1);
    }

    /**
     * A danmaku appears both as a chat line and in the danmaku view.
     */
    public void handleDanmuMsg(TCSimpleUserInfo userInfo, String danmuMsg) {
        handleTextMsg(userInfo, danmuMsg);

        if (mDanmuMgr != null) {
            mDanmuMgr.addDanmu(userInfo.avatar, userInfo.nickname, danmuMsg);
        }
    }

    public void handleTextMsg(TCSimpleUserInfo userInfo, String msg) {
        TCChatEntity entity = new TCChatEntity();
        // Lines from mPusherId are labelled as the host; userInfo.userid must be non-null for
        // equals to work.
        if (userInfo.userid.equals(mPusherId)) {
            entity.setSenderName("主播");
        } else {
            entity.setSenderName(userInfo.nickname);
        }
        entity.setContent(msg);
        entity.setType(0);

        notifyMsg(entity);
    }

    private void notifyMsg(final TCChatEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Past 1000 items the list is cut from the head down to 900 before the append: at
                // 1001 items the 101 oldest are dropped, and the new entry makes 901.
                if (liveMsgListAdapter.getItemCount() > 1000) {
                    List<TCChatEntity> itemList = liveMsgListAdapter.getData();
                    while (itemList.size() > 900) {
                        itemList.remove(0);
                    }
                    liveMsgListAdapter.notifyDataSetChanged();
                }
                liveMsgListAdapter.addData(entity);
                // Scrolls to the last index so the newest message stays visible.
                chatRV.scrollToPosition(liveMsgListAdapter.getItemCount() - 1);
            }
        });
    }

    /**
     * Module:  ErrorDialogFragment
     * <p>
     * Function: 停止观看并显示错误信息提示框
     */
    private void showErrorAndQuit(String errorMsg) {
        // Stops play and sets result code 100 with the message under activity_result, so the
        // caller can read why the room closed.
        stopPlay();
        Intent mIntent = new Intent();
        mIntent.putExtra("activity_result", errorMsg);
        this.setResult(100, mIntent);

        // The dialog is added only once and not while finishing; commitAllowingStateLoss lets the
        // transaction commit even after the state has been saved.
        if (!mErrDlgFragment.isAdded() && !this.isFinishing()) {
            Bundle args = new Bundle();
            args.putString("errorMsg", errorMsg);
            mErrDlgFragment.setArguments(args);
            mErrDlgFragment.setCancelable(false);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(mErrDlgFragment, "loading");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                Intent intent = new Intent();
                // The result excludes this viewer and is floored at zero: a tally of 12 returns
                // 11, and 1 or less returns 0.
                long memberCount = mCurrentAudienceCount - 1;
                intent.putExtra("member_count", memberCount > 0 ? memberCount : 0);
                intent.putExtra("heart_count", mHeartCount);
                intent.putExtra("pusher_id", mPusherId);
                // RESULT_CANCELED is what the back button returns, with the counts and host id in
                // the extras.
                setResult(RESULT_CANCELED, intent);

                stopPlay();
                finish();
                break;
            case R.id.btn_like:
                // The heart animation plays on every tap, but only taps that pass canTrigger are
                // counted, sent and broadcast.
                if (mHeartLayout != null) {
                    mHeartLayout.addFavor();
                }
                if (mLikeFrequeControl == null) {
                    mLikeFrequeControl = new TCFrequeControl();
                    mLikeFrequeControl.init(2, 1);
                }
                if (mLikeFrequeControl.canTrigger()) {
                    // Each accepted tap adds to the batch and reschedules the flush 2000 ms ahead,
                    // while the room field "praise" and the command 4 broadcast are updated per
                    // tap.
                    selfClickLikeCount += 1;
                    mHandler.removeCallbacks(likeRunnable);
                    mHandler.postDelayed(likeRunnable, 2000);

                    showLikeCount(++mHeartCount, true);
                    mLiveRoom.setCustomInfo(MLVBCommonDef.CustomFieldOp.INC, "praise", 1, null);
                    mLiveRoom.sendRoomCustomMsg(String.valueOf(4), "", null);
                }
                break;
            case R.id.btn_log:
                showLog();
                break;
            case R.id.btn_message_input:
                showInputMsgDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Flips mShowLog and applies it to the player log, the button background and the video view
     * manager.
     */
    private void showLog() {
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
        mVideoViewMgr.showLog(mShowLog);
    }

    private void showInputMsgDialog() {
        if (mInputTextMsgDialog != null) {
            // Toggles the dialog; the tag "InputDialog" is the one initView looks up to reuse a
            // restored dialog.
            if (mInputTextMsgDialog.isAdded()) {
                mInputTextMsgDialog.dismiss();
            } else {
                mInputTextMsgDialog.show(getSupportFragmentManager(), "InputDialog");
            }
        }
    }

    public void onTextSend(String msg, boolean isCustomMsg) {
        // Empty text is ignored, and text over 160 UTF-8 bytes is rejected: 53 characters of three
        // bytes each (159 bytes) pass, 54 (162 bytes) do not.
        if (msg.length() == 0)
            return;
        try {
            int length = msg.getBytes("utf8").length;
            if (length > 160) {
                Toast.makeText(TCAudienceActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        //IM文本消息显示
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(mNickname);
        entity.setContent(msg);
        entity.setType(0);

        notifyMsg(entity);

        //弹幕消息，以自定义消息发送
        if (isCustomMsg) {
            if (mDanmuMgr != null) {
                mDanmuMgr.addDanmu(mAvatar, mNickname, msg);
            }

            mLiveRoom.sendRoomCustomMsg(String.valueOf(5), msg, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    Log.w(TAG, "sendRoomDanmuMsg error: " + errInfo);
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "sendRoomDanmuMsg success");
                }
            });
        }
        //普通文本消息
        else {
            mLiveRoom.sendRoomTextMsg(msg, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    Log.d(TAG, "sendRoomTextMsg error:");
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "sendRoomTextMsg success:");
                }
            });
        }
    }

    private void showNoticeToast(String message) {
        // The toast is reused and its text replaced; each call schedules another repeating task,
        // so two calls without hideNoticeToast in between show the toast twice per period.
        if (mNoticeToast == null) {
            mNoticeToast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
        }
        if (mNoticeTimer == null) {
            mNoticeTimer = new Timer();
        }
        mNoticeToast.setText(message);
        // Zero delay and a 3000 ms period: the notice shows at once and again every 3 seconds
        // until cancelled.
        mNoticeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mNoticeToast.show();
            }
        }, 0, 3000);
    }

    private void hideNoticeToast() {
        // Both objects are nulled after cancelling, because a cancelled Timer cannot schedule
        // again and showNoticeToast must create fresh ones.
        if (mNoticeToast != null) {
            mNoticeToast.cancel();
            mNoticeToast = null;
        }
        if (mNoticeTimer != null) {
            mNoticeTimer.cancel();
            mNoticeTimer = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled, and a single denied permission returns without
        // retrying the link-mic request.
        if (requestCode == 100) {
            for (int ret : grantResults) {
                if (PackageManager.PERMISSION_GRANTED != ret) {
                    return;
                }
            }
            startLinkMic();
        }
    }

    // 上报拉流播放事件
    private void report(int event) {
        // Maps player event codes to ELK result codes: 2003 becomes 0, and -2301 to -2306 become
        // -1 to -6; any other event is not reported.
        switch (event) {
            case 2003:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(),
                        0L, "视频播放成功", null);
                break;
            case -2301:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(),
                        -1L, "网络断连,且经多次重连抢救无效,可以放弃治疗,更多重试请自行重启播放", null);
                break;
            case -2302:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(),
                        -2L, "获取加速拉流地址失败", null);
                break;
            case -2303:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(),
                        -3L, "播放文件不存在", null);
                break;
            case -2304:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(),
                        -4L, "H265解码失败", null);
                break;
            case -2305:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(),
                        -5L, "HLS解码Key获取失败", null);
                break;
            case -2306:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(),
                        -6L, "获取点播文件信息失败", null);
                break;
            default:
                break;
        }
    }


    private void showLikeCount(long count, boolean isLocal) {
        // Only server values, passed with isLocal false, reach the view; local increments update
        // the field without redrawing.
        if (!isLocal) {
            audienceInfoView.setCount(count);
        }
    }

    private void showMemberCount(long count, boolean isLocal) {
        // Same rule as showLikeCount: only non-local counts from server statistics change the
        // text.
        if (!isLocal) {
            audienceCountText.setText(String.valueOf(count));
        }
    }

    private void showAudienceEnterMsg(String msg) {
        audienceEnterView.addData(msg);
    }

    private void showLiveTip() {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("");
        entity.setContent("欢迎来到直播间！示例平台严禁未成年人进行直播或打赏，请大家共同遵守、监督。直播间内严禁出现违法违规、低俗色情、吸烟酗酒等内容，若有违规行为请及时举报。如主播在直播过程中以陪玩、送礼等方式进行诱导打赏、私下交易，请谨慎判断，以防人身或财产损失。请大家注意财产安全，谨防私下转账，谨防上当受骗。");
        // Type 4 marks the notice for the adapter; it is posted once after entering the room.
        entity.setType(4);

        notifyMsg(entity);
    }

    private void setListener() {
        // The animation manager is bound to the gift container here and released in onDestroy.
        LPAnimationManager.init(this);
        LPAnimationManager.addGiftContainer(liveGiftContainer);

        avatarListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives the count as currently displayed, which reflects server
                // statistics rather than the local tally.
                String count = audienceCountText.getText().toString();
                new XPopup.Builder(TCAudienceActivity.this)
                        .asCustom(new LiveAudienceListPopup(mGroupId, count, TCAudienceActivity.this))
                        .show();
            }
        });
        audienceInfoView.getFollowImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success showFocusSuccess hides this button and broadcasts the follow.
                focusPresenter.shortVideoFocus(mPusherId);
            }
        });

        findViewById(R.id.goodsImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap while the goods list is null only requests it; a later tap opens
                // the popup once showLiveBindGoodList has filled the list.
                if (liveGoodInfoList == null) {
                    liveBindGoodPresenter.getLiveBindGood(mGroupId);
                } else {
                    LiveGoodListPopup popup = new LiveGoodListPopup(TCAudienceActivity.this, liveGoodInfoList, false);
                    popup.setExplainBlock(new Function1<LiveGoodInfo, Unit>() {
                        @Override
                        public Unit invoke(LiveGoodInfo goodInfo) {
                            // Asking for an explanation sends an ordinary chat line naming the
                            // item's sort number and name, e.g. item 3 named Tea.
                            String msg = "请求讲解" + goodInfo.getSort() + "号商品：" + goodInfo.getName();
                            onTextSend(msg, false);
                            return null;
                        }
                    });
                    new XPopup.Builder(TCAudienceActivity.this)
                            .asCustom(popup)
                            .show();
                }


            }
        });

        findViewById(R.id.giftImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gift popup needs both the gift list and the balance; each missing piece is
                // requested instead, and the next tap opens the popup.
                if (liveGiftInfoList == null) {
                    getGistListPresenter.getLiveGiftList();
                } else {
                    if (myCoinBalance == null) {
                        coinBalancePresenter.getMyCoinBalance();
                    } else {
                        LiveGiftPopup popup = new LiveGiftPopup(TCAudienceActivity.this, liveGiftInfoList);
                        popup.setSendGiftBlock(new Function1<LiveGiftInfo, Unit>() {
                            @Override
                            public Unit invoke(LiveGiftInfo giftInfo) {
                                showGift(giftInfo);
                                return null;
                            }
                        });
                        popup.setRechargeBlock(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                showRechargePopup();
                                return null;
                            }
                        });
                        new XPopup.Builder(TCAudienceActivity.this)
                                .asCustom(popup)
                                .show();
                    }
                }
            }
        });

        findViewById(R.id.toolBarMoreLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveToolBarMorePopup popup = new LiveToolBarMorePopup(TCAudienceActivity.this);
                popup.setShareBlock(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Without a share URL the tap only requests the link again; the cover
                        // falls back to an empty string when mCoverUrl is null.
                        if (!TextUtils.isEmpty(shareUrl)) {
                            String coverImage = mCoverUrl == null ? "" : mCoverUrl;
                            ShareHelper.Companion.showShareDialog(TCAudienceActivity.this,
                                    shareUrl,
                                    mPusherNickname + "正在示例平台做精彩直播",
                                    mTitle,
                                    coverImage,
                                    new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            return null;
                                        }
                                    });
                        } else {
                            sharePresenter.getShareLink(4);
                        }
                        return null;
                    }
                });
                popup.setSwitchBlock(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Switching cameras only applies while linked, since the camera runs only
                        // then.
                        if (mIsBeingLinkMic) {
                            mLiveRoom.switchCamera();
                        }
                        return null;
                    }
                });
                popup.setMIsBeingLinkMic(mIsBeingLinkMic);
                new XPopup.Builder(TCAudienceActivity.this).asCustom(popup).show();
            }
        });

        findViewById(R.id.loveImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastDoubleClick()) {
                    return;
                }

                // The heart button sends the gift named 爱心 through showGift, so the same balance
                // check applies; with no such gift nothing happens.
                if (liveGiftInfoList == null || liveGiftInfoList.size() <= 0) return;

                for (LiveGiftInfo info : liveGiftInfoList) {
                    if ("爱心".equals(info.getName())) {
                        showGift(info);
                        break;
                    }
                }

            }
        });

        likeLayout.setOnLikeListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Likes from likeLayout become clicks on btn_like, so they share the throttle, the
                // batching and the broadcast.
                findViewById(R.id.btn_like).performClick();
                return null;
            }
        });
        audienceCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = audienceCountText.getText().toString();
                new XPopup.Builder(TCAudienceActivity.this)
                        .asCustom(new LiveAudienceListPopup(mGroupId, count, TCAudienceActivity.this))
                        .show();
            }
        });
    }

    private void showRechargePopup() {

        // Without a price list the tap only requests it, so the user must trigger the recharge
        // again.
        if (liveCoinList == null) {
            coinPriceListPresenter.getCoinPriceList();
        } else {
            LiveRechargePopup popup = new LiveRechargePopup(TCAudienceActivity.this, liveCoinList);
            new XPopup.Builder(TCAudienceActivity.this)
                    .asCustom(popup)
                    .show();
        }
    }

    private void showGift(LiveGiftInfo info) {
        // Nothing at all happens when the balance or the price is unknown. With a balance of 50
        // and a price of 66 the user gets an error and the recharge popup; with 100 the gift is
        // sent and the local balance drops to 34 until showSendGiftSuccess refreshes it.
        if (myCoinBalance != null && info.getCoin() != null) {
            if (myCoinBalance < info.getCoin()) {
                showError("广告币不足，请充值!");
                showRechargePopup();
            } else {
                sendGiftPresenter.sendGift(mGroupId, info.getId() == null ? "" : info.getId());
                // The count is set to 1 before serialising, so receivers animate one gift.
                info.setNum(1);
                String infoStr = GsonUtil.toJson(info);
                mLiveRoom.sendRoomCustomMsg(String.valueOf(6), infoStr, null);

                LPAnimationManager.addAnimalMessage(new AnimMessage(UserManager.INSTANCE.getNickName(),
                        UserManager.INSTANCE.getUserAvatar(),
                        1,
                        info.getName(),
                        info.getImageUrl()));

                myCoinBalance -= info.getCoin();
                // Only names found in giftMap play the full-screen GIF; other gifts stop after the
                // animation message.
                String url = giftMap.get(info.getName());
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                showGiftImage.setVisibility(View.VISIBLE);
                RequestOptions requestOptions = new RequestOptions();
                Glide.with(this)
                        .load(url)
                        .apply(requestOptions)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Only GIF resources are limited to one loop and hide the image
                                // when they finish; returning false lets Glide place the resource
                                // into the view as usual.
                                if (resource instanceof GifDrawable) {
                                    GifDrawable gifDrawable = (GifDrawable) resource;
                                    gifDrawable.setLoopCount(1);
                                    gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);
                                            Log.e("dev", "礼物动画播放结束了");
                                            showGiftImage.setVisibility(View.GONE);
                                        }
                                    });
                                }
                                return false;
                            }
                        })
                        .into(showGiftImage);
            }
        }
    }

    private void handleGiftMsg(TCSimpleUserInfo userInfo, String giftStr) {

        // If parsing yields null the raw string stands in as the name, but only a parsed gift
        // queues an animation, with a missing count treated as 1.
        LiveGiftInfo giftInfo = GsonUtil.fromJson(giftStr, LiveGiftInfo.class);
        String giftName = giftInfo == null ? giftStr : giftInfo.getName();

        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.nickname);
        entity.setContent("送出礼物：" + giftName);
        entity.setType(0);

        AnimMessage anim;
        if (giftInfo != null) {
            anim = new AnimMessage(userInfo.nickname, userInfo.avatar, giftInfo.getNum() == null ? 1 : giftInfo.getNum(), giftName, giftInfo.getImageUrl());
            LPAnimationManager.addAnimalMessage(anim);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {

    }

    @Override
    public void showLiveLikeSuccess() {
        Log.e("dev", "本次点赞数已经提交成功");
    }

    @Override
    public void showLiveBindGoodList(PageInfo<LiveGoodInfo> info) {
        // A null page is ignored; otherwise its list must be non-null, since its size goes
        // straight to the goods counter.
        if (info == null) return;

        List<LiveGoodInfo> list = info.getList();
        liveGoodInfoList = list;
        goodCountText.setText(String.valueOf(list.size()));
    }

    @Override
    public void showLiveGiftList(List<LiveGiftInfo> info) {
        liveGiftInfoList = info;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartCountChangeEvent(LiveGroupInfo event) {
        Log.e("dev", "收到示例平台后台发送的系统消息" + event);

        // Events without a group id are applied to this room; events for another room are dropped.
        if (!TextUtils.isEmpty(event.getGroupId())) {
            String groupId = event.getGroupId();
            if (!groupId.equals(mGroupId)) {
                Log.e("dev", "不是当前直播间的系统消息，忽略");
                return;
            }
        }

        showLikeCount(event.getLikeCount(), false);
        showMemberCount(event.getViewCount(), false);
        if (!event.getUserList().isEmpty()) {
            avatarListView.setData(event.getUserList());
        }


        // Marks statistics as received so onResume stops requesting them.
        hasGetLiveStatisticsData = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveGoodInfoEvent(LiveGoodInfo event) {
        //进入直播间订阅的消息
        Log.e("dev", "收到示例平台后台发送的讲解商品消息" + event);

        if (!TextUtils.isEmpty(event.getGroupId())) {
            String groupId = event.getGroupId();
            if (!groupId.equals(mGroupId)) {
                Log.e("dev", "不是当前直播间的系统消息，忽略");
                return;
            }
        }

        // Any event for this room refreshes the bound goods list, whether or not an item is being
        // explained.
        liveBindGoodPresenter.getLiveBindGood(mGroupId);

        try {
            // A null flag counts as 0, which hides the panel; only 1 shows it.
            Integer isExplain = event.isExplain() == null ? 0 : event.isExplain();
            if (isExplain == 1) {
                explainGoodLayout.setVisibility(View.VISIBLE);
                ImageView imageView = findViewById(R.id.explainImageView);
                TextView nameText = findViewById(R.id.explainNameText);
                TextView priceText = findViewById(R.id.explainPriceText);
                TextView buyText = findViewById(R.id.explainBuyText);

                GlideHelper.loadImage(TCAudienceActivity.this, imageView, event.getImageUrl());
                nameText.setText(event.getName());

                Long countdown = event.getCountdown();

                // A countdown over 1000 shows the promotion price, e.g. 5000; otherwise a non-zero
                // surface price such as 99.0 shows as ￥99.0, and zero or null falls back to the
                // negotiable text.
                if (countdown != null && countdown > 1000L) {
                    priceText.setText("￥" + event.getPromotionPrice());
                } else {
                    if (event.getSurfacePrice() != null && event.getSurfacePrice() != 0.0) {
                        priceText.setText("￥" + event.getSurfacePrice());
                    } else {
                        priceText.setText("价格面议");
                    }
                }

                buyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsDetailActivity.Companion.startActivity(TCAudienceActivity.this, event.getId(), false);
                    }
                });
            } else {
                explainGoodLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showIntoLiveRoom() {
        Log.e("dev", "调用进入直播接车成功");
    }

    @Override
    public void showSendGiftSuccess() {
        // Replaces the balance that showGift lowered locally with the server value, and refreshes
        // prices too.
        coinBalancePresenter.getMyCoinBalance();
        coinPriceListPresenter.getCoinPriceList();
        Log.e("dev", "发送礼物成功");
    }

    @Override
    public void showLiveCoinList(List<LiveCoinInfo> list) {
        this.liveCoinList = list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletPaySuccessEvent(WalletPaySuccessEvent event) {
        // Any wallet payment result refreshes balance and prices; only a success dismisses the
        // red-packet popup.
        coinBalancePresenter.getMyCoinBalance();
        coinPriceListPresenter.getCoinPriceList();

        if (event.isPaySuccess()) {
            if (redPacketPopup != null) {
                redPacketPopup.dismiss();
            }
        }
    }

    @Override
    public void showMyCoinBalance(int data) {
        // Writes the static field, so the value is visible to other instances of this activity
        // too.
        myCoinBalance = data;
    }

    @Override
    public void showFocusSuccess() {
        ToastUtils.showShort("关注成功");
        // The event carries the host id so other subscribers can update their follow state.
        EventBus.getDefault().post(new LiveFocusSuccessEvent(mPusherId));
        audienceInfoView.getFollowImage().setVisibility(View.GONE);
    }

    @Override
    public void showAudienceExit() {

    }

    @Override
    public void showShareLink(ShareLinkInfo data) {
        if (data != null) {
            // The share URL is the returned link with mGroupId appended directly.
            shareUrl = data.getLiveShareLink() + mGroupId;
        }
    }

    @Override
    public void showLiveRoomData(LiveGroupInfo event) {
        if (event != null) {

            // Statistics fetched on request get exactly the same handling as pushed ones,
            // including the room filter and the received flag.
            onCartCountChangeEvent(event);
        }
    }


    private void setRedPacket() {
        sendRedPacketPresenter = new SendMessageWallRedPacketPresenter(this, HomeModel.INSTANCE);
        addPresenter(sendRedPacketPresenter);
        ImageView grabRedPacketImage = findViewById(R.id.grabRedPacketImage);
        GlideHelper.loadImage(this, grabRedPacketImage, "file:///android_asset/ic_grab_red_packet.gif");
        grabRedPacketImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is created on each click and stored so payment callbacks can dismiss
                // the one on screen.
                redPacketPopup = new MessageWallRedPacketPopup(TCAudienceActivity.this);
                redPacketPopup.setSendRedPacketBlock(new Function4<Double, Integer, String, String, Unit>() {
                    @Override
                    public Unit invoke(Double amount, Integer count, String wishing, String payWay) {
                        // The pay way is stored before the request because the reply in
                        // showRedPacketPayInfo carries no pay way of its own.
                        sendRedPacketPayWay = payWay;
                        sendRedPacketPresenter.sendRedPacket(amount, count, wishing, sendRedPacketPayWay);
                        return null;
                    }
                });
                new XPopup.Builder(TCAudienceActivity.this).asCustom(redPacketPopup).show();
            }
        });
    }

    @Override
    public void showRedPacketPayInfo(PayInfo data) {
        // Substring checks run in order, "wx" first and then "zfb"; a value containing both takes
        // the first branch, and anything else pays from the wallet.
        if (sendRedPacketPayWay.contains("wx")) {
            doWxPay(data);
        } else if (sendRedPacketPayWay.contains("zfb")) {
            doAliPay(data);
        } else {
            doWalletPay(data);
        }
    }

    private void doWalletPay(PayInfo data) {
        // All three wallet fields must be present; otherwise only an error is shown.
        if (data.getGgzj() != null
                && data.getGgzj().getAmount() != null
                && data.getGgzj().getSign() != null) {
            WalletPayActivity.Companion.startActivity(this, data.getGgzj().getAmount(), data.getGgzj().getSign());
        } else {
            showError("数据出错！");
        }
    }

    private void doWxPay(PayInfo result) {
        // The four fields from getWxInfo go to PayManager; success dismisses the red-packet popup,
        // while cancel and failure only show a toast.
        PayManager.getInstance().doWxPay(this,
                result.getWxInfo().getPrepayId(),
                result.getWxInfo().getNonceStr(),
                result.getWxInfo().getTimeStamp(),
                result.getWxInfo().getSign(),
                new PayManager.OnPayResultListener() {
                    @Override
                    public void onPaySuccess() {
                        ToastUtils.showShort("支付成功");
                        if (redPacketPopup != null) {
                            redPacketPopup.dismiss();
                        }
                    }

                    @Override
                    public void onPayCancel() {
                        ToastUtils.showShort("取消支付了");
                    }

                    @Override
                    public void onPayFailure(int code) {
                        ToastUtils.showShort("支付失败:" + code);
                    }
                });

    }

    private void doAliPay(PayInfo result) {
        // Passes the order info string to PayManager and handles the result the same way as the
        // branch above.
        PayManager.getInstance().doAliPay(this, result.getOrderInfo(), new PayManager.OnPayResultListener() {
            @Override
            public void onPaySuccess() {
                ToastUtils.showShort("支付成功");
                if (redPacketPopup != null) {
                    redPacketPopup.dismiss();
                }
            }

            @Override
            public void onPayCancel() {
                ToastUtils.showShort("取消支付了");
            }

            @Override
            public void onPayFailure(int code) {
                ToastUtils.showShort("支付失败:" + code);
            }
        });
    }
}
