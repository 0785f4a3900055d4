/*
 * Shows a full-screen, auto-scrolling image banner. onCreate inflates the view binding and sets it
 * as content. initData configures the banner and then feeds it a fixed list of two image URLs. The
 * private adapter turns each URL string into a page by loading it into an ImageView. The binding
 * is a lateinit field, so any hook that touches it must run after onCreate has assigned it.
 */
package com.ixsazo.ggzj.ui.hottopic

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.databinding.ActivityHotTopicBinding
import com.ixsazo.ggzj.utils.getDp
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HotTopicActivity:BaseActivity() {

    companion object {
        /**
         * Launches with a bare Intent carrying no extras, so the screen needs no input from the
         * caller.
         */
        fun startActivity(context: Context){
            context.startActivity(Intent(context,HotTopicActivity::class.java))
        }
    }

    private lateinit var binding:ActivityHotTopicBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHotTopicBinding.inflate(layoutInflater)

        setContentView(binding.root)
    }

    override fun initData() {
        setBanner()
        // This must follow setBanner, because the banner's adapter is attached and create() is
        // called there; each string becomes one page.
        binding.bannerView.refreshData(listOf("https://ss1.baidu.com/9vo3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=03996c9209178a82d13c79a0c602737f/6c224f4a20a446238848333c8f22720e0df3d7ea.jpg",
            "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2769440477,3384500349&fm=15&gp=0.jpg"))
    }

    override fun initUI() {
    }

    /**
     * Properties and the adapter are set first and create() last, matching the order the banner
     * requires.
     */
    private fun setBanner() {
        binding.bannerView.apply {

            /*2.设置banner的各种属性*/
            setAutoPlay(true)//设置自动轮播
            setInterval(3000)//设置自动轮播间隔
            setScrollDuration(800)//设置滚动速率

            setIndicatorStyle(4)//设置样式
            setIndicatorSlideMode(3)//设置页面切换指示器滑动模式
            setIndicatorSliderColor(resources.getColor(R.color.banner_dot_color_normal), Color.WHITE)//设置指示器颜色(未选中颜色,被选中颜色)
            // getDp converts dp to pixels, so the indicator is 4dp tall and each dot is 10dp wide,
            // whether selected or not.
            setIndicatorHeight(getDp(4f))//设置指示器高度 单位为px
            setIndicatorSliderWidth(getDp(10f), getDp(10f))//(正常/选中)宽度 单位为px
            setIndicatorGravity(4)//设置指示器位置
            setIndicatorMargin(0,0,50,80)

            /*页面点击监听*/
            setOnPageClickListener() {

            }
            //4.设置适配器
            setAdapter(BannerAdapter())

            //7.创建(必须在viewPager设置adapter后才能调用该方法)
            create()
        }
    }

    /*Adapter*/
    private class BannerAdapter: BaseBannerAdapter<String, BannerAdapter.MyViewHolder>(){

        override fun createViewHolder(itemView: View, viewType: Int): MyViewHolder {
            return MyViewHolder(itemView)
        }


        /*
       * 参数data：创建时传入的数据;
       * 三分别是viewHolder,数据，当前position,viewPager中的总数量
       * */
        override fun onBind(
            holder: MyViewHolder,
            data: String,
            position: Int,
            pageSize: Int
        ) {
            // 数据绑定
            holder.bindData(data,position,pageSize)
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.adapter_exhibition_ad
        }

        /*viewHolder*/
        class MyViewHolder(itemView: View):BaseViewHolder<String>(itemView){
            /**
             * Treats data as an image address and hands it to GlideHelper with the view's own
             * context; position and pageSize are not used.
             */
            override fun bindData(data: String, position: Int, pageSize: Int) {

                findView<ImageView>(R.id.banner_image).apply {
                    GlideHelper.loadImage(this.context,this,data)
                }
            }
        }
    }
}
