// Stand-in for appupdate (azhon): how an update download behaves.
package com.azhon.appupdate.config;

public class UpdateConfiguration {
    private boolean forcedUpgrade;

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    public void setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
    }
}
