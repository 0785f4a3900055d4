// Stand-in for Tencent LiteAV's TXCloudVideoView: no camera or video renderer here, so it shows
// nothing and logs whether its debug overlay is asked for.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogMargin(float left, float right, float top, float bottom) {
    }

    public void showLog(boolean show) {
        Log.i("TXCloudVideoView", "showLog " + show);
    }
}
