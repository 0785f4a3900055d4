package com.ixsazo.ggzj.ui.common.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.common.SelectImageItem

/**
 * 选择图片：the picked images followed by an add cell while fewer than maxCount are picked. The add
 * cell picks more through the image picker; an image's delete removes it.
 */
class SelectImageAdapter(data: MutableList<SelectImageItem>? = null, val maxCount: Int) :
    BaseQuickAdapter<SelectImageItem, BaseViewHolder>(R.layout.adapter_select_image_item, data) {

    private var onePerOnce = false
    private var chooseImageAction: (List<String>) -> Unit = {}

    /** Whether each pick takes a single picture. */
    val onePicturePerOnce get() = onePerOnce

    /** The picked images' paths or URLs, in order. */
    @get:JvmName("localPathList")
    val localPaths: List<String>
        get() = data.filter { it.type == 1 }.map { it.url }

    init {
        if (this.data.isEmpty()) addData(SelectImageItem(2, ""))
    }

    fun setOnePicturePerOnce(onePicturePerOnce: Boolean) {
        onePerOnce = onePicturePerOnce
    }

    /** Runs with all picked paths after each pick. */
    fun setChooseImageAction(action: (List<String>) -> Unit) {
        chooseImageAction = action
    }

    fun getLocalPaths() = localPaths

    /** Puts the picked paths before the add cell, which stays only while there is room. */
    internal fun addPicked(paths: List<String>) {
        data.removeAll { it.type == 2 }
        paths.take(maxCount - data.size).forEach { data.add(SelectImageItem(1, it)) }
        if (data.size < maxCount) data.add(SelectImageItem(2, ""))
        notifyDataSetChanged()
        chooseImageAction(localPaths)
    }

    override fun convert(helper: BaseViewHolder, item: SelectImageItem) {
        val image = helper.getView<ImageView>(R.id.image)
        val deleteImage = helper.getView<View>(R.id.deleteImage)
        if (item.type == 2) {
            image.setImageResource(android.R.drawable.ic_input_add)
            deleteImage.visibility = View.GONE
            image.setOnClickListener(ImagePickOnClickListener(this))
        } else {
            GlideHelper.loadImage(mContext, image, item.url)
            deleteImage.visibility = View.VISIBLE
            image.setOnClickListener(null)
            deleteImage.setOnClickListener {
                data.remove(item)
                if (data.none { it.type == 2 }) data.add(SelectImageItem(2, ""))
                notifyDataSetChanged()
            }
        }
    }
}
