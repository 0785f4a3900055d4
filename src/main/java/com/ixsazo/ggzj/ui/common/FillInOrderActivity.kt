/*
 * Runs a one-item order confirmation screen. It takes a FillInOrderInfo from an intent extra,
 * shows the shop, goods, spec, freight and deposit details, and recomputes the subtotal and the
 * amount to pay when the quantity, delivery option or coupon changes. initUI must read the extra
 * before initData uses it; initData then sets up three presenters and requests the address list.
 * Tapping pay writes the quantity and note back into the spec and submits the order. The presenter
 * replies through showSubmitOrderSuccess, which sends the returned PayInfo to Alipay, WeChat Pay
 * or the wallet screen.
 */
package com.ixsazo.ggzj.ui.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.data.AddressInfo
import com.ixsazo.commonlib.data.CouponInfo
import com.ixsazo.commonlib.data.fullAddress
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.StatusBarUtil
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.good.GetAddressListContract
import com.ixsazo.ggzj.contract.good.GetMyCouponListContract
import com.ixsazo.ggzj.contract.good.SubmitOrderContract
import com.ixsazo.ggzj.data.good.FillInOrderInfo
import com.ixsazo.ggzj.databinding.ActivityFillInOrderBinding
import com.ixsazo.ggzj.manager.PayManager
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.presenter.good.GetAddressListPresenter
import com.ixsazo.ggzj.presenter.good.GetMyCouponListPresenter
import com.ixsazo.ggzj.presenter.good.PayInfo
import com.ixsazo.ggzj.presenter.good.SubmitOrderPresenter
import com.ixsazo.ggzj.ui.mine.order.OrderListActivity
import com.ixsazo.ggzj.ui.mine.setting.AddressActivity
import com.ixsazo.ggzj.ui.mine.wallet.WalletPayActivity
import com.ixsazo.ggzj.utils.getMoney

