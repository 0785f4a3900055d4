/*
 * Abstract room API. sharedInstance always returns the single MLVBLiveRoomImpl, so every caller
 * shares one room state, listener and profile. A room is entered with enterRoom or createRoom.
 * After that, messages and link-mic calls work until exitRoom clears it. setSelfProfile sets the
 * name and avatar that are sent with each later message.
 */
package com.ixsazo.ggzj.ui.live.liveroom;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixsazo.ggzj.ui.live.liveroom.roomutil.commondef.AnchorInfo;
import com.ixsazo.ggzj.ui.live.liveroom.roomutil.commondef.MLVBCommonDef;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 直播间：进房观看、开播推流、房间消息和观众连麦
 */
public abstract class MLVBLiveRoom {

    public static MLVBLiveRoom sharedInstance(Context context) {
        // Unlike the four-argument overload in the implementation, this does not set the play or
        // push url.
        return MLVBLiveRoomImpl.sharedInstance(context);
    }

    public abstract void setListener(IMLVBLiveRoomListener listener);

    public abstract void setSelfProfile(String userName, String avatarURL);

    /** 主播开播：进入 roomID 这个已创建的直播间并推流 */
    public abstract void createRoom(String roomID, String roomInfo, IMLVBLiveRoomListener.CreateRoomCallback callback);

    /**
     * view may be null, as createRoom passes it. The callback gets an error unless the room is
     * reported live.
     */
    public abstract void enterRoom(String roomID, TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback);

    /**
     * In the implementation this always succeeds. It stops polling, drops any pending join request
     * and cancels an entry still in progress.
     */
    public abstract void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback callback);

    public abstract void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback callback);

    public abstract void sendRoomCustomMsg(String cmd, String message, IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback);

    /**
     * op tells whether value replaces or adjusts the field; the enum name is what gets sent.
     */
    public abstract void setCustomInfo(MLVBCommonDef.CustomFieldOp op, String key, Object value, IMLVBLiveRoomListener.SetCustomInfoCallback callback);

    public abstract void audienceMute(boolean mute);

    public abstract void startLocalPreview(boolean frontCamera, TXCloudVideoView view);

    public abstract void stopLocalPreview();

    public abstract void setCameraMuteImage(Bitmap bitmap);

    public abstract TXBeautyManager getBeautyManager();

    public abstract void switchCamera();

    public abstract boolean enableTorch(boolean enable);

    /**
     * Only one request is tracked at a time, so a second call replaces the first callback.
     */
    public abstract void requestJoinAnchor(String reason, IMLVBLiveRoomListener.RequestJoinAnchorCallback callback);

    /**
     * Encoded as userID|1 or userID|0 followed by |reason. For example, ("u1", true, "ok") sends
     * u1|1|ok.
     */
    public abstract void responseJoinAnchor(String userID, boolean agree, String reason);

    public abstract void joinAnchor(IMLVBLiveRoomListener.JoinAnchorCallback callback);

    /**
     * The implementation reports success at once, without waiting for the message to be sent.
     */
    public abstract void quitJoinAnchor(IMLVBLiveRoomListener.QuitAnchorCallback callback);

    public abstract void kickoutJoinAnchor(String userID);

    public abstract void startRemoteView(AnchorInfo anchorInfo, TXCloudVideoView view, IMLVBLiveRoomListener.PlayCallback callback);

    public abstract void stopRemoteView(AnchorInfo anchorInfo);
}
