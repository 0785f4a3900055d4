/*
 * Passes each level the beauty panel sets straight to the live room's beauty manager, fetching the
 * manager from the room on every call; nothing is stored here beyond the room itself.
 */
package com.ixsazo.ggzj.ui.live.xiaozhibo.common.widget.beauty;

import com.ixsazo.beauty.BeautyPanel;
import com.ixsazo.ggzj.ui.live.liveroom.MLVBLiveRoom;

/**
 * 美颜面板的设置交给直播间的美颜
 */
public class LiveRoomBeautyKit implements BeautyPanel.BeautyProxy {
    private final MLVBLiveRoom liveRoom;

    public LiveRoomBeautyKit(MLVBLiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    @Override
    public void setBeautyLevel(int level) {
        liveRoom.getBeautyManager().setBeautyLevel(level);
    }

    @Override
    public void setWhitenessLevel(int level) {
        liveRoom.getBeautyManager().setWhitenessLevel(level);
    }

    @Override
    public void setRuddyLevel(int level) {
        liveRoom.getBeautyManager().setRuddyLevel(level);
    }
}
