package com.ixsazo.ggzj

import android.os.Handler
import android.os.Looper
import com.ixsazo.commonlib.base.BaseApplication
import com.ixsazo.ggzj.utils.SplashAdWrapper

/**
 * The application class the manifest names. BaseApplication keeps it reachable for the utils;
 * SplashAdWrapper restores the IM and live logins when the app comes back from the background.
 */
class MyApplication : BaseApplication() {

    private val splashAdWrapper = SplashAdWrapper()

    override fun onCreate() {
        super.onCreate()
        splashAdWrapper.init(this)
    }

    companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
