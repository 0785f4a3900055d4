package com.ixsazo.ggzj

import android.os.Handler
import android.os.Looper
import com.ixsazo.commonlib.base.BaseApplication

/**
 * The application class the manifest names. BaseApplication keeps it reachable for the utils.
 */
class MyApplication : BaseApplication() {

    companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
