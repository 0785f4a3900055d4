/*
 * Shows a horizontal strip of limited-time promotion goods with a session label and a countdown.
 * setData loads the list, takes the session hour and countdown length from the first item, and
 * restarts a CountDownTimer that calls onCountDownFinish when it runs out. Tapping a good opens
 * its detail screen.
 */
package com.ixsazo.ggzj.ui.home.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.good.GoodPromotionInfo
import com.ixsazo.ggzj.databinding.ViewHomePurchaseBinding
import com.ixsazo.ggzj.ui.common.GoodsDetailActivity
import com.ixsazo.ggzj.ui.home.LimitPurchaseActivity
import com.ixsazo.ggzj.utils.parsePrice
import com.ixsazo.ggzj.utils.setPrice

class HomePurchaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :FrameLayout(context,attrs) {
    /**
     * Holds at most one timer; setData cancels it before replacing or clearing it.
     */
    private var countDownTimer:CountDownTimer? = null

    private lateinit var adapter: Adapter
    private lateinit var binding: ViewHomePurchaseBinding
    /**
     * Called once when a countdown ends; the default does nothing, so the host must assign it to
     * react.
     */
    var onCountDownFinish:()->Unit = {}

    init {
        // Inflated without attaching, then added explicitly as this frame's child.
        binding = ViewHomePurchaseBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg))

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = Adapter(null)
        binding.recyclerView.adapter = adapter
        binding.moreText.setOnClickListener {
            LimitPurchaseActivity.startActivity(context)
        }
        //点击
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position]
            GoodsDetailActivity.startActivity(context, data.id ?: "")
        }
    }

    fun setData(list:List<GoodPromotionInfo>) {
        // An empty list returns early and leaves the previous goods, label and timer in place.
        if (list.isNullOrEmpty()) {
            return
        }

        adapter.setNewData(list)
        val firstData = list[0]

        // Remaining time in milliseconds; a null value counts as 0, which starts no timer.
        val timer = firstData.countdown ?: 0L

        // The label needs a space-separated time part that contains a colon. A part of 10:00:00
        // shows 10点场; otherwise the label keeps its previous text.
        if (firstData.promotionStartTime != null && firstData.promotionStartTime!!.isNotEmpty()) {
            val dateSplit = firstData.promotionStartTime!!.split(" ")
            if (dateSplit.size > 1) {
                val time = dateSplit[1].split(":")
                if (time.size > 1) {
                    //设置倒计时前的时间
                    binding.seasonText.text = "${time[0]}点场"
                }
            }
        }

        // The old timer is cancelled first, so two timers can never both fire onCountDownFinish.
        // onTick does nothing, so only onFinish has an effect.
        if (timer > 0L) {
            countDownTimer?.cancel()
            countDownTimer = null
            countDownTimer = object : CountDownTimer(timer, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    onCountDownFinish()
                }
            }
            countDownTimer!!.start()
        }else {
            countDownTimer?.cancel()
            countDownTimer = null
        }

        binding.moreText.setOnClickListener {
            LimitPurchaseActivity.startActivity(context)
        }
    }


    private class Adapter(data:MutableList<GoodPromotionInfo>?) : BaseQuickAdapter<GoodPromotionInfo, BaseViewHolder>(R.layout.adapter_time_purchase, data) {
        override fun convert(helper: BaseViewHolder, item: GoodPromotionInfo) {
            val goodImage =  helper.getView<ImageView>(R.id.goodImage)
            GlideHelper.loadImage(mContext, goodImage, item.imageUrl)
            val priceText1 = helper.getView<TextView>(R.id.oldPriceText)
            val priceText2 = helper.getView<TextView>(R.id.newPriceText)
            helper.setText(R.id.nameText, item.name)

            // Each price passes through parsePrice, and a null price becomes an empty string. The
            // promotion price uses arguments 12 and 18; the surface price uses 12 and 12 plus
            // true.
            priceText2.setPrice(item.promotionPrice?.parsePrice() ?: "", 12, 18)
            //item.surfacePrice 售价
            //item.promotionPrice//促销价格
            priceText1.setPrice(item.surfacePrice?.parsePrice() ?: "", 12,12, true)
        }
    }
}
