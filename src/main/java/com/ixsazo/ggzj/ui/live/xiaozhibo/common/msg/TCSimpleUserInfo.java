/*
 * Bundles a sender's id, nickname and avatar in public, mutable fields, stored as given, including
 * nulls.
 */
package com.ixsazo.ggzj.ui.live.xiaozhibo.common.msg;

/**
 * 直播间消息的发送者
 */
public class TCSimpleUserInfo {
    public String userid;
    public String nickname;
    public String avatar;

    public TCSimpleUserInfo(String userid, String nickname, String avatar) {
        this.userid = userid;
        this.nickname = nickname;
        this.avatar = avatar;
    }
}
