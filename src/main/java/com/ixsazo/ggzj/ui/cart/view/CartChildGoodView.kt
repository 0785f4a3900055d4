/*
 * Renders one cart entry from its CartInfo: name, image, spec, custom parameters, unit price and
 * extra-service price. It also lets the user check the row, change its quantity and edit its spec
 * in a popup. The number text is the state shared by the plus and minus buttons, NumChangeCallback
 * and getCheckCartInfo, and each count change posts a CartFragmentCountChangeEvent keyed by the
 * cart id. Checkbox taps flip the Checkable state and then report it through checkChangeListener.
 * showPopup builds a spec editor from a GoodDetail and sends the edit through
 * GoodModel.editCartSpec.
 */
package com.ixsazo.ggzj.ui.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.network.BaseResponse
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.common.GoodDetail
import com.ixsazo.ggzj.data.event.CartFragmentCountChangeEvent
import com.ixsazo.ggzj.data.good.CartEditSpecInfo
import com.ixsazo.ggzj.data.good.CartInfo
import com.ixsazo.ggzj.databinding.ViewCartChildGoodBinding
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.ui.common.GoodsDetailActivity
import com.ixsazo.ggzj.utils.setPrice
import java.math.RoundingMode
import java.text.DecimalFormat
import org.greenrobot.eventbus.EventBus

class CartChildGoodView
/**
 * The passed cartInfo is what the row displays at construction, and it is kept in a mutable
 * property.
 */
