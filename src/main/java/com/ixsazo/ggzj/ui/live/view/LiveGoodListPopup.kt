/*
 * Bottom popup listing the goods of a live session from a list the caller passes in; tapping a row
 * opens the goods detail screen. Each row shows the price, the sort number and whether the item is
 * being explained. The explain button's label and action depend on isAnchor. Its taps go to
 * explainBlock or cancelExplainBlock, which the caller assigns and which do nothing by default.
 */
package com.ixsazo.ggzj.ui.live.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.live.LiveGoodInfo
import com.ixsazo.ggzj.ui.common.GoodsDetailActivity
import com.ixsazo.ggzj.utils.setPrice
import com.ixsazo.ggzj.view.RVEmptyView

class LiveGoodListPopup(context: Context, var list: List<LiveGoodInfo>,var isAnchor:Boolean) :BottomPopupView(context) {

    /**
     * Invoked with the tapped item both by the anchor's explain button and by a viewer's request
     * button; it is read at tap time, so it may be reassigned after the popup is built.
     */
    var explainBlock:((LiveGoodInfo)->Unit) = {
        // 讲解
    }

    var cancelExplainBlock:((LiveGoodInfo)-> Unit) = {
        //取消讲解
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.closeImage).setOnClickListener {
            dismiss()
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val myAdapter = MyAdapter(null)

        myAdapter.setOnItemClickListener { adapter, view, position ->
            GoodsDetailActivity.startActivity(view.context,(adapter.data[position] as LiveGoodInfo).id?:"")
        }
        val emptyView = RVEmptyView(context)
        emptyView.setEmptyText("暂无商品")
        myAdapter.setEmptyView(emptyView)

        recyclerView.adapter = myAdapter


        // The list is shown as given, with no network request; an empty list shows the empty view.
        myAdapter.setNewData(list)

        myAdapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val item = myAdapter.data[position]
                // A null id is passed on as an empty string rather than skipped.
                GoodsDetailActivity.startActivity(context,item.id?:"")
            }
        })
    }

    override fun getPopupHeight(): Int {
        // A 1920-pixel screen gives 1920 * 4 / 5 = 1536 pixels.
        return  resources.displayMetrics.heightPixels * 4/5
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_live_good_list
    }

    /**
     * An inner class, so that rows can read isAnchor and the popup's two callback fields.
     */
    private inner class MyAdapter(data: MutableList<LiveGoodInfo>?) : BaseQuickAdapter<LiveGoodInfo, BaseViewHolder>(R.layout.adapter_live_good_item,data) {

        override fun convert(helper: BaseViewHolder, item: LiveGoodInfo) {
            helper.getView<ImageView>(R.id.imageView).apply {
                GlideHelper.loadImage(mContext,this,item.imageUrl)
            }

            helper.setText(R.id.nameText,item.name)
            // A missing sort value is shown as 1.
            helper.setText(R.id.sortText,(item.sort?:1).toString())

            val priceText = helper.getView<TextView>(R.id.priceText)
            val oldPriceText = helper.getView<TextView>(R.id.oldPriceText)
            // A countdown above 1000 shows the promotion price, with the struck-through surface
            // price above it. Otherwise only the surface price is shown, or a fixed text when that
            // price is null or 0.0. For example, countdown 500 with surfacePrice 0.0 shows the
            // fixed text.
            if ((item.countdown?:0L) > 1000){
                //优惠价格
                oldPriceText.visibility = View.VISIBLE
                oldPriceText.setPrice(item.surfacePrice.toString(),12,12,isStrike = true)
                priceText.setPrice(item.promotionPrice?:"",14,18)

            }else{
                oldPriceText.visibility = View.GONE
                if (item.surfacePrice != null && item.surfacePrice != 0.0){
                    priceText.setPrice(item.surfacePrice.toString(),14,18)
                }else{
                    priceText.text = "价格面议"
                }

            }
            val stateText = helper.getView<TextView>(R.id.stateText)
            if (item.isExplain == 1){
                stateText.visibility = View.VISIBLE
            }else{
                stateText.visibility = View.GONE
            }

            val explainText = helper.getView<TextView>(R.id.explainText)
            // Every branch sets the text, background, colour and click listener, since recycled
            // rows keep the previous item's settings.
            if (isAnchor){
                if (item.isExplain == 1){
                    //取消讲解
                    explainText.text = "取消讲解"
                    explainText.setBackgroundResource(R.drawable.bg_round_rectangle_grey_border)
                    explainText.setTextColor(Color.parseColor("#666666"))
                    explainText.setOnClickListener { cancelExplainBlock.invoke(item) }
                }else{
                    //讲解
                    explainText.text = "讲解"
                    explainText.setBackgroundResource(R.drawable.bg_main_color_round)
                    explainText.setTextColor(Color.WHITE)
                    explainText.setOnClickListener { explainBlock.invoke(item) }
                }

            }else{
                explainText.text = "求讲解"
                explainText.setBackgroundResource(R.drawable.bg_main_color_border_round)
                explainText.setTextColor(Color.parseColor("#FFE1251B"))
                explainText.setOnClickListener { explainBlock.invoke(item) }

            }




        }

    }
}
