/*
 * Builds an order confirmation screen from the cart items passed in the launching Intent. It shows
 * one CartConfirmOrderView for each entry of the map CartManager.getSorMap returns, and keeps a
 * running total in the price label. The address comes from GetAddressListPresenter through
 * showAddressList, or from AddressActivity through onActivityResult. Tapping pay turns each cart
 * item into an OrderSpec and hands the list to SubmitOrderPresenter, and showSubmitOrderSuccess
 * then starts the pay path that matches the checked radio button. cartInfoList, viewList and
 * selectAddressInfo are shared across these steps, and initData must fill the first two before any
 * click handler runs.
 */
package com.ixsazo.ggzj.ui.cart

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.data.AddressInfo
import com.ixsazo.commonlib.data.fullAddress
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.StatusBarUtil
import com.ixsazo.ggzj.contract.good.GetAddressListContract
import com.ixsazo.ggzj.contract.good.SubmitOrderContract
import com.ixsazo.ggzj.data.event.CartRefreshEvent
import com.ixsazo.ggzj.data.good.CartInfo
import com.ixsazo.ggzj.data.good.OrderSpec
import com.ixsazo.ggzj.databinding.ActivityCartConfirmOrderBinding
import com.ixsazo.ggzj.manager.CartManager
import com.ixsazo.ggzj.manager.PayManager
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.presenter.good.GetAddressListPresenter
import com.ixsazo.ggzj.presenter.good.PayInfo
import com.ixsazo.ggzj.presenter.good.SubmitOrderPresenter
import com.ixsazo.ggzj.ui.cart.view.CartConfirmOrderView
import com.ixsazo.ggzj.ui.mine.order.OrderListActivity
import com.ixsazo.ggzj.ui.mine.setting.AddressActivity
import com.ixsazo.ggzj.ui.mine.wallet.WalletPayActivity
import java.text.DecimalFormat
import org.greenrobot.eventbus.EventBus

/**
 * 下单确认
 */
class CartConfirmOrderActivity : BaseActivity(), SubmitOrderContract.View, GetAddressListContract.View {

    private lateinit var binding: ActivityCartConfirmOrderBinding
    private lateinit var submitOrderPresenter: SubmitOrderPresenter
    private lateinit var getAddressPresenter: GetAddressListPresenter

    /**
     * Payment code sent with the order; doSubmit and showSubmitOrderSuccess re-read it from the
     * three radio buttons, so this initial value only stays when none of them is checked.
     */
    private var payWay: String = "zfb"
    /**
     * Later !! uses rely on initData having passed its non-empty check, since the error path
     * finishes the screen.
     */
    private var cartInfoList: ArrayList<CartInfo>? = null
    /**
     * One view per entry of the sorted map, each with its own shop id, note and subtotal; totals
     * and notes are read back from these views, not from cartInfoList.
     */
    private val viewList: MutableList<CartConfirmOrderView> = mutableListOf()

