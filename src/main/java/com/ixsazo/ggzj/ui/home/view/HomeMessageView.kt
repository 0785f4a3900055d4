/*
 * Shows home-screen messages as a vertical auto-scrolling banner with two messages on each page.
 * The constructor inflates the layout, hooks the more link to an EventBus event and configures the
 * banner. setData groups the messages into HomeMessageWrapper pages and hands them to the banner.
 * Each page is bound by BannerAdapter's view holder, which fills a nested RecyclerView through
 * MyAdapter, and tapping a row opens the message detail screen.
 */
package com.ixsazo.ggzj.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.event.JumpHomeMessageEvent
import com.ixsazo.ggzj.data.message.GgzjMessageInfo
import com.ixsazo.ggzj.ui.mine.message.MessageDetailActivity
import com.ixsazo.ggzj.utils.AdHelper
import com.zaaach.citypicker.adapter.decoration.DividerItemDecoration
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 首页消息轮播
 */
class HomeMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :FrameLayout(context,attrs) {
    /**
     * Banner whose pages are HomeMessageWrapper groups; it is assigned in init before
     * setBannerData, which needs it.
     */
    private lateinit var bannerView: BannerViewPager<HomeMessageWrapper, BannerAdapter.MyViewHolder>
    private var adapter:MyAdapter? = null

