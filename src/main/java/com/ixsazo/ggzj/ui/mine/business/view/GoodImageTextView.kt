/*
 * A custom FrameLayout for a product's images and video. It inflates three 4-column image grids
 * (main image up to 1, album up to 5, detail up to 20) and a square video tile that opens the
 * video picker. Callers run checkData before getData to copy the picked paths into an AddGoodInfo.
 * In the edit flow, showData fills the grids and video from an EditGoodDetail. getEditData then
 * writes back only the entries whose paths start with "http".
 */
package com.ixsazo.ggzj.ui.mine.business.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.ImagePickerHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.data.business.AddGoodInfo
import com.ixsazo.ggzj.data.business.EditGoodDetail
import com.ixsazo.ggzj.data.common.SelectImageItem
import com.ixsazo.ggzj.databinding.ViewGoodImageTextBinding
import com.ixsazo.ggzj.ui.common.adapter.SelectImageAdapter
import com.ixsazo.ggzj.utils.getDp
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2
import com.ypx.imagepicker.utils.PBitmapUtils

class GoodImageTextView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private lateinit var binding: ViewGoodImageTextBinding
    private lateinit var mainImageAdapter: SelectImageAdapter
    private lateinit var bannerAdapter: SelectImageAdapter
    private lateinit var detailAdapter: SelectImageAdapter
    private var editDetail: EditGoodDetail? = null

    /**
     * Holds the picker's local path or, after showData, the server URL. It stays null until one of
     * them sets it, and getData and getEditData turn null into an empty string.
     */
    internal var videoPath: String? = null

    init {
        binding = ViewGoodImageTextBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        //图片
        binding.mainImageRV.layoutManager = GridLayoutManager(context, 4)
        mainImageAdapter = SelectImageAdapter(maxCount = 1)
        binding.mainImageRV.adapter = mainImageAdapter

        // Each side is a quarter of the screen width minus getDp(12f). For example, with a 1080
        // width and getDp(12f) = 36, the tile is 270 - 36 = 234 square.
        val p = DisplayUtil.getScreenWidth() / 4 - getDp(12f)
        binding.videoImage.updateLayoutParams {
            width = p
            height = p
        }
        binding.videoImage.setOnClickListener {
            chooseVideo()
        }

        //banner
        binding.bannerImageRV.layoutManager = GridLayoutManager(context, 4)
        bannerAdapter = SelectImageAdapter(maxCount = 5)
        binding.bannerImageRV.adapter = bannerAdapter

        //详情
        binding.detailImageRV.layoutManager = GridLayoutManager(context, 4)
        detailAdapter = SelectImageAdapter(maxCount = 20)
        binding.detailImageRV.adapter = detailAdapter
    }

    internal fun chooseVideo() {
        //选择视频
        ImagePickerHelper.pickVideo(
            context as Activity, 1,
            listener = object : OnImagePickCompleteListener2 {
                override fun onImagePickComplete(items: ArrayList<ImageItem>?) {
                    // A cancelled or empty pick leaves the current videoPath and thumbnail
                    // unchanged.
                    if (items.isNullOrEmpty()) return
                    // Only the first item is read, which matches the count of 1 passed to
                    // pickVideo.
                    videoPath = items[0].path

                    //获取时长
                    PBitmapUtils.getLocalVideoDuration(items[0].path)

                    //获取缩略图
                    val thumb = PBitmapUtils.getVideoThumb(items[0].path)
                    // The tile's image is replaced by a thumbnail decoded from the chosen file.
                    binding.videoImage.setImageBitmap(thumb)
                }

                // A failed pick is ignored and leaves the existing state in place.
                override fun onPickFailed(error: PickerError?) {
                }
            })
    }

    /**
     * Checks the main, album and detail grids in that order. The first empty one shows a toast and
     * returns false. The video is never required.
     */
    fun checkData(): Boolean {
        //数据校验
        if (mainImageAdapter.localPaths.isEmpty()) {
            ToastUtils.showShort("请上传产品主图")
            return false
        }
        if (bannerAdapter.localPaths.isEmpty()) {
            ToastUtils.showShort("请上传商品相册")
            return false
        }
        if (detailAdapter.localPaths.isEmpty()) {
            ToastUtils.showShort("请上传产品详情图")
            return false
        }
        return true
    }

    /**
     * Copies every path as-is, whether local or remote, and writes an empty string when no video
     * was chosen.
     */
    fun getData(addGoodInfo: AddGoodInfo) {
        addGoodInfo.mainPaths = mainImageAdapter.localPaths
        addGoodInfo.videoPath = videoPath ?: ""
        addGoodInfo.bannerPaths = bannerAdapter.localPaths
        addGoodInfo.detailPaths = detailAdapter.localPaths
    }

    /**
     * Keeps only entries starting with "http". An album list with one "http…" entry and one local
     * file path yields just the first. The main image and video fields are assigned only when they
     * qualify, so otherwise they keep whatever addGoodInfo already held.
     */
    fun getEditData(addGoodInfo: AddGoodInfo) {
        val mainPaths = mainImageAdapter.localPaths
        var videoPath = videoPath ?: ""
        val bannerPaths = bannerAdapter.localPaths
        val detailPaths = detailAdapter.localPaths

        // Only index 0 is tested, since the main grid holds at most one image.
        if (mainPaths.isNotEmpty() && mainPaths[0].startsWith("http")) {
            addGoodInfo.mainPaths = mainPaths
        }
        if (videoPath.startsWith("http")) {
            addGoodInfo.videoPath = videoPath
        }
        addGoodInfo.bannerPaths = bannerPaths.filter { path -> path.startsWith("http") }
        addGoodInfo.detailPaths = detailPaths.filter { path -> path.startsWith("http") }
    }

    fun showData(detail: EditGoodDetail) {
        editDetail = detail

        if (!detail.imageUrl.isNullOrEmpty()) {
            // The adapter's first item is dropped before the URL item is added, so the grid shows
            // one entry rather than two.
            if (mainImageAdapter.data.size > 0) {
                mainImageAdapter.remove(0)
            }
            mainImageAdapter.addData(SelectImageItem(type = 1, url = detail.imageUrl ?: ""))
        }

        // A non-null video URL becomes videoPath. The tile's click listener set in init is then
        // replaced.
        if (detail.video?.url != null) {
            videoPath = detail.video?.url!!
            binding.videoImage.setOnClickListener(GoodImageTextViewShowDataListener(this))
        }

        if (!detail.albumList.isNullOrEmpty()) {
            if (bannerAdapter.data.size > 0) {
                bannerAdapter.remove(0)
            }
            detail.albumList!!.forEach {
                bannerAdapter.addData(SelectImageItem(type = 1, url = it.url ?: ""))
            }
            // A type 2 item with an empty URL is appended only while the grid is under its limit
            // of 5. Three album images give four items, and five give none.
            if (bannerAdapter.data.size < 5) {
                bannerAdapter.addData(SelectImageItem(type = 2, url = ""))
            }
        }

        if (detail.detailList != null && detail.detailList!!.isNotEmpty()) {
            if (detailAdapter.data.size > 0) {
                detailAdapter.remove(0)
            }
            detail.detailList!!.forEach {
                detailAdapter.addData(SelectImageItem(type = 1, url = it.url ?: ""))
            }
            // This follows the same rule with a limit of 20 detail images.
            if (detailAdapter.data.size < 20) {
                detailAdapter.addData(SelectImageItem(type = 2, url = ""))
            }
        }
    }
}
