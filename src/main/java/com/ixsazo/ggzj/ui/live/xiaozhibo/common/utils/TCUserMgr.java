package com.ixsazo.ggzj.ui.live.xiaozhibo.common.utils;

import com.ixsazo.ggzj.manager.UserManager;

/**
 * 腾讯云直播账号：the live service's login with the signed-in user's account; the live rooms take
 * the user's id, nickname and avatar from here.
 */
public class TCUserMgr {
    private static final TCUserMgr instance = new TCUserMgr();

    private String userId = "";

    public static TCUserMgr getInstance() {
        return instance;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return UserManager.INSTANCE.getNickName();
    }

    public String getAvatar() {
        return UserManager.INSTANCE.getUserAvatar();
    }

    /** Logged in as the signed-in user; after a logout or another user's login it is not. */
    public boolean isLocalLoginSuccess() {
        return !userId.isEmpty() && userId.equals(UserManager.INSTANCE.getUserName());
    }

    /** Logs in with the signed-in user's account; logged out, it is logged out. */
    public void directLogin() {
        userId = UserManager.INSTANCE.getUserName();
    }
}
