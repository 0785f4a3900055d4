// Stand-in for appupdate (azhon): takes the new version's details; download() downloads nothing
// here and logs what it was asked to fetch.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import com.azhon.appupdate.config.UpdateConfiguration;

public class DownloadManager {
    private static DownloadManager instance;
    private String apkName, apkUrl, apkDescription, apkVersionName, apkMD5;
    private int apkVersionCode;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager();
        return instance;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    /**
     * The icon is ignored in this stub; in appupdate it is the small icon shown on the download
     * notification.
     */
    public void setSmallIcon(int smallIcon) {
    }

    public void setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
    }

    public void setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
    }

    public void setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
    }

    public void setApkMD5(String apkMD5) {
        this.apkMD5 = apkMD5;
    }

    public void setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
    }

    public void download() {
        Log.i("DownloadManager", "download " + apkName + " " + apkVersionName + " (" + apkVersionCode + ") from "
                + apkUrl + " md5 " + apkMD5 + (configuration.isForcedUpgrade() ? ", forced" : "") + ": " + apkDescription);
    }
}
