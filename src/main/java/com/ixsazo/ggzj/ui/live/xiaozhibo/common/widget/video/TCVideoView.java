/*
 * Wraps one co-streaming slot: a video view, a kick button and two loading views, plus the userID
 * of whoever holds it. setUsed shows or hides the video and, on release, clears loading and resets
 * userID to empty. startLoading and stopLoading switch between the loading views and the kick
 * button. The slot starts hidden and unused.
 */
package com.ixsazo.ggzj.ui.live.xiaozhibo.common.widget.video;

import android.view.View;
import android.widget.Button;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 连麦小窗：视频视图、加载中背景和踢出按钮，userID 为占用者
 */
public class TCVideoView {
    public TXCloudVideoView videoView;
    public String userID;
    private final View loadingBkg;
    private final View loadingImg;
    private final Button kickButton;
    private boolean used;

    public interface OnRoomViewListener {
        void onKickUser(String userID);
    }

    public TCVideoView(TXCloudVideoView view, Button button, View loadingBkg, View loadingImg, final OnRoomViewListener listener) {
        this.videoView = view;
        this.kickButton = button;
        this.loadingBkg = loadingBkg;
        this.loadingImg = loadingImg;
        videoView.setVisibility(View.GONE);
        kickButton.setVisibility(View.INVISIBLE);
        // Hides itself first, then reports the slot's current userID, so the listener gets the id
        // held at click time.
        kickButton.setOnClickListener(v -> {
            kickButton.setVisibility(View.INVISIBLE);
            if (listener != null) {
                listener.onKickUser(userID);
            }
        });
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
        videoView.setVisibility(used ? View.VISIBLE : View.GONE);
        if (!used) {
            stopLoading(false);
            // Reset to empty rather than null; TCVideoViewMgr matches ids with equalsIgnoreCase,
            // which never matches a non-empty id against an empty one.
            userID = "";
        }
    }

    public void startLoading() {
        kickButton.setVisibility(View.INVISIBLE);
        loadingBkg.setVisibility(View.VISIBLE);
        loadingImg.setVisibility(View.VISIBLE);
    }

    /** showKickButton：主播端可踢出连麦者 */
    public void stopLoading(boolean showKickButton) {
        kickButton.setVisibility(showKickButton ? View.VISIBLE : View.INVISIBLE);
        loadingBkg.setVisibility(View.GONE);
        loadingImg.setVisibility(View.GONE);
    }
}
