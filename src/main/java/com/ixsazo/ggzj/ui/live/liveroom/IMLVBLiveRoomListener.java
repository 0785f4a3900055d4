/*
 * Declares the room-event listener that MLVBLiveRoom.setListener takes, plus one nested callback
 * interface for each asynchronous room call. In MLVBLiveRoomImpl, events come from polled room
 * messages. Plain and custom messages, link-mic commands and the end of the live all map onto the
 * methods here. The nested callbacks report the outcome of a single request each.
 */
package com.ixsazo.ggzj.ui.live.liveroom;

import android.os.Bundle;

import com.ixsazo.ggzj.ui.live.liveroom.roomutil.commondef.AnchorInfo;
import com.ixsazo.ggzj.ui.live.liveroom.roomutil.commondef.AudienceInfo;

/**
 * 直播间事件回调（MLVBLiveRoom.setListener）以及各接口的结果回调
 */
public interface IMLVBLiveRoomListener {
    void onError(int errCode, String errMsg, Bundle extraInfo);

    void onDebugLog(String log);

    /**
     * MLVBLiveRoomImpl calls this when a poll finds the room no longer live; polling for that room
     * has already stopped.
     */
    void onRoomDestroy(String roomID);

    /**
     * In MLVBLiveRoomImpl this is raised for a linkmic:join message from another user, with the
     * sender's id and name.
     */
    void onAnchorEnter(AnchorInfo anchorInfo);

    /**
     * Raised for a linkmic:quit message from another user.
     */
    void onAnchorExit(AnchorInfo anchorInfo);

    void onAudienceEnter(AudienceInfo audienceInfo);

    void onAudienceExit(AudienceInfo audienceInfo);

    /**
     * reason is the text the requester sent with linkmic:request.
     */
    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    /**
     * Called only when a linkmic:kick message names the current user's id.
     */
    void onKickoutJoinAnchor();

    void onRequestRoomPK(AnchorInfo anchorInfo);

    void onQuitRoomPK(AnchorInfo anchorInfo);

    /**
     * Plain messages with an empty command; the current user's own messages are not delivered
     * back.
     */
    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    /**
     * Receives every command that is not handled as link-mic traffic.
     */
    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    interface CreateRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess(String roomID);
    }

    interface EnterRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface ExitRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomTextMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomCustomMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SetCustomInfoCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * In MLVBLiveRoomImpl, at most one of onAccept, onReject or onTimeOut follows a request.
     * exitRoom or a newer request can clear it first.
     */
    interface RequestJoinAnchorCallback {
        void onAccept();

        void onReject(String reason);

        void onTimeOut();

        void onError(int errCode, String errInfo);
    }

    interface JoinAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface QuitAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * MLVBLiveRoomImpl.startRemoteView only calls onBegin.
     */
    interface PlayCallback {
        void onBegin();

        void onError(int errCode, String errInfo);

        void onEvent(int event, Bundle param);
    }
}