constructor(context: Context, cartInfo: CartInfo, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), Checkable {

    // Internal so that NumChangeCallback can write the row's number text.
    internal lateinit var binding: ViewCartChildGoodBinding
    internal lateinit var goodDetail: GoodDetail
    var cartInfo: CartInfo = cartInfo
    // Formats prices to exactly two decimals; its rounding mode is set in init.
    val df = DecimalFormat("0.00")

    // Upper limit the plus button enforces.
    internal val maxCount = 99999

    init {
        // The layout is inflated unattached and then added, and this must happen before initData,
        // which reads binding.
        binding = ViewCartChildGoodBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        df.roundingMode = RoundingMode.HALF_DOWN
        initData()
    }

    private fun initData() {
        handleSpecPopup()
        binding.goodNameText.text = cartInfo.productName

        GlideHelper.loadImage(context, binding.goodImage, cartInfo.specImage)
        binding.specificationsText.text = cartInfo.specName
        // Custom parameters show only when non-null and non-empty; INVISIBLE still reserves their
        // space.
        if (cartInfo.diyParam != null && cartInfo.diyParam!!.isNotEmpty()) {
            binding.nonSpecText.visibility = View.VISIBLE
            binding.nonSpecText.text = cartInfo.diyParam
        } else {
            binding.nonSpecText.visibility = View.INVISIBLE
        }

        // 计算商品的组合单品价、附加服务价
        val comboPrice = cartInfo.price ?: 0.0
        val diyResult = cartInfo.diyResult ?: 0.0
        // A zero or missing diyResult counts as a multiplier of 1, so price 10.0 with diyResult 0
        // gives 10.00.
        val comboNum = if (diyResult == 0.0) 1.0 else diyResult
        val extraQuantity = cartInfo.extraQuantity ?: 0
        val extraResult = cartInfo.extraResult ?: 0.0
        val extraNum = if (extraResult == 0.0) 1.0 else extraResult
        val extraItemPrice = cartInfo.extraPrice ?: 0.0
        // Extra cost is quantity × unit price × multiplier, e.g. 2 × 5.0 × 1 = 10.00; with no
        // extra quantity it is 0.
        val extraPrice = if (extraQuantity == 0) 0.0 else extraQuantity * extraItemPrice * extraNum
        // The displayed price covers only the combo price times its multiplier; the extra service
        // is shown separately.
        var itemPrice = comboPrice * comboNum
        binding.extraPriceText.text = "附加服务：￥${df.format(extraPrice)}"
        // 计算商品的单品总和价
        binding.priceText.setPrice(df.format(itemPrice), 12, 16)
        // A missing quantity displays as 1.
        binding.numText.text = (cartInfo.quantity ?: 1).toString()

        binding.goodImage.setOnClickListener {GoodsDetailActivity.startActivity(context, cartInfo.productId, true)}
        binding.goodNameText.setOnClickListener {GoodsDetailActivity.startActivity(context, cartInfo.productId, true)}

        binding.checkBox.setOnClickListener {
            // Toggling first means the listener receives the new state.
            toggle()
            checkChangeListener(isChecked)
        }

        // Increments the displayed count up to maxCount and posts the new count with the cart id,
        // or "" when the id is null.
        binding.increaseText.setOnClickListener {
            var currentNum = 1
            if (binding.numText.toString().isNotEmpty()) {
                currentNum = binding.numText.text.toString().toInt()
            }

            if (currentNum >= maxCount) {
                ToastUtils.showShort("最多只能买$maxCount" + "件哦！")
            } else {
                currentNum += 1
                binding.numText.text = currentNum.toString()
                EventBus.getDefault().post(
                    CartFragmentCountChangeEvent(
                        cartInfo.id ?: "",
                        currentNum
                    )
                )
            }
        }

        // Decrements the displayed count with a floor of 1, posting the new count like the plus
        // button.
        binding.subtractText.setOnClickListener {
            var currentNum = 1
            if (binding.numText.toString().isNotEmpty()) {
                currentNum = binding.numText.text.toString().toInt()
            }

            if (currentNum <= 1) {
                ToastUtils.showShort("最少购买1件哦！")
            } else {
                currentNum -= 1
                binding.numText.text = currentNum.toString()
                EventBus.getDefault().post(
                    CartFragmentCountChangeEvent(
                        cartInfo.id ?: "",
                        currentNum
                    )
                )
            }
        }

        binding.numText.setOnClickListener(NumClickListener(this))
    }

    // No-op by default; the owner assigns it to learn of checkbox changes.
    var checkChangeListener: (checked: Boolean) -> Unit = {}

    // Writes the displayed count into cartInfo, so the same object is changed and returned.
    fun getCheckCartInfo(): CartInfo {
        // 用户点击+-按钮去改变商品数量时，更改check的cartInfo商品数量
        if (binding.numText.text.isNotEmpty()) {
            cartInfo.quantity = binding.numText.text.toString().toInt()
        }
        return cartInfo
    }

    private fun handleSpecPopup() {
        // The other two labels call performClick here, so all three share one click handler.
        binding.specificationsText.setOnClickListener(SpecPopupClickListener(this))

        binding.nonSpecText.setOnClickListener {
            binding.specificationsText.performClick()
        }

        binding.modifySpecText.setOnClickListener {
            binding.specificationsText.performClick()
        }

    }

    internal fun showPopup(goodDetail: GoodDetail) {
        val view = CartSpecificationView(context)
        // Sell type "1" switches the editor to deposit display.
        if (goodDetail.sellType == "1") {
            // 租赁商品
            view.setDeposit(true)
        }

        // Extra options are offered only when extraType is "1".
        val extra = if (goodDetail.extraType == "1") {
            // 有附加费用的商品
            goodDetail.extra
        } else {
            null
        }

        with(goodDetail) {
            view.setData(customType == "0", specList!!, extra)
            // On confirm, the editor's order spec numbers are sent as strings, together with the
            // good id and cart id.
            view.setEditSpecBlock {
                val orderSpec = view.orderSpec
                val editInfo = CartEditSpecInfo(
                    orderSpec.diyParam,
                    orderSpec.diyResult.toString(),
                    orderSpec.extraParam,
                    orderSpec.extraQuantity.toString(),
                    orderSpec.extraResult.toString(),
                    id,
                    orderSpec.quantity.toString(),
                    orderSpec.specId,
                    cartInfo.id ?: ""
                )
                GoodModel.editCartSpec(editInfo,
                    EditSpecCallback(object: TypeToken<BaseResponse<String>>() {})
                )
            }
        }
        // The popup does not open the keyboard by itself but shifts up when the keyboard appears.
        XPopup.Builder(context)
            .autoOpenSoftInput(false)
            .moveUpToKeyboard(true)
            .asCustom(CartSpecificationPopup(context).also { it.setContentView(view) })
            .show()
    }


    private var checked: Boolean = false
    override fun isChecked(): Boolean = checked
    override fun toggle() { setChecked(!checked) }
    // Returns early when unchanged; otherwise it stores the state and swaps the checkbox icon.
    override fun setChecked(checked: Boolean) {
        if (isChecked == checked) {
            return
        }
        this.checked = checked
        if (checked) {
            binding.checkBox.setImageResource(R.mipmap.ic_cart_checked)
        } else {
            binding.checkBox.setImageResource(R.mipmap.ic_cart_unchecked)
        }
    }
}
