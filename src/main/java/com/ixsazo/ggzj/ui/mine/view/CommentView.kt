/*
 * Collects one order item's review: three ratings, text, an anonymous flag and picked images.
 * setData stores the item and shows its image, spec and name. checkData blocks empty text, and
 * getCommentInfo packs the inputs into a CommentInfo. If setData has not run, the product id and
 * order number are sent as empty strings.
 */
package com.ixsazo.ggzj.ui.mine.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.data.good.CommentInfo
import com.ixsazo.ggzj.data.good.OrderGood
import com.ixsazo.ggzj.databinding.ViewCommentBinding
import com.ixsazo.ggzj.ui.common.adapter.SelectImageAdapter
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.utils.getRating

class CommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var binding: ViewCommentBinding
    /**
     * Public so callers can read the picked images; it fills a four-column grid.
     */
    var imageAdapter: SelectImageAdapter
    private var orderGood: OrderGood? = null

    init {
        binding = ViewCommentBinding.inflate(LayoutInflater.from(context), this, false)
        this.addView(binding.root)
        binding.goodRatingLayout.bind("商品描述")
        binding.serviceRatingLayout.bind("服务描述")
        binding.logisticsRatingLayout.bind("物流描述")
        binding.imageRV.layoutManager = GridLayoutManager(context, 4)
        imageAdapter = SelectImageAdapter(null, 6)
        imageAdapter.setOnePicturePerOnce(true)
        binding.imageRV.adapter = imageAdapter
    }

    fun setData(info: OrderGood) {
        this.orderGood = info
        GlideHelper.loadImage(context, binding.goodImage, info.productSpecImage)
        // Example: spec "Red" with diy param "L" shows "Red(L)"; an empty or null param shows just
        // "Red".
        if (TextUtils.isEmpty(info.productDiyParam)) {
            binding.descText.text = info.productSpecName
        } else {
            binding.descText.text = info.productSpecName + "(${info.productDiyParam})"
        }
        binding.goodNameText.text = info.productName
    }

    fun getGoodId(): String {
        // Returns an empty string until setData has stored an order item.
        return orderGood?.productId ?: ""
    }

    /**
     * Arguments are positional, so their order must match CommentInfo's constructor; descText is
     * sent as shown, including any diy suffix, and the anonymous box maps to 1 or 0.
     */
    fun getCommentInfo(): CommentInfo {
        return CommentInfo(
            getGoodId(),
            binding.contentEdit.text.toString(),
            binding.logisticsRatingLayout.getRating(),
            binding.goodRatingLayout.getRating(),
            binding.serviceRatingLayout.getRating(),
            binding.descText.text.toString(),
            emptyList(),
            orderGood?.orderSn ?: "",
            if (binding.anonymousCheckBox.isChecked) 1 else 0
        )
    }

    fun checkData(): Boolean {
        // Only empty text is rejected; whitespace-only text passes, and the ratings are not
        // checked here.
        if (binding.contentEdit.text.toString().isEmpty()) {
            ToastUtils.showShort("请输入商品评价")
            return false
        }
        return true
    }
}
