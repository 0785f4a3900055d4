/*
 * Holds a danmaku view and a paused flag that together gate addDanmu: it logs the nickname and
 * content only while a view is set and not paused. destroy drops the view, so later calls do
 * nothing until setDanmakuView runs again.
 */
package com.ixsazo.ggzj.ui.live.xiaozhibo.common.widget.danmaku;

import android.content.Context;
import android.util.Log;

import master.flame.danmaku.controller.IDanmakuView;

/**
 * 弹幕：把弹幕交给弹幕视图绘制（绘制由弹幕库完成，这里只记录）
 */
public class TCDanmuMgr {
    private IDanmakuView danmakuView;
    private boolean paused;

    public TCDanmuMgr(Context context) {
    }

    public void setDanmakuView(IDanmakuView view) {
        danmakuView = view;
    }

    public void addDanmu(String avatar, String nickname, String content) {
        if (danmakuView != null && !paused) {
            Log.i("TCDanmuMgr", nickname + ": " + content);
        }
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void destroy() {
        danmakuView = null;
    }
}
