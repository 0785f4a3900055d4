/*
 * Binds a home feed that mixes goods and ad banners. Type 0 rows show a product image, badge,
 * name, pre-sale deposit, a price or the negotiable-price text, location and VIP price. Type 1
 * rows show a clickable ad image. convert dispatches on the view type to one of two private
 * binders. The image size is computed lazily once and shared by every product row.
 */
package com.ixsazo.ggzj.ui.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.utils.JumpUtil
import com.ixsazo.ggzj.utils.SpanUtils
import com.ixsazo.ggzj.utils.parsePrice

class FeedsListAdapter(data: List<MultipleHomeGoodItem>) : BaseMultiItemQuickAdapter<MultipleHomeGoodItem, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.adapter_feeds_list)
        addItemType(1, R.layout.adapter_feeds_ad)
    }

    /**
     * Screen width minus three 8dp gaps, halved; e.g. 1080px wide with 8dp = 24px gives (1080 -
     * 72) / 2 = 504.
     */
    private val imageWidth by lazy { (DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(mContext, 8f) * 3) / 2 }
    /**
     * Height is 7/6 of the width with integer division: 504 * 7 / 6 = 588.
     */
    private val imageHeight by lazy { imageWidth * 7 / 6 }

    override fun convert(helper: BaseViewHolder, item: MultipleHomeGoodItem) {
        when (helper.itemViewType) {
            0 -> {
                covertNormalGood(helper, item)
            }

            1 -> {
                covertAd(helper, item)
            }
        }
    }

    private fun covertNormalGood(helper: BaseViewHolder, item: MultipleHomeGoodItem) {

        val image = helper.getView<ImageView>(R.id.good_image_view)
        val params = image.layoutParams
        params.width = imageWidth
        params.height = imageHeight
        image.layoutParams = params
        GlideHelper.loadImage(helper.itemView.context, image, item.imageUrl)

        val textGoodName = helper.getView<TextView>(R.id.good_name_text)

        val depositPriceText = helper.getView<TextView>(R.id.depositPriceText)


        // -1 marks an unlisted productType, and in that case the space after the badge is also
        // omitted.
        val resId = when (item.productType) {
            "1" -> R.mipmap.ic_careful_choose
            "2" -> R.mipmap.ic_self_support
            "3" -> R.mipmap.ic_two_hand
            else -> -1
        }

        // 是否是预售品
        val isPreSell = (item.sellType == "1")
        if (isPreSell) {
            textGoodName.text = SpanUtils().appendImage(resId, 2)
                    .append(if (resId == -1) "" else " ")
                    .append("【预售】${item.name ?: ""}").create()

            // In this adapter library, setGone's flag means visible, so the deposit block shows
            // only for pre-sale items.
            helper.setGone(R.id.depositLayout, true)

            depositPriceText.text = item.subPrice.toString()
        } else {
            textGoodName.text = SpanUtils().appendImage(resId, 2)
                    .append(if (resId == -1) "" else " ")
                    .append(item.name ?: "").create()

            helper.setGone(R.id.depositLayout, false)
        }

        // 判断是否是面议

        val isShowPrice = (item.surfacePrice?.toDoubleOrNull() ?: 1.0) != 0.0

        // A missing or unparsable surfacePrice counts as 1.0 and still takes the price branch;
        // only a value that parses to zero, e.g. "0.00", shows the negotiable text.
        if (isShowPrice) {
            //显示价格
            helper.setGone(R.id.good_price_unit_text, true)

            helper.setText(R.id.good_price_text, item.surfacePrice?.parsePrice())
        } else {
            //显示面议
            helper.setGone(R.id.good_price_unit_text, false)

            helper.setText(R.id.good_price_text, "价格面议")
        }

        // Distance is shown in kilometres; when it is null, only the address and a trailing space
        // remain.
        val distance: String = if (item.distance != null) {
            "${item.distance}公里"
        } else {
            ""
        }
        helper.setText(R.id.locationText, "${item.shipAddr} $distance")

        val vipPriceText = helper.getView<TextView>(R.id.vipPriceText)
        val vipPrice = item.vipPrice
        // The VIP price shows only when it is positive; null or zero hides the view.
        if (vipPrice != null && vipPrice > 0) {
            vipPriceText.visibility = View.VISIBLE
            vipPriceText.text = "￥${vipPrice.parsePrice()}"
        } else {
            vipPriceText.visibility = View.GONE
        }

    }

    private fun covertAd(helper: BaseViewHolder, item: MultipleHomeGoodItem) {

        val ad = helper.getView<ImageView>(R.id.adImage)
        GlideHelper.loadImage(helper.itemView.context, ad, item.imageUrl)

        // A null adType is passed to JumpUtil as an empty string.
        ad.setOnClickListener {
            JumpUtil.handleAdJump(mContext, item.adType ?: "", item.refId)
        }
    }
}
