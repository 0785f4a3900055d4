/*
 * Two public fields and no constructor, so both start null.
 */
package com.ixsazo.ggzj.ui.live.liveroom.roomutil.commondef;

/**
 * 直播间观众信息
 */
public class AudienceInfo {
    public String userID;
    public String userName;
}
