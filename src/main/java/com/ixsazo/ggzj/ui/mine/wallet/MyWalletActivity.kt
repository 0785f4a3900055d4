package com.ixsazo.ggzj.ui.mine.wallet

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.ixsazo.ggzj.contract.GetMinePageDataContract
import com.ixsazo.ggzj.data.event.WalletRefreshEvent
import com.ixsazo.ggzj.data.mine.MineInfo
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.presenter.GetMinePageDataPresenter
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.utils.getMoney
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的钱包: the balance from the mine page data; "提现" opens WithdrawalActivity with it.
 */
class MyWalletActivity : SimpleTitleActivity("我的钱包"), GetMinePageDataContract.View {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MyWalletActivity::class.java))
        }
    }

    private lateinit var presenter: GetMinePageDataPresenter
    private lateinit var balanceText: TextView
    private var balance = 0.0

    override fun initUI() {
        EventBus.getDefault().register(this)
        titleBinding.bind("我的钱包", "提现", rightClick = { WithdrawalActivity.startActivity(this, balance) })
        balanceText = TextView(this).apply { textSize = 24f }
        content.addView(balanceText)
    }

    override fun initData() {
        presenter = GetMinePageDataPresenter(this, CommonModel).apply { addPresenter(this) }
        presenter.getMinePageData()
    }

    override fun showMinePageInfo(info: MineInfo?) {
        balance = info?.balance ?: 0.0
        balanceText.text = "钱包余额￥${balance.getMoney()}"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletRefreshEvent(event: WalletRefreshEvent) {
        presenter.getMinePageData()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
