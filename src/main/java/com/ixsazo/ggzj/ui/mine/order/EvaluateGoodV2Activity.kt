/*
 * Lets the user review every item of one order at once. The OrderInfo comes from the intent, along
 * with three ratings, the review text, an anonymous flag and optional images. Publishing first
 * checks the text. If local images are picked, they go to the OSS presenter, and showUploadSuccess
 * passes the returned URLs to doSubmit. Otherwise doSubmit runs at once with no URLs. doSubmit
 * sends one CommentInfo per order item through the comment presenter. On success,
 * showPublishSuccess posts an OrderListRefreshEvent and closes the screen.
 */
package com.ixsazo.ggzj.ui.mine.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.common.OssUploadContract
import com.ixsazo.ggzj.contract.good.PublishCommentContract
import com.ixsazo.ggzj.data.event.OrderListRefreshEvent
import com.ixsazo.ggzj.data.good.CommentInfo
import com.ixsazo.ggzj.data.good.OrderGood
import com.ixsazo.ggzj.data.good.OrderInfo
import com.ixsazo.ggzj.databinding.ActivityEvaluateGoodV2Binding
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.presenter.common.OssUploadPresenter
import com.ixsazo.ggzj.presenter.good.PublishCommentPresenter
import com.ixsazo.ggzj.ui.common.adapter.SelectImageAdapter
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.utils.getRating
import org.greenrobot.eventbus.EventBus

class EvaluateGoodV2Activity : BaseActivity(), PublishCommentContract.View,
    OssUploadContract.View {

    private lateinit var binding: ActivityEvaluateGoodV2Binding
    private var orderInfo: OrderInfo? = null
    private lateinit var publishCommentPresenter: PublishCommentPresenter
    private lateinit var ossPresenter: OssUploadPresenter
    private lateinit var imageAdapter: SelectImageAdapter

    companion object {
        fun startActivity(context: Context, orderInfo: OrderInfo) {
            val intent = Intent(context, EvaluateGoodV2Activity::class.java)
            intent.putExtra("orderInfo", orderInfo)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEvaluateGoodV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Null when the extra is missing. initData checks for this before anything else uses it.
        orderInfo = intent.getParcelableExtra<OrderInfo>("orderInfo")
        // The trailing lambda is the publish action. It uses imageAdapter and ossPresenter, which
        // are only assigned in initData.
        binding.titleLayout.bind("商品评价","发布",{finish()}){
            if(checkData()){
                val localPaths = imageAdapter.getLocalPaths()
                if(localPaths.isEmpty()){
                    // With no local images, the upload step is skipped and the comments are
                    // submitted with an empty URL list.
                    doSubmit(emptyList())
                }else{
                    // The upload result arrives asynchronously in showUploadSuccess, which then
                    // calls doSubmit.
                    ossPresenter.uploadFiles(localPaths)
                }
            }
        }
    }

    override fun initData() {
        if (orderInfo == null) {
            showError("数据出错")
            finish()
            // Returning early leaves the presenters and adapters unassigned, so nothing below runs
            // for a missing order.
            return
        }

        publishCommentPresenter = PublishCommentPresenter(this, GoodModel)
        ossPresenter = OssUploadPresenter(this, CommonModel)
        addPresenter(ossPresenter)
        addPresenter(publishCommentPresenter)
        binding.goodRatingLayout.bind("商品描述")
        binding.serviceRatingLayout.bind("服务描述")
        binding.logisticsRatingLayout.bind("物流描述")


        binding.imageRV.layoutManager = GridLayoutManager(this,4)
        imageAdapter = SelectImageAdapter(null,9)
        binding.imageRV.adapter = imageAdapter

        // Copies the item list into a mutable list for the adapter.
        val adapter = MyAdapter(orderInfo!!.orderItemList.toMutableList())
        binding.goodRV.layoutManager = LinearLayoutManager(this)
        binding.goodRV.adapter = adapter
    }

    private fun checkData(): Boolean {
        // Checks the untrimmed text, so only a completely empty field is rejected.
        if(binding.contentEdit.text.toString().isEmpty()){
            ToastUtils.showShort("请输入商品评价")
            return false
        }
        return true
    }
    private fun doSubmit(imageUrls:List<String>){
        val content = binding.contentEdit.text.toString()
        val productScore = binding.goodRatingLayout.getRating()
        val businessScore = binding.serviceRatingLayout.getRating()
        val logisticsScore = binding.logisticsRatingLayout.getRating()
        // Encodes the checkbox as 1 for anonymous and 0 otherwise.
        val anonymous = if(binding.anonymousCheckBox.isChecked)1 else 0
        // Builds one comment per order item, all sharing the same text, scores, image URLs and
        // anonymous flag. For example, an order with 2 items yields 2 CommentInfo entries that
        // differ only in productId, spec name and orderSn. Null fields become empty strings.
        publishCommentPresenter.publishComment(orderInfo!!.orderItemList.map {
            CommentInfo(it.productId ?: "", content, logisticsScore, productScore, businessScore, it.productSpecName ?: "", imageUrls, it.orderSn ?: "", anonymous)
        })
    }

    override fun showPublishSuccess() {
        ToastUtils.showShort("评价成功")
        // Tells order lists to reload before this screen closes.
        EventBus.getDefault().post(OrderListRefreshEvent())
        finish()
    }
    override fun showUploadSuccess(list: List<String>) {
        doSubmit(list)
    }

    override fun showMultiTypeUploadSuccess(resultMap: HashMap<String, List<String>>) {

    }

    private class MyAdapter(data: MutableList<OrderGood>) : BaseQuickAdapter<OrderGood, BaseViewHolder>(
        R.layout.adapter_evaluate_good_item, data) {

        override fun convert(helper: BaseViewHolder, item: OrderGood) {
            GlideHelper.loadImage(mContext,helper.getView<ImageView>(R.id.goodImage),item.productSpecImage)
            helper.setText(R.id.goodNameText,item.productName)
            val descTextView = helper.getView<TextView>(R.id.descText)
            // Shows the spec name alone, or "spec(diy)" when a custom parameter exists, for
            // example Red plus Engraved gives "Red(Engraved)".
            if(TextUtils.isEmpty(item.productDiyParam)){
                descTextView.text = item.productSpecName
            }else{
                descTextView.text = "${item.productSpecName}(${item.productDiyParam})"
            }

        }
    }
}