class FillInOrderActivity : BaseActivity(), SubmitOrderContract.View,
    GetAddressListContract.View, GetMyCouponListContract.View {
    companion object {
        /**
         * Stores the order under the key "fillInOrderInfo", which is the key initUI reads, so the
         * two must match.
         */
        fun startActivity(context: Context, fillInOrderInfo: FillInOrderInfo) {
            val intent = Intent(context, FillInOrderActivity::class.java)
            intent.putExtra("fillInOrderInfo", fillInOrderInfo)
            context.startActivity(intent)
        }
    }

    /**
     * Null only when the extra was missing, and initData then closes the screen, so later code
     * dereferences it with !!.
     */
    private var fillInOrderInfo: FillInOrderInfo? = null

    private lateinit var submitOrderPresenter: SubmitOrderPresenter
    private lateinit var getAddressPresenter: GetAddressListPresenter
    private lateinit var getMyCouponListPresenter: GetMyCouponListPresenter


    /**
     * Set from the default or first address, or from the address screen's result. The pay button
     * refuses to submit while it is null.
     */
    private var selectAddressInfo: AddressInfo? = null

    /**
     * Assigned only in showMyCouponList.
     */
    private lateinit var myCouponList: List<CouponInfo>

    //选择的优惠券
    private var selectedCouponInfo: CouponInfo? = null

    //判断是否弹出优惠券弹窗
    private var isShowCouponDialog = false

    private lateinit var binding: ActivityFillInOrderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFillInOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * initData depends on the extra read here. If initData ran first it would see null and close
     * the screen.
     */
    override fun initUI() {
        StatusBarUtil.setTransparent(this)
        setTitleBar()

        fillInOrderInfo = intent.getParcelableExtra("fillInOrderInfo")

        binding.tvBack.setOnClickListener {
            finish()
        }

        //默认使用微信支付
        binding.weiXinRB.isChecked = true
    }

    /**
     * This check must come before the presenters are built, because every later step dereferences
     * fillInOrderInfo with !!.
     */
    override fun initData() {
        if (fillInOrderInfo == null) {
            showError("订单信息获取失败")
            finish()
            return
        }

        //控制器层
        submitOrderPresenter = SubmitOrderPresenter(this, GoodModel)
        getAddressPresenter = GetAddressListPresenter(this, GoodModel)
        getMyCouponListPresenter = GetMyCouponListPresenter(this, GoodModel)

        addPresenter(getMyCouponListPresenter)
        addPresenter(getAddressPresenter)
        addPresenter(submitOrderPresenter)


        fillInOrderInfo?.let {

            GlideHelper.loadCircleImage(this, binding.shopImage, it.shopImageUrl, R.mipmap.ic_default_avatar)
            binding.shopNameText.text = it.shopName
            GlideHelper.loadImage(this, binding.imageView, it.goodImageUrl)
            binding.goodNameText.text = it.goodName

            // A non-empty diyParam is added in brackets, e.g. specName "Large" with diyParam
            // "30cm" shows "Large(30cm)".
            if (TextUtils.isEmpty(it.spec.diyParam)) {
                binding.specText.text = it.spec.specName
            } else {
                binding.specText.text = "${it.spec.specName}(${it.spec.diyParam})"
            }
            binding.priceText.text = "￥${it.spec.unitPrice}\nx1"
            binding.countView.setNum(it.spec.quantity)

            // Registered before the freight branch below, so checking the second option there
            // already triggers a recalculation.
            binding.distributionRadioGroup.setOnCheckedChangeListener { _, _ ->
                calculateTotalPayPrice()
            }

            if (it.spec.freightPrice == 0.0) {
                binding.distributionTipText.text = "包邮"
                binding.distributionRadioGroup.visibility = View.GONE

            } else {
                binding.distributionTipText.text = "不包邮"
                binding.distributionRadioGroup.visibility = View.VISIBLE

                // The second option means no freight is charged. calculateTotalPayPrice adds
                // freightPrice only for the first option, and the submit handler sends "1" for
                // this one.
                binding.distributionRadioTwo.isChecked = true
            }

            binding.extraPriceText.text = "￥${it.spec.extraTotalPrice}"
            // Shows the per-item subPrice first. calculateTotalPayPrice then overwrites it with
            // subPrice times quantity.
            if (it.isDeposit) {
                binding.depositLayout.visibility = View.VISIBLE
                binding.depositPriceText.text = "￥${it.subPrice}"
            }

            binding.freightText.text = "￥${it.spec.freightPrice}"

            //计算 商品总额 数量
            calculateGoodPrice()
            //计算支付金额
            calculateTotalPayPrice()
        }

        // Request code 6 must match the check in onActivityResult, which picks up the chosen
        // address.
        binding.addressLayout.setOnClickListener {
            AddressActivity.startActivity(this, 6, true)
        }

        val productId = fillInOrderInfo!!.spec.productId ?: ""
        val money = fillInOrderInfo!!.spec.unitPrice
        //累加器 加数量
        binding.countView.setOnCountChangeCallback {
            //计算 商品总额
            calculateGoodPrice()
            //计算支付金额
            calculateTotalPayPrice()
        }

        // Maps the checked radio button to the pay-way code that is sent. If none is checked,
        // payWay keeps its previous value, which starts as "zfb".
        binding.toPayText.setOnClickListener {
            if (binding.aliRB.isChecked) {
                //支付宝支付
                payWay = "zfb"
            }
            if (binding.weiXinRB.isChecked) {
                //微信支付
                payWay = "wx"
            }
            if (binding.walletRB.isChecked) {
                //钱包支付
                payWay = "ggzj"
            }
            val note = binding.noteEdit.text.toString()
            if (selectAddressInfo == null) {
                showError("请添加收货地址")
                return@setOnClickListener
            }
            // The first delivery option is sent as "0" and any other state as "1". This mirrors
            // calculateTotalPayPrice, which charges freight only for the first option.
            val freight = if (binding.distributionRadioOne.isChecked) {
                "0"
            } else {
                "1"
            }
            // Quantity and note are written into the shared spec object, which is the only entry
            // submitted.
            fillInOrderInfo!!.spec.quantity = binding.countView.cartNum
            fillInOrderInfo!!.spec.note = note

            submitOrderPresenter.submitOrder(
                "0",
                payWay,
                selectAddressInfo?.id ?: "",
                "",
                freight,
                listOf(fillInOrderInfo!!.spec)
            )
        }


        // The reply arrives in showAddressList, which picks the first delivery address.
        getAddressPresenter.getAddressList()
    }

    private var payWay = "zfb"
    /**
     * Reads the radio buttons again, so the selection at the time the reply arrives decides the
     * payment route.
     */
    override fun showSubmitOrderSuccess(payInfo: PayInfo) {
        if (binding.aliRB.isChecked) {
            //支付宝支付
            payWay = "zfb"
        }
        if (binding.weiXinRB.isChecked) {
            //微信支付
            payWay = "wx"
        }
        if (binding.walletRB.isChecked) {
            //钱包支付
            payWay = "ggzj"
        }
        // The order of the checks matters. "zfb" is tested first, and any reply that carries
        // wxInfo goes to WeChat Pay, so the wallet is used only when payWay is "ggzj" and wxInfo
        // is null.
        if (payWay == "zfb") {
            //支付宝支付
            doAliPay(payInfo)
        } else if (payWay == "wx" || payInfo.wxInfo != null) {
            //微信支付
            doWxPay(payInfo)
        } else if (payWay == "ggzj") {
            //钱包支付
            doWalletPay(payInfo)
        } else {
            showError("支付数据出错了")
        }
    }


    /**
     * Passes the four wxInfo fields to PayManager. On success the screen just closes; on failure
     * it also opens the order list with argument 1.
     */
    private fun doWxPay(payInfo: PayInfo) {
        PayManager.getInstance().doWxPay(
            this,
            payInfo.wxInfo!!.prepayId,
            payInfo.wxInfo!!.nonceStr,
            payInfo.wxInfo!!.timeStamp,
            payInfo.wxInfo!!.sign,
            object : PayManager.OnPayResultListener {
                override fun onPaySuccess() {
                    finish()
                }

                override fun onPayFail(msg: String?) {
                    finish()
                    OrderListActivity.startActivity(this@FillInOrderActivity, 1)
                }
            }
        )
    }

    /**
     * Handles the result the same way as doWxPay, but hands PayManager only orderInfo.
     */
    private fun doAliPay(payInfo: PayInfo) {
        PayManager.getInstance().doAliPay(this, payInfo.orderInfo, object : PayManager.OnPayResultListener {
            override fun onPaySuccess() {
                finish()
            }

            override fun onPayFail(msg: String?) {
                finish()
                OrderListActivity.startActivity(this@FillInOrderActivity, 1)
            }
        })
    }

    private fun doWalletPay(payInfo: PayInfo) {
        val ggzj = payInfo.ggzj
        // If any wallet field is missing, a dialog is shown instead of paying. Cancel only closes
        // the screen; confirm closes it and opens the order list.
        if (ggzj == null || ggzj.amount == null || ggzj.sign == null) {
            PopupHelper.showConfirmDialog(this, "提示", "钱包支付数据出错，可前往我的订单查看",
                onCancel = {
                    finish()
                }, onConfirm = {
                    finish()
                    OrderListActivity.startActivity(this, 1)
                })
        } else {
            // Hands amount and sign to the wallet screen and closes this one, so going back does
            // not return to the order form.
            WalletPayActivity.startActivity(
                this, ggzj.amount ?: "",
                ggzj.sign ?: ""
            )
            finish()
        }
    }

    /**
     * The status bar is transparent, so the title bar is moved down by the status bar's height.
     */
    private fun setTitleBar() {
        val params = binding.titleLayout.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, StatusBarUtil.getHeight(this), 0, 0)
        binding.titleLayout.layoutParams = params
    }

    /**
     * An empty list only shows the hint and leaves selectAddressInfo null, so paying stays blocked
     * until an address is chosen.
     */
    override fun showAddressList(list: List<AddressInfo>) {
        if (list.isEmpty()) {
            binding.addressTipText.visibility = View.VISIBLE
            return
        }
        //查找是否有默认地址 没有 取第一个地址
        selectAddressInfo = list.firstOrNull {
            it.isDefault == "1"
        }
        // Uses the entry whose isDefault is "1", or the first entry if there is none.
        if (selectAddressInfo != null) {
            //显示地址
            showAddress(selectAddressInfo!!)
        } else {
            selectAddressInfo = list[0]
            //显示地址
            showAddress(selectAddressInfo!!)
        }
    }

    private fun showAddress(addressInfo: AddressInfo) {
        binding.addressTipText.visibility = View.GONE
        binding.addressText.text = addressInfo.fullAddress
        binding.phoneText.text = "${addressInfo.name}  ${addressInfo.phone}"
    }

    /**
     * Only a RESULT_OK reply to request code 6 with a non-null "data" extra replaces the address.
     * Other results go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            val addressInfo = data?.getParcelableExtra<AddressInfo>("data")
            if (addressInfo != null) {
                selectAddressInfo = addressInfo
                showAddress(selectAddressInfo!!)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * Stores the list on every call. The popup opens only while isShowCouponDialog is true, and an
     * empty list just shows the no-coupon text.
     */
    override fun showMyCouponList(list: List<CouponInfo>) {
        myCouponList = list
        if (list.isEmpty()) {
            binding.myCouponText.text = "无可用"
            return
        }

        if (isShowCouponDialog) {
            //每次点击
            PopupHelper.showMyCouponPopup(
                this,
                myCouponList
            ) {
                // Compares minPoint with the plain quantity times unit price, leaving out
                // diyResult, freight and extras. For example, 3 items at 20 give 60, so a coupon
                // with minPoint 100 is rejected. A null minPoint counts as 0 and always passes.
                if ((it.minPoint ?: 0.0) > getTotalPrice()) {
                    showError("未满￥" + it.minPoint + ",无法使用")
                } else {
                    //计算总额
                    selectedCouponInfo = it
                    binding.myCouponText.text = "满${it.minPoint}减${it.amount}"

                    //计算 商品总额
                    calculateGoodPrice()
                    //计算支付金额
                    calculateTotalPayPrice()
                }
            }
        }

    }


    //商品总额  数量 * 单价
    private fun getTotalPrice(): Double {
        // Unlike calculateGoodPrice, this is not multiplied by diyResult.
        return fillInOrderInfo!!.spec.unitPrice* binding.countView.cartNum
    }

    //计算 商品总额 数量 * 单价
    private fun calculateGoodPrice() {
        val num = binding.countView.cartNum
        val unitPrice = fillInOrderInfo!!.spec.unitPrice
        val diyResult = fillInOrderInfo!!.spec.diyResult
        // A diyResult of 0.0 means no multiplier. Otherwise it scales the subtotal, e.g. 2 items
        // at 10 with diyResult 1.5 give 30.
        if (diyResult == 0.0) {
            val money = num * unitPrice
            binding.totalMoneyText.text = "共${num}件" + " 小计：￥" + getMoney(money)
        } else {
            val money = num * unitPrice * diyResult
            binding.totalMoneyText.text = "共${num}件" + " 小计：￥" + getMoney(money);

        }
    }

    //计算支付总额
    private fun calculateTotalPayPrice() {
        // Totals the goods subtotal, plus freight when the first option is checked, plus
        // extraTotalPrice, minus the selected coupon's amount. For example, goods 100, freight 10,
        // extras 5 and a coupon of 20 give 95.
        val num = binding.countView.cartNum
        val unitPrice = fillInOrderInfo!!.spec.unitPrice
        val diyResult = fillInOrderInfo!!.spec.diyResult
        var totalPrice = 0.0
        if (diyResult == 0.0) {
            totalPrice = num * unitPrice
        } else {
            totalPrice = num * unitPrice * diyResult
        }
        //加上配送费
        if (binding.distributionRadioOne.isChecked) {
            //加配送费
            totalPrice += fillInOrderInfo!!.spec.freightPrice
            binding.freightText.text = "￥${fillInOrderInfo!!.spec.freightPrice}"
            binding.freightLayout.visibility = View.VISIBLE
        } else {
            //不加配送费
            totalPrice += 0
            binding.freightText.text = "￥0.0"

            binding.freightLayout.visibility = View.GONE
        }

        totalPrice += fillInOrderInfo!!.spec.extraTotalPrice

        // The coupon is taken off after freight and extras have been added.
        if (selectedCouponInfo != null) {
            //有可用优惠券 则减优惠券
            totalPrice -= selectedCouponInfo!!.amount!!
        }

        // For deposit orders, the amount shown to pay is subPrice times quantity and the rest
        // shows as balance. With a total of 95, subPrice 30 and 2 items, 60 is due now and 35 is
        // the balance. A null subPrice counts as 0.
        if (fillInOrderInfo!!.isDeposit) {
            //是定金订单
            val depositPrice = ((fillInOrderInfo!!.subPrice?:0.0) * num)
            binding.totalPriceText.text = "￥$depositPrice"
            binding.depositPriceText.text = "￥$depositPrice"
            binding.balancePriceText.text = "￥${totalPrice - depositPrice}"
        } else {
            //非定金订单
            binding.totalPriceText.text = "￥${getMoney(totalPrice)}"
        }

    }

}
