// Stand-in for Bugly's upgrade service: the upgrade it offers.
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public int versionCode;
    public String versionName = "";
    public String apkUrl = "";
    public String newFeature = "";
    public String apkMd5 = "";
    /** 1 optional, 2 forced. */
    public int upgradeType = 1;
}
