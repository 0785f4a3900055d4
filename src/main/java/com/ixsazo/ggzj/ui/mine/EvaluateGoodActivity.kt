/*
 * Lets the user review every item of an order. One CommentView is built per order item. Each image
 * pick uploads the local paths not seen before, and each result is cached as a local path to
 * remote URL pair. Publishing turns every view into a CommentInfo whose pics are the cached URLs
 * of its images, and sends the list through the comment presenter. initData needs orderInfo, which
 * initUI reads from the intent; on success an order-list refresh event is posted and the screen
 * closes.
 */
package com.ixsazo.ggzj.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.contract.common.OssUploadContract
import com.ixsazo.ggzj.contract.good.PublishCommentContract
import com.ixsazo.ggzj.data.event.OrderListRefreshEvent
import com.ixsazo.ggzj.data.good.CommentInfo
import com.ixsazo.ggzj.data.good.OrderInfo
import com.ixsazo.ggzj.databinding.ActivityEvaluateGoodBinding
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.presenter.common.OssUploadPresenter
import com.ixsazo.ggzj.presenter.good.PublishCommentPresenter
import com.ixsazo.ggzj.ui.mine.view.CommentView
import com.ixsazo.ggzj.utils.bind
import org.greenrobot.eventbus.EventBus

/**
 * 评价商品
 */
class EvaluateGoodActivity : BaseActivity(),
    PublishCommentContract.View,
    OssUploadContract.View {

    private lateinit var binding: ActivityEvaluateGoodBinding

    private var orderInfo: OrderInfo? = null
    private lateinit var publishCommentPresenter: PublishCommentPresenter

    private val commentViewList = mutableListOf<CommentView>()

    private lateinit var ossPresenter: OssUploadPresenter

    /**
     * Maps local file path to uploaded URL. It is filled by showMultiTypeUploadSuccess and read by
     * getNeedUploadPaths and doSubmit.
     */
    private val uploadImageMap = hashMapOf<String, String>()

    companion object {
        fun startActivity(context: Context, orderInfo: OrderInfo) {
            val intent = Intent(context, EvaluateGoodActivity::class.java)
            // The key "orderInfo" must match the one read back in initUI.
            intent.putExtra("orderInfo", orderInfo)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEvaluateGoodBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        orderInfo = intent.getParcelableExtra("orderInfo")
        // The back action closes the screen; the "发布" action submits only when every comment view
        // passes its own check.
        binding.titleLayout.bind("商品评价", "发布", {
            finish()
        }, {
            if (checkData()) {
                doSubmit()
            }
        })
    }

    override fun initData() {
        // Without the parcelable extra there is nothing to review, so the screen reports an error
        // and closes.
        if (orderInfo == null) {
            showError("数据出错")
            finish()
            return
        }
        publishCommentPresenter = PublishCommentPresenter(this, GoodModel)
        ossPresenter = OssUploadPresenter(this, CommonModel).apply { addPresenter(this) }
        addPresenter(publishCommentPresenter)
        // One CommentView per order item, in list order, is kept both in commentViewList and in
        // the layout container.
        orderInfo!!.orderItemList.forEach {
            val commentView = CommentView(this)
            commentView.setData(it)
            commentViewList.add(commentView)
            binding.container.addView(commentView)
        }
        commentViewList.forEach { view ->
            view.imageAdapter.setChooseImageAction {
                // Only paths not yet in uploadImageMap are uploaded. For example, picking [a, b]
                // when a is already cached uploads only b.
                val needUploadImage = getNeedUploadPaths(it)
                if (needUploadImage.isNotEmpty()) {
                    // Views whose good id is empty trigger no upload.
                    if (view.getGoodId().isNotEmpty()) {
                        needUploadImage.forEach { path ->
                            val uploadMap = hashMapOf<String, List<String>>()
                            uploadMap[path] = listOf(path)
                            ossPresenter.uploadMultiTypeFiles(uploadMap)
                        }
                    }
                }
            }
        }

    }

    /**
     * 获取还未上传过的路径
     */
    private fun getNeedUploadPaths(paths: List<String>): MutableList<String> {
        val result = mutableListOf<String>()
        paths.forEach {
            // Map contains checks keys, so this tests whether the path has already been uploaded.
            if (!uploadImageMap.contains(it)) {
                result.add(it)
            }
        }
        return result
    }

    private fun doSubmit() {
        if (commentViewList.isEmpty())
            return
        val commentList = mutableListOf<CommentInfo>()
        commentViewList.forEach {
            val comment = it.getCommentInfo()
            val localPaths = it.imageAdapter.localPaths
            val netList = mutableListOf<String>()
            localPaths.forEach { path ->
                if (uploadImageMap.contains(path)) {
                    netList.add(uploadImageMap[path] ?: "")
                }
            }
            comment.pics = netList
            commentList.add(comment)
        }
        publishCommentPresenter.publishComment(commentList)
    }


    private fun checkData(): Boolean {
        // Returns false at the first view that fails its check; later views are not checked.
        commentViewList.forEach {
            if (!it.checkData()) {
                return false
            }
        }
        return true
    }

    override fun showPublishSuccess() {
        ToastUtils.showShort("评价成功")
        // Listeners of OrderListRefreshEvent can reload their order lists after the review is
        // published.
        EventBus.getDefault().post(OrderListRefreshEvent())
        finish()
    }

    override fun showUploadSuccess(list: List<String>) {

    }

    override fun showMultiTypeUploadSuccess(resultMap: HashMap<String, List<String>>) {
        if (resultMap.isNotEmpty()) {
            // Each request carries one path, so the first entry's key is that local path and
            // value[0] is its uploaded URL.
            resultMap.entries.first().run {
                uploadImageMap[key] = value[0]
            }

        }
    }

}
