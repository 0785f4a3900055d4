/*
 * Turns banner entries into pages that all use one layout; each page just loads its entry's
 * imageUrl into the banner image.
 */
package com.ixsazo.ggzj.ui.home

import android.view.View
import android.widget.ImageView
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.home.HomeBannerInfo
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 首页轮播图：每页一张图
 */
class HomeBannerAdapter : BaseBannerAdapter<HomeBannerInfo, HomeBannerAdapter.MyViewHolder>() {
    override fun createViewHolder(itemView: View, viewType: Int) = MyViewHolder(itemView)

    override fun onBind(holder: MyViewHolder, data: HomeBannerInfo, position: Int, pageSize: Int) {
        holder.bindData(data, position, pageSize)
    }

    /**
     * Every viewType gets the same layout, so the view type has no effect here.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.adapter_exhibition_ad

    class MyViewHolder(itemView: View) : BaseViewHolder<HomeBannerInfo>(itemView) {
        /**
         * position and pageSize are unused; only the image is drawn.
         */
        override fun bindData(data: HomeBannerInfo, position: Int, pageSize: Int) {
            val imageView = findView<ImageView>(R.id.banner_image)
            GlideHelper.loadImage(imageView.context, imageView, data.imageUrl)
        }
    }
}
