/*
 * Shares one AMap location client across the app. The client is created on the first start or stop
 * call and sends every fix to this object, which passes it on to each registered listener in the
 * order the listeners were added. The companion also reports whether the device's GPS provider is
 * switched on.
 */
package com.ixsazo.ggzj.manager

import android.content.Context
import android.location.LocationManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.ixsazo.commonlib.base.BaseApplication

/**
 * 高德定位：one location client whose fixes go to every listener added.
 */
class AMapManager private constructor() : AMapLocationListener {

    private val listeners = mutableListOf<AMapLocationListener>()

    /**
     * Lazy, so no client exists until startLocation or stopLocation is first called; it is built
     * on the application context, not on a caller's.
     */
    private val client by lazy {
        AMapLocationClient(BaseApplication.getApplication()).apply { setLocationListener(this@AMapManager) }
    }

    fun addLocationListener(listener: AMapLocationListener) {
        // Adding the same listener twice keeps one entry, so it is told once per fix.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeLocationListener(listener: AMapLocationListener) {
        listeners.remove(listener)
    }

    fun startLocation() {
        client.startLocation()
    }

    fun stopLocation() {
        client.stopLocation()
    }

    // A listener may remove itself while told, so a copy is walked.
    override fun onLocationChanged(location: AMapLocation?) {
        listeners.toList().forEach { it.onLocationChanged(location) }
    }

    companion object {
        private val instance = AMapManager()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun isGpsEnabled(context: Context): Boolean {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
    }
}
