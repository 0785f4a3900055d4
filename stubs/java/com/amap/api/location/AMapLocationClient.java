// Stand-in for AMap location: the device's position is the one set in the system properties
// ggzj.lat and ggzj.lng (with ggzj.province, ggzj.city, ggzj.district, ggzj.address). startLocation
// reports it to the listener on the main thread; without ggzj.lat/ggzj.lng it reports error 12
// (location unavailable).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        String lat = System.getProperty("ggzj.lat"), lng = System.getProperty("ggzj.lng");
        AMapLocation location = lat == null || lng == null
                ? new AMapLocation(12, null, null, null, null, 0, 0)
                : new AMapLocation(0, System.getProperty("ggzj.province", ""), System.getProperty("ggzj.city", ""),
                System.getProperty("ggzj.district", ""), System.getProperty("ggzj.address", ""),
                Double.parseDouble(lat), Double.parseDouble(lng));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onLocationChanged(location);
        });
    }

    public void stopLocation() {
    }
}
