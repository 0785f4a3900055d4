// Stand-in for Bugly's upgrade service (Beta): a check answers the upgrade that the run sets in
// system properties ggzj.upgrade.versionCode, .versionName, .apkUrl, .newFeature, .apkMd5 and
// .upgradeType; with no versionCode set there is no upgrade.
package com.tencent.bugly.beta;

public final class Beta {
    private static UpgradeInfo upgradeInfo;

    private Beta() {
    }

    public static synchronized void checkUpgrade(boolean isManual, boolean isSilence) {
        String code = System.getProperty("ggzj.upgrade.versionCode");
        if (code == null) {
            upgradeInfo = null;
            return;
        }
        UpgradeInfo info = new UpgradeInfo();
        info.versionCode = Integer.parseInt(code.trim());
        info.versionName = System.getProperty("ggzj.upgrade.versionName", "");
        info.apkUrl = System.getProperty("ggzj.upgrade.apkUrl", "");
        info.newFeature = System.getProperty("ggzj.upgrade.newFeature", "");
        info.apkMd5 = System.getProperty("ggzj.upgrade.apkMd5", "");
        info.upgradeType = Integer.parseInt(System.getProperty("ggzj.upgrade.upgradeType", "1").trim());
        upgradeInfo = info;
    }

    /** The answer of the last check, or null. */
    public static synchronized UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }
}
