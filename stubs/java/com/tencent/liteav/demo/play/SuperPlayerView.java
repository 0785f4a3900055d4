// Stand-in for Tencent SuperPlayer's SuperPlayerView: no video decoder here, so nothing is drawn.
// It keeps the player's state as a player would: playWithModel starts playing (play state 1) and
// tells the play listener; the controller's toggle pauses (2) and resumes; reset stops (0). Play
// mode 1 is the window, 3 the floating window. The full-screen button runs the full-screen callback.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SuperPlayerView extends FrameLayout {
    public interface GgzjPlayListener {
        void playBegin();
    }

    public interface FullScreenCallback {
        void onFullScreen();
    }

    /** The play controls over the video. */
    public class ControllerWindow {
        private final ImageView fullScreenImageView = new ImageView(getContext());

        public ImageView getFullScreenImageView() {
            return fullScreenImageView;
        }

        public void togglePlayState() {
            if (playState != 0) playState = playState == 1 ? 2 : 1;
        }
    }

    private final ControllerWindow controllerWindow = new ControllerWindow();
    private GgzjPlayListener playListener;
    private SuperPlayerModel model;
    private int playState;
    private int playMode = 1;

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(controllerWindow.fullScreenImageView);
    }

    public ControllerWindow getControllerWindow() {
        return controllerWindow;
    }

    public void playWithModel(SuperPlayerModel model) {
        this.model = model;
        playState = 1;
        Log.i("SuperPlayerView", "play " + model.title + " " + model.url);
        if (playListener != null) playListener.playBegin();
    }

    public void setVodPlayerMute(boolean mute) {
        Log.i("SuperPlayerView", "mute " + mute);
    }

    public void setGgzjPlayListener(GgzjPlayListener listener) {
        playListener = listener;
    }

    public void setFullScreenCallback(FullScreenCallback callback) {
        controllerWindow.fullScreenImageView.setOnClickListener(callback == null ? null : v -> callback.onFullScreen());
    }

    public int getPlayState() {
        return playState;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void requestPlayMode(int mode) {
        playMode = mode;
    }

    public void onResume() {
        Log.i("SuperPlayerView", "resume " + (model == null ? "" : model.url));
    }

    public void onPause() {
        Log.i("SuperPlayerView", "pause " + (model == null ? "" : model.url));
    }

    public void release() {
        playListener = null;
    }

    public void resetPlayer() {
        playState = 0;
        model = null;
    }
}
