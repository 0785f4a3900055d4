/*
 * A button that opens the system picker for any audio content with request code 1. The host
 * activity must pass the chosen Uri to processActivityResult, which stores it and logs it together
 * with the pusher set through setPusher. stopBGM and unInit only log the stored Uri and clear it.
 */
package com.ixsazo.ggzj.ui.live.xiaozhibo.anchor.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixsazo.ggzj.ui.live.liveroom.MLVBLiveRoom;
import com.tencent.rtmp.TXLog;

/**
 * 背景音乐：选择一首音乐（页面以请求码 1 收到结果后交给 processActivityResult）作为直播背景音乐。
 * 混音由推流设备完成，这里只记录。
 */
public class TCAudioControl extends LinearLayout {
    private MLVBLiveRoom pusher;
    private Uri bgm;

    public TCAudioControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button select = new Button(context);
        select.setText("选择背景音乐");
        // The cast requires the view's context to be an Activity, because only an activity can
        // start the picker for a result.
        select.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            ((Activity) getContext()).startActivityForResult(intent, 1);
        });
        addView(select);
    }

    public void setPusher(MLVBLiveRoom pusher) {
        this.pusher = pusher;
    }

    public void processActivityResult(Uri uri) {
        bgm = uri;
        TXLog.d("TCAudioControl", "play bgm " + uri + " with " + pusher);
    }

    public void stopBGM() {
        TXLog.d("TCAudioControl", "stop bgm " + bgm);
        bgm = null;
    }

    public void unInit() {
        stopBGM();
    }
}
