/*
 * Keeps one process-wide room session, scheduled on a main-thread Handler. enterRoom loads the
 * backlog to find the highest seq. poll then fetches messages after lastSeq every POLL_INTERVAL,
 * until the room stops being live or exitRoom clears roomId. Each new message goes through
 * deliver, which routes it to the listener or to the pending join callback, while send posts text,
 * custom and link-mic commands. Each request captures its room id and compares it with
 * enteringRoomId or roomId, so replies for a room that was left are dropped.
 */
package com.ixsazo.ggzj.ui.live.liveroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ixsazo.commonlib.network.JsonCallback;
import com.ixsazo.commonlib.network.ResponseData;
import com.ixsazo.ggzj.data.live.LiveGroupInfo;
import com.ixsazo.ggzj.data.live.LiveRoomMsg;
import com.ixsazo.ggzj.data.live.LiveRoomMsgList;
import com.ixsazo.ggzj.model.LiveModel;
import com.ixsazo.ggzj.ui.live.liveroom.roomutil.commondef.AnchorInfo;
import com.ixsazo.ggzj.ui.live.liveroom.roomutil.commondef.MLVBCommonDef;
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.utils.TCUserMgr;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间的实现：房间消息和状态经后台收发（发送即存入房间，进房后每秒拉取新消息和房间状态，
 * 状态变化以 LiveGroupInfo 经 EventBus 发出）。推流、拉流和美颜是设备能力，这里只记录被要求的操作。
 * 连麦的请求、应答、加入、退出和踢出也是房间消息，命令以 "linkmic:" 开头，不交给监听者。
 */
public class MLVBLiveRoomImpl extends MLVBLiveRoom {
    private static final String TAG = "MLVBLiveRoomImpl";
    /**
     * Polls are chained from onFinish, so this one second counts from the end of one request to
     * the start of the next.
     */
    private static final long POLL_INTERVAL = 1000;
    /**
     * Ten seconds for a link-mic request to be answered before onTimeOut fires.
     */
    private static final long JOIN_TIMEOUT = 10 * 1000;
    private static MLVBLiveRoomImpl instance;

