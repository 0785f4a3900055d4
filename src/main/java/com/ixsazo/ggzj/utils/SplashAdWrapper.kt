/*
 * Restores user sessions when the app comes back from the background. onTrimMemory with
 * TRIM_MEMORY_UI_HIDDEN marks the app as backgrounded. The next onActivityResumed clears that mark
 * and, for a logged-in user, logs in to IMManager if needed, calls PushManager and logs in
 * TCUserMgr if its local login has not succeeded. None of this runs until init registers the
 * instance with the application, and release removes both registrations.
 */
package com.ixsazo.ggzj.utils

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import com.ixsazo.ggzj.MyApplication
import com.ixsazo.ggzj.manager.IMManager
import com.ixsazo.ggzj.manager.PushManager
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.utils.TCUserMgr
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack

class SplashAdWrapper : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    //是否处于后台
    private var isBackground: Boolean = false

    /**
     * A single instance receives both activity lifecycle events and component (memory) callbacks.
     */
    fun init(application: MyApplication) {

        application.registerActivityLifecycleCallbacks(this)
        application.registerComponentCallbacks(this)

    }

    fun release(application: MyApplication) {

        application.unregisterActivityLifecycleCallbacks(this)
        application.unregisterComponentCallbacks(this)

    }

    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    override fun onLowMemory() {

    }

    //标记进入后台，回到前台时恢复im登录
    override fun onTrimMemory(level: Int) {
        // Every other trim level is ignored, so only the UI becoming hidden counts as going to the
        // background.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            //app 退到后台
            Log.e("lxx", "app退出到后台")
            isBackground = true
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // The flag is cleared first, so only the first activity resumed after a return runs the
        // restore. Later resumes skip it until the UI is hidden again.
        if (isBackground) {
            isBackground = false
            Log.e("lxx", "app从后台进入前台")
            // With no logged-in user nothing is restored, but the flag has already been cleared.
            if (UserManager.isLogin()) {
                // IM login uses the stored user name and signature. Its success and error outcomes
                // are not acted on here.
                if (!IMManager.isLogin()) {
                    IMManager.login(UserManager.getUserName(), UserManager.getUserSig(), object : IUIKitCallBack {
                        override fun onSuccess(data: Any?) {
                        }

                        override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        }
                    })
                }
                // Runs on every return for a logged-in user, whether or not an IM login was
                // needed.
                PushManager.handleForSplashAdWrapper()

                val mTCUserMgr = TCUserMgr.getInstance()
                // directLogin is attempted only when TCUserMgr reports that its local login has
                // not succeeded.
                if (!mTCUserMgr.isLocalLoginSuccess) {
                    TCUserMgr.getInstance().directLogin()
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

}
