/*
 * Holds a user id and name; deliver builds one from each message's sender.
 */
package com.ixsazo.ggzj.ui.live.liveroom.roomutil.commondef;

/**
 * 连麦主播（推流者）信息
 */
public class AnchorInfo {
    public String userID;
    public String userName;

    public AnchorInfo(String userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }
}
