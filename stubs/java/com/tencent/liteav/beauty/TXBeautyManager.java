// Stand-in for Tencent LiteAV's TXBeautyManager: there is no camera filter here, so it keeps the
// levels it was asked for and logs them.
package com.tencent.liteav.beauty;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TXBeautyManager {
    public final Map<String, Integer> levels = new HashMap<>();

    private void set(String name, int level) {
        levels.put(name, level);
        Log.i("TXBeautyManager", name + " " + level);
    }

    public void setBeautyStyle(int style) {
        set("style", style);
    }

    public void setBeautyLevel(int level) {
        set("beauty", level);
    }

    public void setWhitenessLevel(int level) {
        set("whiteness", level);
    }

    public void setRuddyLevel(int level) {
        set("ruddy", level);
    }

    public void setFaceSlimLevel(int level) {
        set("faceSlim", level);
    }

    public void setEyeScaleLevel(int level) {
        set("eyeScale", level);
    }
}