    /**
     * Always two decimals, e.g. 19.5 becomes "19.50".
     */
    val df = DecimalFormat("0.00")
    /**
     * Null until the address list loads or the picker returns one; doSubmit refuses to submit
     * while it is null.
     */
    private var selectAddressInfo: AddressInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartConfirmOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        StatusBarUtil.setTransparent(this)
        setTitleBar()
        binding.tvBack.setOnClickListener {
            finish()
        }
        //默认选择微信
        binding.weiXinRB.isChecked = true
    }

    /**
     * Creates and registers both presenters, builds the item views and starts the address request,
     * or closes the screen when the Intent carried no items.
     */
    @SuppressLint("SetTextI18n")
    override fun initData() {
        getAddressPresenter = GetAddressListPresenter(this, GoodModel)
        submitOrderPresenter = SubmitOrderPresenter(this, GoodModel)
        addPresenter(submitOrderPresenter)
        addPresenter(getAddressPresenter)

        cartInfoList = intent.getParcelableArrayListExtra("list")

        // The safe call covers both a missing extra and an empty list.
        if (cartInfoList?.isNotEmpty() == true) {
            for ((_, value) in CartManager.getSorMap(cartInfoList!!)) {
                val view = CartConfirmOrderView(this)
                view.setData(value)
                viewList.add(view)
                binding.goodContainerLayout.addView(view)
            }
            // Counts cart entries, not quantities: two entries of quantity 3 show "共2件".
            binding.countText.text = "共${cartInfoList!!.size}件"
            // The first total includes freight; handleFreight may switch it off by checking the
            // second delivery option.
            calculateTotalPrice(true)

            binding.addressLayout.setOnClickListener {
                // Request code 100 must match the check in onActivityResult, or the picked address
                // is ignored.
                AddressActivity.startActivity(this, 100, true)
            }
            binding.toPayText.setOnClickListener {
                doSubmit()
            }
            // The result arrives asynchronously in showAddressList.
            getAddressPresenter.getAddressList()
            handleFreight()
        } else {
            showError("数据出错")
            finish()
        }
    }

    /**
     * Sums each view's subtotal with or without freight; subtotals 12.5 and 7 show "¥19.50", and
     * an empty viewList shows "¥0.00".
     */
    private fun calculateTotalPrice(isCalculateFreight: Boolean) {
        var totalPrice = 0.0

        viewList.forEach {
            totalPrice += it.getTotalPrice(isCalculateFreight)
        }
        binding.totalPriceText.text = "¥" + df.format(totalPrice)
    }

    /**
     * The delivery choice is hidden only when every item has a null or zero freight.
     */
    private fun handleFreight() {
        var noFreight = true
        cartInfoList!!.forEach {
            if ((it.freightPrice ?: 0.0) > 0.0) {//有运费时才显示配送方式
                noFreight = false
            }
        }

        // Registered before the second option is checked below, so that check fires this listener
        // and recomputes totals without freight. Any id other than option one counts as no
        // freight.
        binding.distributionRadioGroup.setOnCheckedChangeListener { radioGroup, id ->
            if (id == binding.distributionRadioOne.id) {
                calculateTotalPrice(true)
                viewList.forEach {
                    it.handleFreight(true)
                }
            } else {
                calculateTotalPrice(false)
                viewList.forEach {
                    it.handleFreight(false)
                }
            }
        }

        // This branch checks no option, so the total keeps the freight-inclusive value from
        // initData.
        if (noFreight) {
            binding.distributionLayout.visibility = View.GONE
        } else {
            binding.distributionLayout.visibility = View.VISIBLE
            binding.distributionRadioTwo.isChecked = true
        }
    }

    /**
     * Pushes the title bar below the status bar, which initUI made transparent.
     */
    private fun setTitleBar() {
        val params = binding.titleLayout.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, StatusBarUtil.getHeight(this), 0, 0)
        binding.titleLayout.layoutParams = params
    }

    /**
     * Falls back in order: the entry whose isDefault is "1", then the first entry; an empty list
     * only shows the hint and leaves selectAddressInfo null.
     */
    override fun showAddressList(list: List<AddressInfo>) {
        if (list.isEmpty()) {
            binding.addressTipText.visibility = View.VISIBLE
            return
        }
        selectAddressInfo = list.firstOrNull { it.isDefault == "1" }
        if (selectAddressInfo != null) {
            showAddress(selectAddressInfo!!)
            return
        }
        selectAddressInfo = list[0]
        showAddress(selectAddressInfo!!)
    }

    private fun showAddress(info: AddressInfo) {
        binding.addressTipText.visibility = View.GONE
        binding.addressText.text = info.fullAddress
        binding.phoneText.text = info.name + "  " + info.phone
    }

    /**
     * A cancelled picker or a result without the "data" extra keeps the current address.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val address = data?.getParcelableExtra<AddressInfo>("data")
            address?.let {
                selectAddressInfo = address
                showAddress(address)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Builds one OrderSpec per cart item, adds per-shop notes, reads the payment and delivery
     * choices, and submits.
     */
    private fun doSubmit() {
        if (selectAddressInfo == null) {
            showError("请添加收货地址")
            return
        }
        val orderList = arrayListOf<OrderSpec>()

        cartInfoList!!.forEach {
            // Every field read from the cart item is then set below, with null fields falling back
            // to "", 0.0, 0 or 1.
            val newOrder = OrderSpec("", 0.0, "", 1, 0.0, "", 1, "", "", 0.0, 0.0, "", "", 0.0)
            newOrder.diyParam = it.diyParam ?: ""
            newOrder.diyResult = it.diyResult ?: 0.0
            newOrder.extraParam = it.extraParam ?: ""
            newOrder.extraQuantity = it.extraQuantity ?: 0
            newOrder.extraResult = it.extraResult ?: 0.0
            newOrder.productId = it.productId ?: ""
            newOrder.quantity = it.quantity ?: 1
            newOrder.shopId = it.shopId ?: ""
            newOrder.unitPrice = it.price ?: 0.0
            newOrder.freightPrice = it.freightPrice ?: 0.0
            newOrder.note = ""
            newOrder.specId = it.specId ?: ""
            orderList.add(newOrder)
        }
        // Copies each view's note onto every order with the same shop id; an order with no
        // matching view keeps the empty note.
        viewList.forEach {
            val note = it.getNote()
            val shopId = it.getShopId()
            orderList.filter { it.shopId == shopId }.forEach {
                it.note = note
            }
        }

        // If more than one button reads as checked, the last one tested wins.
        if (binding.aliRB.isChecked) {
            payWay = "zfb"
        }
        if (binding.weiXinRB.isChecked) {
            payWay = "wx"
        }
        if (binding.walletRB.isChecked) {
            payWay = "ggzj"
        }
        // Option one sends "0", option two "1", and neither checked also sends "0".
        val carriage = if (binding.distributionRadioOne.isChecked) "0" else if (binding.distributionRadioTwo.isChecked) "1" else "0"

        submitOrderPresenter.submitOrder("1", payWay, selectAddressInfo?.id ?: "", "", carriage, orderList)
    }

    override fun showSubmitOrderSuccess(payInfo: PayInfo) {
        // Posted before payment starts, so listeners refresh their cart whether or not payment
        // later succeeds.
        EventBus.getDefault().post(CartRefreshEvent())
        // Read again because the user can change the choice while the request is pending.
        if (binding.aliRB.isChecked) {
            payWay = "zfb"
        }
        if (binding.weiXinRB.isChecked) {
            payWay = "wx"
        }
        if (binding.walletRB.isChecked) {
            payWay = "ggzj"
        }
        if (payWay == "zfb") {
            doAliPay(payInfo)
        } else if (payWay == "wx" || payInfo.wxInfo != null) {
            doWxPay(payInfo)
        } else if (payWay == "ggzj") {
            doWalletPay(payInfo)
        } else {
            showError("支付数据出错了")
        }
    }

    /**
     * Opens the wallet screen only when both amount and sign are present; otherwise a dialog
     * offers the order list or just closes this screen.
     */
    private fun doWalletPay(payInfo: PayInfo) {
        if (payInfo.ggzj != null && payInfo.ggzj!!.amount != null && payInfo.ggzj!!.sign != null) {
            WalletPayActivity.startActivity(this, payInfo.ggzj!!.amount ?: "", payInfo.ggzj!!.sign ?: "")
            finish()
        } else {
            PopupHelper.showConfirmDialog(
                this, "提示", "钱包支付数据出错，可前往我的订单查看", null, null, false, false,
                {
                    finish()
                    OrderListActivity.startActivity(this, 1)
                },
                {
                    finish()
                }
            )
        }
    }

    private fun doWxPay(payInfo: PayInfo) {
        // The four wxInfo fields are read with !!, so this path needs wxInfo present. Both
        // outcomes finish the screen, and a failure shows its message first.
        PayManager.getInstance().doWxPay(this, payInfo.wxInfo!!.prepayId, payInfo.wxInfo!!.nonceStr, payInfo.wxInfo!!.timeStamp, payInfo.wxInfo!!.sign, object : PayManager.OnPayResultListener {
            override fun onPaySuccess() {
                finish()
            }

            override fun onPayFail(msg: String?) {
                showError(msg)
                finish()
            }
        })
    }

    private fun doAliPay(payInfo: PayInfo) {
        // Like the other path, the screen finishes on success and on failure.
        PayManager.getInstance().doAliPay(this, payInfo.orderInfo, object : PayManager.OnPayResultListener {
            override fun onPaySuccess() {
                finish()
            }

            override fun onPayFail(msg: String?) {
                showError(msg)
                finish()
            }
        })
    }


    companion object {
        /**
         * The list goes under the "list" key that initData reads back.
         */
        fun startActivity(context: Context, list: ArrayList<CartInfo>) {
            val intent = Intent(context, CartConfirmOrderActivity::class.java)
            intent.putParcelableArrayListExtra("list", list)
            context.startActivity(intent)
        }
    }
}
