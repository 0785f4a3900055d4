/*
 * Shows a refund request form for a single ordered item and sends it to the server. The item and
 * its order arrive as intent extras and fill a read-only amount field and a one-row product list.
 * Tapping submit first validates the form. If the user picked images, they are uploaded through
 * the OSS presenter and the returned list is passed on to the refund call; otherwise the refund is
 * sent with no pictures. Success raises an order-list refresh event and closes the screen.
 */
package com.ixsazo.ggzj.ui.mine.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.RegexUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.common.OssUploadContract
import com.ixsazo.ggzj.contract.good.ApplyRefundContract
import com.ixsazo.ggzj.data.event.OrderListRefreshEvent
import com.ixsazo.ggzj.data.good.OrderGood
import com.ixsazo.ggzj.data.good.OrderInfo
import com.ixsazo.ggzj.databinding.ActivityRefundBinding
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.presenter.common.OssUploadPresenter
import com.ixsazo.ggzj.presenter.good.ApplyRefundPresenter
import com.ixsazo.ggzj.ui.common.adapter.SelectImageAdapter
import com.ixsazo.ggzj.utils.bind
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

class ApplyRefundActivity : BaseActivity(), OssUploadContract.View, ApplyRefundContract.View {

    private lateinit var binding: ActivityRefundBinding

    private var orderInfo: OrderInfo? = null
    /**
     * The item being refunded; its order number, amount, quantity and SKU id feed the refund
     * request.
     */
    private lateinit var orderGood: OrderGood
    private lateinit var applyRefundPresenter: ApplyRefundPresenter

    private lateinit var imageAdapter: SelectImageAdapter
    private lateinit var ossPresenter: OssUploadPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRefundBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        orderInfo = intent.getParcelableExtra<OrderInfo>("orderInfo")
        // The `!!` throws if the "orderGood" extra is missing; startActivity always supplies it
        // under the same key.
        orderGood = intent.getParcelableExtra<OrderGood>("orderGood")!!

        setStatusBarColor()
        binding.titleLayout.bind(
            "申请退款",
            rightClick = {
                finish()
            })
        // The amount is display-only: submit sends orderGood.payAmount, not this field's text.
        binding.moneyItem.content = "￥${orderGood.payAmount}"
        binding.moneyItem.setEnable(false)

        binding.goodRV.layoutManager = LinearLayoutManager(this)
        val myAdapter = MyAdapter(null)
        binding.goodRV.adapter = myAdapter
        myAdapter.setNewData(listOf(orderGood))

        // Selected images are laid out in a four-column grid; doSubmit later reads
        // imageAdapter.localPaths from it.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        imageAdapter = SelectImageAdapter(null, 6)
        binding.recyclerView.adapter = imageAdapter
    }

    override fun initData() {
        // Both presenters take this activity as their view, so their results come back through
        // showApplyRefundSuccess and showUploadSuccess.
        applyRefundPresenter = ApplyRefundPresenter(this, GoodModel)
        addPresenter(applyRefundPresenter)
        ossPresenter = OssUploadPresenter(this, CommonModel)
        addPresenter(ossPresenter)

        binding.submitButton.setOnClickListener {
            if (checkData()) {
                doSubmit()
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows one error message. A filled
     * form with a phone rejected by RegexUtil.isMobileExact returns false at the last check.
     */
    private fun checkData(): Boolean {
        if (!binding.rbOne.isChecked && !binding.rbTwo.isChecked) {
            showError("请选择售后类型")
            return false
        }

        if (binding.reasonEdit.text.toString().isEmpty()) {
            showError("请填写退款原因")
            return false
        }

        if (binding.personItem.content.isEmpty()) {
            showError("请输入退款联系人")
            return false
        }
        if (!RegexUtil.isMobileExact(binding.phoneItem.content)) {
            showError("请输入正确的联系人电话")
            return false
        }

        return true
    }

    /**
     * With images, submission becomes asynchronous: the refund call only happens once the upload
     * result reaches showUploadSuccess.
     */
    private fun doSubmit() {
        val localPaths = imageAdapter.localPaths
        if (localPaths.isNotEmpty()) {
            ossPresenter.uploadFiles(localPaths)
        } else {
            submit(null)
        }
    }

    private fun submit(uploadPicList: List<String>?) {
        // checkData guarantees that one of the two buttons is checked, so rbOne maps to 0 and
        // rbTwo to 1.
        val afterSaleType = if (binding.rbOne.isChecked) 0 else 1
        val rejectRefundDesc = binding.reasonEdit.text.toString()
        val refundPersonName = binding.personItem.content
        val refundPersonPhone = binding.phoneItem.content
        // Missing item fields fall back before sending: order number "" , amount 0.0, quantity 1
        // and SKU id "".
        val orderSn = orderGood.orderSn ?: ""
        val payAmount = orderGood.payAmount ?: 0.0
        // Uploaded URLs are sent as one comma-joined string, for example ["a","b"] becomes "a,b".
        // A null or empty list becomes "".
        val pics = if (!uploadPicList.isNullOrEmpty()) uploadPicList.joinToString(",") else  ""
        applyRefundPresenter.applyRefund(orderSn, rejectRefundDesc, payAmount, orderGood.productQuantity?: 1,refundPersonName, refundPersonPhone, afterSaleType, pics,orderGood.productSkuId ?: "")
    }

    companion object {

        /**
         * The extra keys used here must match the ones read in initUI.
         */
        fun startActivity(context: Context, orderInfo: OrderInfo, orderGood: OrderGood) {
            val intent = Intent(context, ApplyRefundActivity::class.java).apply {
                putExtra("orderInfo", orderInfo)
                putExtra("orderGood", orderGood)
            }
            context.startActivity(intent)
        }
    }

    override fun showApplyRefundSuccess() {
        ToastUtils.showShort("申请退款成功")
        // Any subscriber to OrderListRefreshEvent on the default bus is notified before this
        // screen closes.
        EventBus.getDefault().post(OrderListRefreshEvent())
        finish()
    }

    override fun showMultiTypeUploadSuccess(resultMap: HashMap<String, List<String>>) {

    }

    /**
     * Continues doSubmit after the images are uploaded, passing their result list into the refund
     * request.
     */
    override fun showUploadSuccess(list: List<String>) {
        submit(list)
    }

    /**
     * Binds the single OrderGood row, showing its spec image, product name and spec name.
     */
    private class MyAdapter(data: MutableList<OrderGood>?) :
        BaseQuickAdapter<OrderGood, BaseViewHolder>(
            R.layout.adapter_apply_refund_good,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: OrderGood) {
            GlideHelper.loadImage(mContext, helper.getView(R.id.imageView), item.productSpecImage)
            helper.setText(R.id.shopNameText,item.productName)
            helper.setText(R.id.descText,item.productSpecName)
        }
    }
}
