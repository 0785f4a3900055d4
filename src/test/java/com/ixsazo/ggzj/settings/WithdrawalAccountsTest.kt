/*
 * Walks the withdrawal-account list through binding, refusing a duplicate and unbinding. The right
 * title button opens a type dialog, and picking 支付宝 leads to BindCardActivity, whose form binds
 * through the backend. The list then holds one row showing the type and the account. A second pick
 * of the same type is refused in a dialog. The row's unbind link asks for confirmation before the
 * list empties.
 */
package com.ixsazo.ggzj.settings

import com.ixsazo.ggzj.awaitToast
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.mine.setting.BindCardActivity
import com.ixsazo.ggzj.ui.mine.setting.CardListActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WithdrawalAccountsTest {
    @Before
    fun setUp() {
        startBackend()
        loginUser("13800001101")
    }

    @Test
    fun bindAlipayRefuseASecondAlipayAndUnbindAfterConfirm() {
        val screen = launch(CardListActivity::class.java)
        // The same list view is read across all three steps, so each step sees the previous one's
        // result.
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)
        screen.findViewById<android.view.View>(R.id.tv_right).performClick()
        dialogRoot().withText("支付宝").performClick()
        val bind = follow(screen, BindCardActivity::class.java)
        val form = bind.findViewById<LinearLayout>(R.id.contentLayout)
        (form.getChildAt(0) as EditText).setText("alipay@example.com")
        (form.getChildAt(1) as EditText).setText("张三")
        // The submit control is found by its label, not by an id.
        form.withText("绑定").performClick()
        // Waits for both the bind screen to finish and the adapter to report the new account.
        awaitUntil { bind.isFinishing && rows.adapter!!.itemCount == 1 }
        // The adapter count can change before layout, and getChildAt needs the row laid out, so
        // this waits separately for the child view.
        awaitUntil { rows.childCount == 1 }
        rows.getChildAt(0).withText("支付宝")
        rows.getChildAt(0).withText("alipay@example.com")

        screen.findViewById<android.view.View>(R.id.tv_right).performClick()
        dialogRoot().withText("支付宝").performClick()
        // The refusal starts no bind screen. The dialog text alone shows that the type is already
        // bound.
        dialogRoot().withText("已绑定支付宝,若要重新绑定，可先取消支付宝的绑定后再绑定")

        rows.getChildAt(0).findViewById<android.view.View>(R.id.unBindText).performClick()
        dialogRoot().withText("确定要解除绑定吗？")
        // Only the confirm button unbinds, and the success toast and the empty adapter follow from
        // that.
        dialogRoot().withText("确定").performClick()
        awaitToast("解除绑定成功")
        awaitUntil { rows.adapter!!.itemCount == 0 }
        assertEquals(0, rows.adapter!!.itemCount)
    }
}
