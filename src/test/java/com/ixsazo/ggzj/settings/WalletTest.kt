/*
 * Tests the wallet and withdrawal screens against the test backend. setUp logs a user in and binds
 * only a "zfb" account. openWithdrawal writes a balance, opens the wallet, follows its right title
 * button and waits for the fee rate and the account labels. One test withdraws 100 of 200 using
 * the SMS code and watches the balance fall to 99. The other walks the submit checks one at a time
 * and reads the resulting fee line.
 */
package com.ixsazo.ggzj.settings

import com.ixsazo.ggzj.awaitToast
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.mine.wallet.MyWalletActivity
import com.ixsazo.ggzj.ui.mine.wallet.WithdrawalActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer
import standin.backend.Store

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    /**
     * setUp and openWithdrawal both look up the same user row by this phone.
     */
    private val phone = "13800001201"

    @Before
    fun setUp() {
        startBackend()
        loginUser(phone)
        // Only "zfb" is bound, so the WeChat option is expected to read 微信支付(未绑定).
        bindCard("zfb")
    }

    private fun WithdrawalActivity.text(id: Int) = findViewById<TextView>(id)

    /**
     * Balance view of the wallet opened last. It is kept so a test can watch it change after the
     * withdrawal screen finishes.
     */
    private lateinit var balance: TextView

    /** The wallet with this balance, then its withdrawal screen once the fee rate and the accounts have arrived. */
    private fun openWithdrawal(amount: Int): WithdrawalActivity {
        // Written into the user's backend row before the wallet launches, so the wallet loads this
        // balance.
        Store.find("users", "phone", phone).addProperty("balance", amount)
        val wallet = launch(MyWalletActivity::class.java)
        balance = wallet.findViewById<LinearLayout>(R.id.contentLayout).getChildAt(0) as TextView
        // The balance shows two decimals, so 200 appears as 钱包余额￥200.00.
        awaitUntil { balance.text.toString() == "钱包余额￥$amount.00" }
        wallet.findViewById<View>(R.id.tv_right).performClick()
        return follow(wallet, WithdrawalActivity::class.java).apply {
            // Both the fee text and the WeChat label must be present before returning, so the fee
            // rate and the account list have both loaded.
            awaitUntil { text(R.id.serviceText).text.startsWith("费率") && text(R.id.weiXinRB).text.toString() == "微信支付(未绑定)" }
        }
    }

    @Test
    fun withdrawingFromTheWalletLowersItsBalance() {
        val withdrawal = openWithdrawal(200)
        withdrawal.text(R.id.moneyEdit).text = "100"
        withdrawal.text(R.id.tv_get_sms_code).performClick()
        awaitToast("已发送验证码")
        // Uses the code the backend issued for this phone.
        withdrawal.text(R.id.codeEdit).text = BackendServer.smsCode(phone)
        withdrawal.text(R.id.submitButton).performClick()
        awaitUntil { withdrawal.isFinishing }
        assertEquals("提现成功", toast())
        // 200 less the 100 withdrawn less a 1.0% fee of 1.00 leaves 99.00.
        awaitUntil { balance.text.toString() == "钱包余额￥99.00" }
    }

    @Test
    fun checksRunInOrderAndTheFeeFollowsTheAmount() {
        val withdrawal = openWithdrawal(100)
        val money = withdrawal.findViewById<EditText>(R.id.moneyEdit)
        val submit = withdrawal.text(R.id.submitButton)
        // WeChat is selected while unbound, so submit is expected to show a dialog instead of a
        // toast.
        withdrawal.text(R.id.weiXinRB).performClick()
        submit.performClick()
        // withText throws when the dialog lacks this text, so this line is the assertion.
        dialogRoot().withText("您还未绑定微信支付，请先绑定提现账号")
        withdrawal.text(R.id.aliRB).performClick()
        // The checks fire in order: empty and "." are not amounts, 0.5 is under the minimum of 1,
        // and 100.5 exceeds the balance of 100. 100 plus its 1.00 fee also exceeds it, while 99
        // plus 0.99 is 99.99 and fits, so the code check comes next.
        for ((amount, error) in listOf("" to "请输入提现金额", "." to "请输入提现金额", "0.5" to "最小提现金额为￥1",
                "100.5" to "提现金额不可大于钱包余额", "100" to "提现金额+提现服务费 不可大于钱包余额！", "99" to "请输入验证码")) {
            money.setText(amount)
            submit.performClick()
            assertEquals(error, toast())
        }
        // The fee follows the last amount typed: 1.0% of 99 is 0.99.
        assertEquals("费率:1.0%    服务费￥0.99", withdrawal.text(R.id.serviceText).text.toString())
    }
}
