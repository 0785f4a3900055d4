// Stand-in for Huawei AppGallery Connect: the app's service settings; with no agconnect file here
// every value is read from the system property "agconnect." + path (empty when unset).
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {
    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return System.getProperty("agconnect." + path, "");
    }
}
