package com.ixsazo.ggzj.main

import android.Manifest
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.startBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The program's start (not a test; the README's start command runs it): starts the backend
 * stand-in, launches the launcher activity against it and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        System.setProperty("ggzj.lat", "26.65")
        System.setProperty("ggzj.lng", "106.63")
        System.setProperty("ggzj.city", "贵阳市")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        println("backend stand-in: " + startBackend())
        val app = launchApp()
        println("first run asks: " + dialogTexts())
        tapInDialog("同意")
        awaitUntil { app.window.decorView.shownTexts().containsAll(listOf("贵阳市", "平台公告：春节期间正常发货")) }
        println("the first screen shows:")
        app.window.decorView.shownTexts().forEach { println("  $it") }
        println("to log in: any phone number; its code is BackendServer.smsCode(phone)")
    }
}