    /**
     * Main looper, so the poll and timeout runnables run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private IMLVBLiveRoomListener listener;
    /**
     * Empty strings rather than null, because both are sent with every message.
     */
    private String selfName = "";
    private String selfAvatar = "";
    private String roomId;
    // 正在进入的房间；进房应答前已退出时为 null，迟到的应答不再进房
    private String enteringRoomId;
    /**
     * Highest message seq seen so far; only messages with a larger seq are delivered.
     */
    private long lastSeq;
    /**
     * Last room state posted; equals decides whether a new post is needed.
     */
    private LiveGroupInfo lastState;
    private String playUrl;
    private String pushUrl;
    /**
     * previewing and frontCamera together decide what enableTorch returns.
     */
    private boolean previewing;
    private boolean frontCamera = true;
    /**
     * At most one pending link-mic request, cleared by a matching response, the timeout or
     * exitRoom.
     */
    private IMLVBLiveRoomListener.RequestJoinAnchorCallback joinCallback;

    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            poll();
        }
    };

    private final Runnable joinTimeout = new Runnable() {
        @Override
        public void run() {
            // The null check makes a timeout that fires after an answer or exit do nothing.
            if (joinCallback != null) {
                joinCallback.onTimeOut();
                joinCallback = null;
            }
        }
    };

    /**
     * Creates the instance on the first call; synchronized so that two threads cannot create two
     * instances.
     */
    public static synchronized MLVBLiveRoomImpl sharedInstance(Context context) {
        if (instance == null) {
            instance = new MLVBLiveRoomImpl();
        }
        return instance;
    }

    /**
     * Overwrites the urls on the shared instance at each call; pusherId is only logged.
     */
    public static MLVBLiveRoomImpl sharedInstance(Context context, String playUrl, String pusherId, String pushUrl) {
        MLVBLiveRoomImpl room = sharedInstance(context);
        room.playUrl = playUrl;
        room.pushUrl = pushUrl;
        TXLog.d(TAG, "room of " + pusherId + " play " + playUrl + " push " + pushUrl);
        return room;
    }

    @Override
    public void setListener(IMLVBLiveRoomListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelfProfile(String userName, String avatarURL) {
        // Null becomes an empty string, so send always passes a non-null name and avatar.
        selfName = userName == null ? "" : userName;
        selfAvatar = avatarURL == null ? "" : avatarURL;
    }

    @Override
    public void createRoom(String roomID, String roomInfo, final IMLVBLiveRoomListener.CreateRoomCallback callback) {
        // createRoom is enterRoom without a view, and on success the anchor side gets the room id
        // back.
        final String id = roomID;
        enterRoom(roomID, null, new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                callback.onError(errCode, errInfo);
            }

            @Override
            public void onSuccess() {
                TXLog.d(TAG, "push " + pushUrl + " to room " + id);
                callback.onSuccess(id);
            }
        });
    }

    @Override
    public void enterRoom(final String roomID, TXCloudVideoView view, final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        // Set before the request, so a later enterRoom or exitRoom changes it and this reply is
        // then ignored.
        enteringRoomId = roomID;
        LiveModel.INSTANCE.getRoomMsgList(roomID, 0, new JsonCallback<ResponseData<LiveRoomMsgList>>(new TypeToken<ResponseData<LiveRoomMsgList>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<LiveRoomMsgList> data) {
                // For example, if enterRoom(A) is followed by enterRoom(B) before A answers, A's
                // reply sees B here and returns without calling A's callback.
                if (!roomID.equals(enteringRoomId)) {
                    return;
                }
                // Three cases share this path. A failed response passes on the server message. A
                // successful response with no result, or a room that is not live, reports the live
                // as ended.
                if (!data.isSuccess() || data.getResult() == null || !data.getResult().getLiving()) {
                    callback.onError(-1, data.isSuccess() ? "直播已结束" : data.getErrmsg());
                    return;
                }
                roomId = roomID;
                // Starts after the newest backlog message, so history is not delivered as new. For
                // backlog seqs 3, 7 and 5, lastSeq ends at 7 and the first poll asks from 7.
                lastSeq = 0;
                for (LiveRoomMsg msg : data.getResult().getList()) {
                    lastSeq = Math.max(lastSeq, msg.getSeq());
                }
                // Cleared so the first poll posts the room state even if it equals the previous
                // room's state.
                lastState = null;
                TXLog.d(TAG, "play " + playUrl + " of room " + roomID);
                callback.onSuccess();
                // Polling starts only after the caller has been told of success.
                handler.postDelayed(pollRunnable, POLL_INTERVAL);
            }

            @Override
            public void onError(int errcode, String errmsg) {
                // Network errors reach the callback even if enteringRoomId has since changed.
                callback.onError(errcode, errmsg);
            }
        });
    }

    @Override
    public void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback callback) {
        // Removing both runnables stops polling and the join timeout. Clearing roomId also makes
        // an in-flight poll reply return without delivering or rescheduling.
        handler.removeCallbacks(pollRunnable);
        handler.removeCallbacks(joinTimeout);
        joinCallback = null;
        enteringRoomId = null;
        roomId = null;
        previewing = false;
        // Always reports success; nothing is sent to the server.
        callback.onSuccess();
    }

    private void poll() {
        // Captured so the reply can tell whether this is still the current room.
        final String id = roomId;
        if (id == null) {
            return;
        }
        LiveModel.INSTANCE.getRoomMsgList(id, lastSeq, new JsonCallback<ResponseData<LiveRoomMsgList>>(new TypeToken<ResponseData<LiveRoomMsgList>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<LiveRoomMsgList> data) {
                // A failed or stale reply delivers nothing. onFinish still decides on its own
                // whether to reschedule.
                if (!id.equals(roomId) || !data.isSuccess() || data.getResult() == null) {
                    return;
                }
                LiveRoomMsgList result = data.getResult();
                for (LiveRoomMsg msg : result.getList()) {
                    // Relies on rising seq order. With lastSeq 5 and a list 6, 8, both are
                    // delivered and lastSeq ends at 8. A repeated seq is skipped.
                    if (msg.getSeq() > lastSeq) {
                        lastSeq = msg.getSeq();
                        deliver(msg);
                    }
                }
                // The final batch is delivered before the room is reported destroyed. Clearing
                // roomId stops onFinish from rescheduling.
                if (!result.getLiving()) {
                    roomId = null;
                    if (listener != null) {
                        listener.onRoomDestroy(id);
                    }
                    return;
                }
                // LiveGroupInfo.equals decides whether the state changed, and a null room leaves
                // lastState as it is.
                if (result.getRoom() != null && !result.getRoom().equals(lastState)) {
                    lastState = result.getRoom();
                    EventBus.getDefault().post(lastState);
                }
            }

            @Override
            public void onFinish() {
                // Reschedules only while the same room is still current.
                if (id.equals(roomId)) {
                    handler.postDelayed(pollRunnable, POLL_INTERVAL);
                }
            }
        });
    }

    private void deliver(LiveRoomMsg msg) {
        String self = TCUserMgr.getInstance().getUserId();
        String cmd = msg.getCmd() == null ? "" : msg.getCmd();
        String text = msg.getMsg() == null ? "" : msg.getMsg();
        // 自己发的消息已在本地显示
        if (listener == null || self.equals(msg.getUserId())) {
            return;
        }
        AnchorInfo sender = new AnchorInfo(msg.getUserId(), msg.getUserName());
        // An empty or null cmd is plain chat. Commands starting with linkmic: are handled here,
        // and anything else is passed on as custom.
        switch (cmd) {
            case "":
                listener.onRecvRoomTextMsg(roomId, msg.getUserId(), msg.getUserName(), msg.getUserAvatar(), text);
                break;
            case "linkmic:request":
                listener.onRequestJoinAnchor(sender, text);
                break;
            case "linkmic:response":
                // text: 被应答者|1 同意 0 拒绝|原因
                String[] parts = text.split("\\|", 3);
                // Only a response naming this user settles the pending request; responses for
                // other users are ignored.
                if (joinCallback != null && parts.length == 3 && self.equals(parts[0])) {
                    handler.removeCallbacks(joinTimeout);
                    // Any value other than "1" counts as a rejection.
                    if ("1".equals(parts[1])) {
                        joinCallback.onAccept();
                    } else {
                        joinCallback.onReject(parts[2]);
                    }
                    joinCallback = null;
                }
                break;
            case "linkmic:join":
                listener.onAnchorEnter(sender);
                break;
            case "linkmic:quit":
                listener.onAnchorExit(sender);
                break;
            case "linkmic:kick":
                // Only the user whose id equals the whole text is told; others get no event.
                if (self.equals(text)) {
                    listener.onKickoutJoinAnchor();
                }
                break;
            default:
                listener.onRecvRoomCustomMsg(roomId, msg.getUserId(), msg.getUserName(), msg.getUserAvatar(), cmd, text);
                break;
        }
    }

    /**
     * Requires an entered room. callback may be null, as the link-mic senders pass it.
     */
    private void send(String cmd, String message, final IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        if (roomId == null) {
            if (callback != null) {
                callback.onError(-1, "未进入直播间");
            }
            return;
        }
        // cmd is empty for plain text, and a null message is sent as an empty string.
        LiveModel.INSTANCE.sendRoomMsg(roomId, cmd, message == null ? "" : message, selfName, selfAvatar, new JsonCallback<ResponseData<Object>>() {
            @Override
            public void onSuccess(ResponseData<Object> data) {
                if (callback == null) {
                    return;
                }
                if (data.isSuccess()) {
                    callback.onSuccess();
                } else {
                    // A reply that arrives but is not successful passes its own code and message
                    // to the callback.
                    callback.onError(data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onError(int errcode, String errmsg) {
                if (callback != null) {
                    callback.onError(errcode, errmsg);
                }
            }
        });
    }

    @Override
    public void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        send("", message, callback);
    }

    @Override
    public void sendRoomCustomMsg(String cmd, String message, final IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        // Adapts the custom callback to the one send takes, keeping null as null.
        send(cmd, message, callback == null ? null : new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                callback.onError(errCode, errInfo);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void setCustomInfo(MLVBCommonDef.CustomFieldOp op, String key, Object value, final IMLVBLiveRoomListener.SetCustomInfoCallback callback) {
        if (roomId == null) {
            if (callback != null) {
                callback.onError(-1, "未进入直播间");
            }
            return;
        }
        // op is sent by its enum name, for example INC.
        LiveModel.INSTANCE.setRoomCustomInfo(roomId, op.name(), key, value, new JsonCallback<ResponseData<Object>>() {
            @Override
            public void onSuccess(ResponseData<Object> data) {
                if (callback != null && data.isSuccess()) {
                    callback.onSuccess();
                } else if (callback != null) {
                    callback.onError(data.getErrcode(), data.getErrmsg());
                }
            }

            @Override
            public void onError(int errcode, String errmsg) {
                if (callback != null) {
                    callback.onError(errcode, errmsg);
                }
            }
        });
    }

    @Override
    public void audienceMute(boolean mute) {
        // Only logs; no audio state changes.
        TXLog.d(TAG, "mute " + mute);
    }

    @Override
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        // Only flags are set and logged; the view is not used.
        this.frontCamera = frontCamera;
        previewing = true;
        TXLog.d(TAG, "preview, front camera " + frontCamera);
    }

    @Override
    public void stopLocalPreview() {
        previewing = false;
        TXLog.d(TAG, "stop preview");
    }

    @Override
    public void setCameraMuteImage(Bitmap bitmap) {
        TXLog.d(TAG, "camera mute image " + bitmap);
    }

    @Override
    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    @Override
    public void switchCamera() {
        frontCamera = !frontCamera;
        TXLog.d(TAG, "front camera " + frontCamera);
    }

    /** 闪光灯只在预览后置摄像头时可用 */
    @Override
    public boolean enableTorch(boolean enable) {
        TXLog.d(TAG, "torch " + enable);
        // For example, after startLocalPreview(false) this returns true. After a later
        // switchCamera it returns false, whatever enable is.
        return previewing && !frontCamera;
    }

    @Override
    public void requestJoinAnchor(String reason, IMLVBLiveRoomListener.RequestJoinAnchorCallback callback) {
        // A new request replaces the previous callback without notifying it and restarts the
        // ten-second timer.
        joinCallback = callback;
        handler.removeCallbacks(joinTimeout);
        handler.postDelayed(joinTimeout, JOIN_TIMEOUT);
        // No callback is passed, so a failed send surfaces only as a timeout.
        send("linkmic:request", reason, null);
    }

    @Override
    public void responseJoinAnchor(String userID, boolean agree, String reason) {
        // For example, ("u1", false, "busy") sends u1|0|busy, which deliver splits on the
        // requester's side.
        send("linkmic:response", userID + "|" + (agree ? "1" : "0") + "|" + reason, null);
    }

    @Override
    public void joinAnchor(final IMLVBLiveRoomListener.JoinAnchorCallback callback) {
        send("linkmic:join", "", new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                callback.onError(errCode, errInfo);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void quitJoinAnchor(IMLVBLiveRoomListener.QuitAnchorCallback callback) {
        // Success is reported at once, without waiting for the send.
        send("linkmic:quit", "", null);
        callback.onSuccess();
    }

    @Override
    public void kickoutJoinAnchor(String userID) {
        // The target recognises the kick only when this text equals its user id.
        send("linkmic:kick", userID, null);
    }

    @Override
    public void startRemoteView(AnchorInfo anchorInfo, TXCloudVideoView view, IMLVBLiveRoomListener.PlayCallback callback) {
        TXLog.d(TAG, "play " + anchorInfo.userID);
        // onBegin is called synchronously; no video is started and the view is not used.
        callback.onBegin();
    }

    @Override
    public void stopRemoteView(AnchorInfo anchorInfo) {
        TXLog.d(TAG, "stop play " + anchorInfo.userID);
    }
}
