/*
 * Shows one shop's cart lines as an order-confirmation block. setData fills the shop header, item
 * count, freight and total from the list and hands the list to the inner adapter, which draws each
 * line's unit price and extra-service cost. handleFreight toggles the freight row and recomputes
 * the total with or without it, while getTotalPrice, getNote and getShopId read values back.
 * setData must run first because list is lateinit, and getTotalPrice reads list[0] whenever
 * freight is included.
 */
package com.ixsazo.ggzj.ui.cart.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.good.CartInfo
import com.ixsazo.ggzj.databinding.VeiwCartConfirmOrderBinding
import java.math.RoundingMode
import java.text.DecimalFormat

class CartConfirmOrderView constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {
    private lateinit var binding: VeiwCartConfirmOrderBinding
    private lateinit var list: List<CartInfo>
    /**
     * Shared by the total and the per-line prices, so every amount shows exactly two decimals,
     * e.g. 3.5 becomes "3.50".
     */
    val df = DecimalFormat("0.00")//保留两位小数
    private lateinit var adapter: MyAdapter
    private var freightPrice = 0.0  // 运费


    init {
        // Inflated with attachToRoot false and then added by hand, so the binding root is the
        // single child of this FrameLayout.
        binding = VeiwCartConfirmOrderBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        // HALF_DOWN rounds an exact tie at the third decimal toward zero instead of up.
        df.roundingMode = RoundingMode.HALF_DOWN
        initView()
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
    }


    fun setData(list: List<CartInfo>) {
        this.list = list
        // The list is stored before this check, so with an empty list getShopId returns "" while
        // the header and rows keep their old content.
        if (list.isEmpty()) {
            return
        }
        GlideHelper.loadImage(context, binding.shopImage, list[0].shopLogoUrl)
        binding.shopNameText.text = list[0].shopName
        // Counts cart lines, not the sum of their quantities.
        binding.countText.text = "共${list.size}件"
        freightPrice = list[0].freightPrice ?: 0.0
        // The freight is shown as a raw Double such as "￥5.0", unlike the total, which goes
        // through df.
        binding.freightText.text = "￥$freightPrice"
        binding.moneyText.text = "￥${df.format(getTotalPrice(true))}"
        adapter.setNewData(list)
    }

    //运费处理
    fun handleFreight(needFreight: Boolean) {
        // true restores the stored freight and adds it to the total; false hides the row, shows
        // zero and leaves freight out of the total.
        if (needFreight){
            binding.freightLayout.visibility = VISIBLE
            binding.freightText.text = "￥$freightPrice"
            binding.moneyText.text = "￥${df.format(getTotalPrice(true))}"
        }else{
            binding.freightLayout.visibility = GONE
            binding.freightText.text = "￥0.0"
            binding.moneyText.text = "￥${df.format(getTotalPrice(false))}"
        }
    }

    /**
     * Each line adds price × diyResult × quantity plus extraQuantity × extraPrice × extraResult,
     * and the first line's freight is added once. For example, price 10, diyResult 2.5, quantity
     * 3, extraQuantity 2, extraPrice 4 and extraResult 0 give 75 + 8 = 83, and with freight 5 the
     * total is 88.
     */
    fun getTotalPrice(isCalculateFreight: Boolean): Double {
        // 单价*数量*宽度*高度（如果宽度、高度是0，则当做1计算）+附加价格*附加服务数量*宽度*高度（如果宽度、高度是0，则当做1计算
        //计算运费，取第一条数据的运费
        var result = 0.0
        var freightAdd = if (isCalculateFreight){
            // Reads the first item again instead of the freightPrice field; after setData both
            // hold the same value.
            list[0].freightPrice ?: 0.0
        }else{
            0.0
        }
        list.forEach {
            val price = it.price ?: 0.0
            var result1 = it.diyResult ?: 0.0 //作为宽度or长度，即计算的结果
            // A null or zero size counts as 1, so plain items cost price × quantity.
            if (result1 == 0.0) {
                result1 = 1.0
            }
            val quantity = it.quantity ?: 1

            //附加服务
            var extraQuantity = it.extraQuantity ?: 0
            var extraResult = it.extraResult ?: 0.0
            if (extraResult == 0.0) {
                extraResult = 1.0
            }
            val extraPrice = it.extraPrice ?: 0.0//附加服务金额

            // Extra-service cost is not multiplied by quantity.
            var morePrice = if (extraQuantity == 0) {
                0.0
            } else {
                extraQuantity * extraPrice * extraResult
            }

            result += (price * result1 * quantity + morePrice)
        }
        result += freightAdd
        return result
    }

    fun getNote(): String {
        return binding.noteEdit.text.toString()
    }

    /**
     * Takes the first item's shop, and returns "" when the list is empty or its shopId is null.
     */
    fun getShopId(): String {
        if (list.isNotEmpty()) {
            return list[0].shopId ?: ""
        }
        return ""
    }


    /**
     * Starts with no data; setData fills it through setNewData.
     */
    private inner class MyAdapter(data: MutableList<CartInfo>?)
        : BaseQuickAdapter<CartInfo, BaseViewHolder>(R.layout.adapter_cart_good_item,data) {

        override fun convert(helper: BaseViewHolder, item: CartInfo) {
            val imageView: ImageView = helper.getView(R.id.imageView)
            GlideHelper.loadImage(mContext, imageView, item.specImage)
            helper.setText(R.id.goodNameText, item.productName)
            // A non-empty diyParam is appended in parentheses after the spec name.
            if (TextUtils.isEmpty(item.diyParam)) {
                helper.setText(R.id.specText, item.specName)
            } else {
                helper.setText(R.id.specText, item.specName + "(${item.diyParam})")
            }

            //1、单价计算，单价*长度*数量、附加服务价格计算（附加价格*附加服务数量*长度）
            val price = item.price ?: 0.0
            // Repeats getTotalPrice's per-line formula, so a pricing change must be made in both
            // places.
            var result1 = item.diyResult ?: 0.0 //作为宽度or长度，即计算的结果


            if (result1 == 0.0) {
                result1 = 1.0
            }
            val quantity = item.quantity ?: 1

            //附加服务
            var extraQuantity = item.extraQuantity ?: 0
            var extraResult = item.extraResult ?: 0.0
            if (extraResult == 0.0) {
                extraResult = 1.0
            }
            val extraPrice = item.extraPrice ?: 0.0

            var morePrice = if (extraQuantity == 0) {
                0.0
            } else {
                extraQuantity * extraPrice * extraResult
            }

            helper.setText(R.id.extraPriceText, "附加服务：¥" + df.format(morePrice))

            // Shows the unit price times size, without quantity or extras, with the quantity on a
            // second line; price 10 and diyResult 2.5 with quantity 3 give "¥ 25.00\nx3".
            helper.setText(R.id.priceText, "¥ " + df.format(price * result1) + "\n" +
                    "x" + "${quantity}")
        }

    }

}
