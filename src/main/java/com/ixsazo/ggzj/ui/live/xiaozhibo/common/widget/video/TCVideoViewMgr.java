/*
 * Builds one TCVideoView per slot found in the activity's layout and hands slots to user ids on
 * demand. applyVideoView reuses the slot already holding an id, else claims the first unused one.
 * The recycle methods free slots by id or all at once, and showLog passes its flag to the video
 * view of each used slot. Apply and both recycles lock the manager; getFirstRoomView and showLog
 * do not.
 */
package com.ixsazo.ggzj.ui.live.xiaozhibo.common.widget.video;

import android.app.Activity;
import android.widget.Button;

import com.ixsazo.ggzj.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面上的连麦小窗（video_player1..3）：按用户分配和回收
 */
public class TCVideoViewMgr {
    private final List<TCVideoView> views = new ArrayList<>();

    public TCVideoViewMgr(Activity activity, TCVideoView.OnRoomViewListener listener) {
        int[][] ids = {
                {R.id.video_player1, R.id.btn_kick_out1, R.id.loading_background1, R.id.loading_imageview1},
                {R.id.video_player2, R.id.btn_kick_out2, R.id.loading_background2, R.id.loading_imageview2},
                {R.id.video_player3, R.id.btn_kick_out3, R.id.loading_background3, R.id.loading_imageview3}};
        for (int[] id : ids) {
            TXCloudVideoView video = activity.findViewById(id[0]);
            // Slots whose video view is missing from the layout are skipped, so the list may hold
            // fewer than three.
            if (video != null) {
                views.add(new TCVideoView(video, (Button) activity.findViewById(id[1]),
                        activity.findViewById(id[2]), activity.findViewById(id[3]), listener));
            }
        }
    }

    /** 给 id 分配一个小窗（已有则返回原来的），没有空闲的返回 null */
    public synchronized TCVideoView applyVideoView(String id) {
        if (id == null) {
            return null;
        }
        for (TCVideoView view : views) {
            // Case-insensitive, and a null or empty userID never matches. Example: with slots A,
            // B, C all free, "u1" takes A, "U1" again returns A, and "u2" takes B.
            if (id.equalsIgnoreCase(view.userID)) {
                return view;
            }
        }
        for (TCVideoView view : views) {
            if (!view.isUsed()) {
                view.setUsed(true);
                view.userID = id;
                return view;
            }
        }
        return null;
    }

    public synchronized void recycleVideoView(String id) {
        for (TCVideoView view : views) {
            if (view.userID != null && view.userID.equalsIgnoreCase(id)) {
                view.setUsed(false);
            }
        }
    }

    public synchronized void recycleVideoView() {
        for (TCVideoView view : views) {
            view.setUsed(false);
        }
    }

    public TCVideoView getFirstRoomView() {
        return views.isEmpty() ? null : views.get(0);
    }

    public void showLog(boolean show) {
        for (TCVideoView view : views) {
            if (view.isUsed()) {
                view.videoView.showLog(show);
            }
        }
    }
}
