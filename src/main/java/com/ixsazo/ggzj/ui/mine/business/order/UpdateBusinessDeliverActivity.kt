/*
 * Reuses the deliver form to change a shipped order's courier and tracking number. The title is
 * overridden, and submit goes through UpdateDeliverPresenter, which answers via
 * showUpdateDeliverSuccess and ends in the parent's done.
 */
package com.ixsazo.ggzj.ui.mine.business.order

import android.content.Context
import android.content.Intent
import com.ixsazo.ggzj.contract.business.UpdateDeliverContract
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.presenter.business.UpdateDeliverPresenter

/**
 * 修改已发货订单的快递公司与单号
 */
class UpdateBusinessDeliverActivity : BusinessDeliverActivity(), UpdateDeliverContract.View {

    companion object {
        fun startActivity(context: Context, orderSn: String) {
            context.startActivity(Intent(context, UpdateBusinessDeliverActivity::class.java).putExtra("orderSn", orderSn))
        }
    }

    private lateinit var presenter: UpdateDeliverPresenter

    override val title = "修改物流信息"

    /**
     * The presenter is assigned before super.initData installs the listeners whose submit uses it.
     */
    override fun initData() {
        presenter = UpdateDeliverPresenter(this, BusinessModel)
        addPresenter(presenter)
        super.initData()
    }

    override fun submit(company: String, code: String, sn: String) {
        presenter.updateDeliver(company, code, sn, orderSn)
    }

    override fun showUpdateDeliverSuccess() {
        done("修改成功")
    }
}