    init {
        val view = View.inflate(context, R.layout.view_home_message, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg))
        view.findViewById<TextView>(R.id.moreText).setOnClickListener {
            // Only posts JumpHomeMessageEvent on the default bus; whichever subscriber receives it
            // decides where to go.
            EventBus.getDefault().post(JumpHomeMessageEvent())
        }
        bannerView = view.findViewById(R.id.bannerView)
        setBannerData()
    }

    /**
     * 开启循环播放
     */
    fun startLoop() {
        // Guards the lateinit field, so a call made before it is assigned does nothing instead of
        // throwing UninitializedPropertyAccessException.
        if (::bannerView.isInitialized) {
            bannerView.startLoop()
        }
    }

    /**
     * 停止循环播放
     */
    fun stopLoop() {
        if (::bannerView.isInitialized) {
            bannerView.stopLoop()
        }
    }



    /**
     * 填充banner数据
     */
    private fun setBannerData() {
        // Pages advance every 3000 ms with an 800 ms vertical scroll, and the indicator is
        // INVISIBLE, so it stays hidden but keeps its space. create() comes last, after the
        // adapter and options are set.
        bannerView.setAutoPlay(true)
        bannerView.setInterval(3000)
        bannerView.setScrollDuration(800)
        bannerView.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        bannerView.setIndicatorVisibility(View.INVISIBLE)
        bannerView.setAdapter(BannerAdapter())
        bannerView.create()
    }

    /**
     * Null or empty input returns early, so the banner keeps its previous pages.
     */
    fun setData(dataList:List<GgzjMessageInfo>?) {
        if (dataList.isNullOrEmpty()) {
            return
        }
        //每页两条消息
        val bannerList = mutableListOf<HomeMessageWrapper>()
        // Fills pages in order and opens a new page when the last one already holds two messages.
        dataList.forEach { itemData ->
            if (bannerList.isEmpty()) {
                bannerList.add(HomeMessageWrapper(mutableListOf()))
            }
            val lastData = bannerList.last()
            if (lastData.list.size < 2) {
                lastData.list.add(itemData)
            }else {
                bannerList.add(HomeMessageWrapper(mutableListOf()))
                bannerList.last().list.add(itemData)
            }
        }
        // A lone message on the final page is paired with the first message, so every page shows
        // two rows. For A, B, C the pages are [A, B] and [C, A], and a single message A gives [A,
        // A].
        if (bannerList.isNotEmpty() && bannerList.last().list.size < 2) {
            bannerList.last().list.add(dataList[0])
        }
        // Replaces the banner's pages with the newly built list.
        bannerView.refreshData(bannerList)
    }


    /**
     * banner adapter
     */
    private class BannerAdapter : BaseBannerAdapter<HomeMessageWrapper, BannerAdapter.MyViewHolder>() {
        override fun createViewHolder( itemView: View, viewType: Int): MyViewHolder {
            return MyViewHolder(itemView)
        }

        override fun onBind(holder: MyViewHolder, data: HomeMessageWrapper, position: Int, pageSize: Int) {
            holder.bindData(data, position, pageSize)
        }

        /**
         * Every page uses this layout, whose RecyclerView lists that page's messages.
         */
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.view_home_message_banner_item_v2
        }

        class MyViewHolder(itemView: View) : BaseViewHolder<HomeMessageWrapper>(itemView) {
            override fun bindData(data: HomeMessageWrapper, position: Int, pageSize: Int) {
                val itemRecyclerView = findView<RecyclerView>(R.id.recyclerView)

                val itemAdapter:MyAdapter?
                if (itemRecyclerView.adapter == null) {
                    itemRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
                    itemRecyclerView.addItemDecoration(DividerItemDecoration(itemView.context))
                    itemAdapter = MyAdapter(data.list)
                    itemRecyclerView.adapter = itemAdapter
                }else {
                    itemAdapter = itemRecyclerView.adapter as MyAdapter
                    itemAdapter.setNewData(data.list)
                }
                // The listener is set again on every bind and reads itemAdapter.data at tap time,
                // so it follows the page's current data.
                itemAdapter!!.setOnItemClickListener { adapter, view, position ->
                    val itemData = itemAdapter.data[position]
                    // A null id is passed as an empty string.
                    MessageDetailActivity.startActivity(itemView.context, itemData.id?:"")
                }
            }
        }
    }



    private class MyAdapter(data: MutableList<GgzjMessageInfo>) : BaseQuickAdapter<GgzjMessageInfo, com.chad.library.adapter.base.BaseViewHolder>(R.layout.adapter_home_message, data) {
        override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder, itemData: GgzjMessageInfo) {
            val imageView = helper.getView<ImageView>(R.id.imageView)
            val playImage = helper.getView<ImageView>(R.id.playImage)
            val imageLayout = helper.getView<RelativeLayout>(R.id.imageLayout)

            // imageUrls may hold several comma-separated URLs, and only the first is shown, so
            // "a.jpg,b.jpg" loads "a.jpg". With no URL, a default picture is used.
            var imageUrl =  itemData.imageUrls ?: ""
            imageLayout.visibility = View.VISIBLE
            playImage.visibility = View.GONE
            if (imageUrl.isEmpty()) {
                imageView.setImageResource(R.mipmap.ic_default_home_message)
            }else {
                if (imageUrl.contains(",")) {
                    imageUrl = imageUrl.split(",")[0]
                    GlideHelper.loadImage(mContext, imageView, imageUrl)
                    // mediaType "1" shows the play overlay on the thumbnail.
                    if (itemData.mediaType == "1") {
                        playImage.visibility = View.VISIBLE
                    }
                }else {
                    //视频
                    if (itemData.mediaType == "1") {
                        playImage.visibility = View.VISIBLE
                    }
                    GlideHelper.loadImage(mContext, imageView, imageUrl)
                }
            }

            helper.setText(R.id.titleText, itemData.title)
            helper.setText(R.id.nameText, itemData.nickname)
            val createTime = itemData.createTime ?: ""
            if (createTime.contains(" ") && createTime.contains(":")) {
                val day = createTime.split(" ")[0]
            }
            var date = itemData.createTime ?: ""
            // createTime is read as yyyy-MM-dd HH:mm:ss and turned into epoch milliseconds for
            // AdHelper.convert. If parsing throws, the raw createTime text is shown, and if
            // convert returns null the text is empty.
            try {
                val parsedDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date)
                date = AdHelper.convert(parsedDate.time) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            helper.setText(R.id.timeText, date)
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            GlideHelper.loadImage(mContext, avatarImage, itemData.avatar)
        }

    }
}
