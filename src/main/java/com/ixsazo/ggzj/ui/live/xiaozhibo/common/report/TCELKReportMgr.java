/*
 * A single shared reporter whose reportELK writes the type, user id, result and reason on one info
 * log line. The extra argument is accepted but not written.
 */
package com.ixsazo.ggzj.ui.live.xiaozhibo.common.report;

import android.util.Log;

/**
 * 直播数据上报：事件写入日志
 */
public class TCELKReportMgr {
    private static final TCELKReportMgr instance = new TCELKReportMgr();

    public static TCELKReportMgr getInstance() {
        return instance;
    }

    public void reportELK(String type, String userId, long result, String reason, Object extra) {
        Log.i("TCELKReportMgr", type + " " + userId + " " + result + " " + reason);
    }
}
