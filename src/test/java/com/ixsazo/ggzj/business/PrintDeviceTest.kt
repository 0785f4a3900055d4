/*
 * Binds a printer to shop 701 from a scanned code and then runs a test print. The scan screen is
 * never run: its result intent, carrying scanResult "FE123:K456", is handed straight back to
 * BindPrintDeviceActivity. After binding, the Store holds key K456 and the list shows number
 * FE123, so the text before the colon becomes the number and the text after it the key.
 */
package com.ixsazo.ggzj.business

import android.app.Activity
import android.content.Intent
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.awaitToast
import com.ixsazo.ggzj.nearby.clickText
import com.ixsazo.ggzj.nearby.host
import com.ixsazo.ggzj.ui.common.QRCodeScanActivity
import com.ixsazo.ggzj.ui.mine.business.BindPrintDeviceActivity
import com.ixsazo.ggzj.ui.mine.business.PrintDeviceActivity
import org.junit.Assert.assertEquals
import com.ixsazo.ggzj.manager.UserManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.Store

@RunWith(RobolectricTestRunner::class)
class PrintDeviceTest {
    @After
    fun logout() = UserManager.clearUserInfo()

    @Test
    fun bindAPrinterByScanThenTestPrint() {
        ownerLogin()
        PrintDeviceActivity.startActivity(host())
        val devices = opened(PrintDeviceActivity::class.java)
        val screen = devices.get().window.decorView
        awaitUntil { hasText(screen, "暂无打印设备") }

        clickText(screen, "去绑定")
        val bind = opened(BindPrintDeviceActivity::class.java).get()
        // Submitting before any code is entered must fail with the missing-number toast.
        bind.window.decorView.click(R.id.submitButton)
        awaitToast("请输入编号")
        clickText(bind.window.decorView, "扫一扫")
        clickText(popupRoot(), "去扫描")
        val scan = shadowOf(bind).nextStartedActivityForResult
        assertEquals(QRCodeScanActivity::class.java.name, scan.intent.component!!.className)
        // receiveResult delivers the result to the bind screen as if the scanner had returned
        // RESULT_OK.
        shadowOf(bind).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("scanResult", "FE123:K456"))
        bind.window.decorView.click(R.id.submitButton)
        awaitToast("绑定成功！")
        assertEquals("K456", Store.byId("shops", "701").getAsJsonObject("printer").get("key").asString)

        // Pausing and resuming the device list makes it load again and show the new printer.
        devices.pause().resume()
        awaitUntil { screen.text(R.id.snText) == "编号：FE123" }
        screen.click(R.id.testText)
        awaitUntil { hasText(popupRoot(), "恭喜您，打印机测试通过！") }
    }
}
