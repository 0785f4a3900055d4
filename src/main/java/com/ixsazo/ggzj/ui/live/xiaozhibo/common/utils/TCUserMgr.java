package com.ixsazo.ggzj.ui.live.xiaozhibo.common.utils;

import com.ixsazo.ggzj.manager.UserManager;

/**
 * 腾讯云直播账号：the live service's login with the signed-in user's account. Only the start's
 * calls are here; the live rooms complete it.
 */
public class TCUserMgr {
    private static final TCUserMgr instance = new TCUserMgr();

    private String userId = "";

    public static TCUserMgr getInstance() {
        return instance;
    }

    public boolean isLocalLoginSuccess() {
        return !userId.isEmpty();
    }

    /** Logs in with the signed-in user's account; logged out, it stays logged out. */
    public void directLogin() {
        if (UserManager.INSTANCE.isLogin()) {
            userId = UserManager.INSTANCE.getUserName();
        }
    }
}
