/*
 * Ships an order. The seller picks a courier from a list fetched on demand and types a tracking
 * number. submit then sends both with the order number from the intent, and done shows a toast,
 * posts BusinessOrderRefreshEvent and closes the page. The class is open, and a subclass can keep
 * the form and its checks while replacing title and submit.
 */
package com.ixsazo.ggzj.ui.mine.business.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.data.business.LogisticsCompanyInfo
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.event.BusinessOrderRefreshEvent
import com.ixsazo.ggzj.databinding.ActivityUpdateDeliverBinding
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.utils.bind
import org.greenrobot.eventbus.EventBus

/**
 * 商家发货：选择快递公司、填写快递单号
 */
open class BusinessDeliverActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context, orderSn: String) {
            context.startActivity(Intent(context, BusinessDeliverActivity::class.java).putExtra("orderSn", orderSn))
        }
    }

    lateinit var binding: ActivityUpdateDeliverBinding
    /**
     * Read from the "orderSn" extra in initUI and empty if the extra is missing; it is protected
     * so a subclass's submit can send it.
     */
    protected var orderSn = ""
    /**
     * Null until a courier is picked, and confirm will not submit while it is null.
     */
    private var company: LogisticsCompanyInfo? = null

    /**
     * Read in initUI, after construction, so a subclass override is the title that appears.
     */
    open val title = "发货"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateDeliverBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind(title, onBackClick = { finish() })
        orderSn = intent.getStringExtra("orderSn") ?: ""
        binding.companyText.text = "请选择快递公司"
    }

    override fun initData() {
        binding.companyText.setOnClickListener {
            // The list is fetched again on every tap. A null page gives an empty list, and a
            // courier with no name appears as an empty row, so list[i] still matches the tapped
            // index.
            BusinessModel.getDeliverCompany("", 1, 50, callback(object : TypeToken<ResponseData<PageInfo<LogisticsCompanyInfo>>>() {}) { page ->
                val list = page?.list ?: mutableListOf()
                PopupHelper.showCenterListDialog(this, "快递公司", list.map { it.name ?: "" }.toTypedArray()) { i, name ->
                    company = list[i]
                    binding.companyText.text = name
                }
            })
        }
        binding.confirmButton.setOnClickListener {
            val sn = binding.deliverySnEdit.text.toString().trim()
            // The courier is checked before the number. The number is trimmed, so spaces alone
            // count as missing.
            when {
                company == null -> showError("请选择快递公司")
                sn.isEmpty() -> showError("请输入快递单号")
                else -> submit(company!!.name ?: "", company!!.id ?: "", sn)
            }
        }
    }

    open fun submit(company: String, code: String, sn: String) {
        BusinessModel.deliver(company, code, sn, orderSn, callback(object : TypeToken<ResponseData<Any>>() {}) { done("发货成功") })
    }

    protected fun done(message: String) {
        ToastUtils.showShort(message)
        EventBus.getDefault().post(BusinessOrderRefreshEvent())
        finish()
    }

    /**
     * Failed replies and transport errors only show the message; a success passes its result,
     * possibly null, to onResult.
     */
    private fun <T> callback(token: TypeToken<ResponseData<T>>, onResult: (T?) -> Unit) = object : JsonCallback<ResponseData<T>>(token) {
        override fun onSuccess(data: ResponseData<T>) {
            if (data.isSuccess) onResult(data.result) else showError(data.errmsg)
        }

        override fun onError(errcode: Int, errmsg: String?) {
            showError(errmsg)
        }
    }
}
