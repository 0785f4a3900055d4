/*
 * Lets the user create a new exhibition good or edit an existing one, with text fields, a hall
 * choice, one video and three image grids. initData wires the presenters, loads the hall list and,
 * when a goodId extra is present, loads the good's detail into the form and into editInfo. On
 * submit, checkData validates the form and uploadFiles sends only local paths (not starting with
 * "http") to OSS, grouped under the keys main, video, banner and detail.
 * showMultiTypeUploadSuccess maps the returned URLs back and calls submitForAdd or submitForEdit.
 * Edit submission needs showGoodDetail to have run first, because submitForEdit reads editInfo for
 * the URLs that were not re-uploaded.
 */
package com.ixsazo.ggzj.ui.home.exhibition

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.ImagePickerHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.contract.common.OssUploadContract
import com.ixsazo.ggzj.contract.exhibition.AddExhibitionGoodContract
import com.ixsazo.ggzj.contract.exhibition.EditExhibitionGoodContract
import com.ixsazo.ggzj.contract.exhibition.GetExhibitHallListContract
import com.ixsazo.ggzj.contract.exhibition.GetExhibitionGoodDetailContract
import com.ixsazo.ggzj.data.common.SelectImageItem
import com.ixsazo.ggzj.data.distribution.ExhibitionAddGoodInfo
import com.ixsazo.ggzj.data.event.AddExhibitorGoodEvent
import com.ixsazo.ggzj.data.exhibition.ExhibitHallInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitionGoodInfo
import com.ixsazo.ggzj.databinding.ActivityExhibitionAddGoodBinding
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.model.ExhibitionModel
import com.ixsazo.ggzj.presenter.common.OssUploadPresenter
import com.ixsazo.ggzj.presenter.exhibition.AddExhibitionGoodPresenter
import com.ixsazo.ggzj.presenter.exhibition.EditExhibitionGoodPresenter
import com.ixsazo.ggzj.presenter.exhibition.GetExhibitHallListPresenter
import com.ixsazo.ggzj.presenter.exhibition.GetExhibitionGoodDetailPresenter
import com.ixsazo.ggzj.ui.common.adapter.SelectImageAdapter
import com.ixsazo.ggzj.utils.getDp
import com.ixsazo.ggzj.utils.SpanUtils
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2
import com.ypx.imagepicker.utils.PBitmapUtils

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the view for five presenters, and each presenter reports back through one of the show*
 * overrides below.
 */
class ExhibitionAddGoodActivity : BaseActivity(),
    AddExhibitionGoodContract.View,
    GetExhibitHallListContract.View,
    GetExhibitionGoodDetailContract.View,
    EditExhibitionGoodContract.View,
    OssUploadContract.View {

    /**
     * Null or empty means add mode; a non-empty value changes the title, triggers the detail fetch
     * and routes the upload result to submitForEdit.
     */
    private var goodId: String? = null
    private lateinit var addPresenter: AddExhibitionGoodPresenter
    private lateinit var hallPresenter: GetExhibitHallListPresenter
    private lateinit var detailPresenter: GetExhibitionGoodDetailPresenter
    private lateinit var editPresenter: EditExhibitionGoodPresenter
    private lateinit var ossPresenter: OssUploadPresenter

    /**
     * Stays null until showHallList arrives; showExhibitorChoose fetches again instead of opening
     * the dialog while it is null.
     */
    private var hallList: List<ExhibitHallInfo>? = null

    /**
     * Each adapter's localPaths mixes local file paths with server URLs, and the "http" prefix is
     * what uploadFiles and submitForEdit use to tell already-uploaded images from new ones.
     */
    private lateinit var mainImageAdapter: SelectImageAdapter
    private lateinit var bannerAdapter: SelectImageAdapter
    private lateinit var detailAdapter: SelectImageAdapter

    /**
     * Holds either a path picked in chooseVideo or the server URL set in showGoodDetail, so the
     * same "http" check decides whether it is uploaded.
     */
    var videoPath: String? = null
    /**
     * Set by the hall dialog or by showGoodDetail and sent as is, so it is an empty string when
     * neither has run.
     */
    private var hallId = ""
    /**
     * Server copy of the good being edited; submitForEdit falls back to its imageUrl and videoUrl
     * when no new main image or video was uploaded.
     */
    private var editInfo: ExhibitionGoodInfo? = null

    private lateinit var binding: ActivityExhibitionAddGoodBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitionAddGoodBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        setStatusBarColor(Color.parseColor("#2D71F2"))
        binding.titleLayout.tvBack.setOnClickListener {
            finish()
        }
        binding.titleLayout.tvTitle.text = "添加商品"

        binding.tipText.text = SpanUtils()
            .append("温馨提示：如需要平台帮助上传请将展品信息以文件形式上传至平台邮箱")
            .append("contact@platform.example")
            .setForegroundColor(Color.parseColor("#2D71F2"))
            .create()

        // A quarter of the screen width minus 12 dp, matching the 4-column grids below; for
        // example, a 1080 px screen where 12 dp is 36 px gives 270 − 36 = 234 px.
        val imageSize = DisplayUtil.getScreenWidth() / 4 - getDp(12f)
        var params = binding.videoImage.layoutParams
        params.width = imageSize
        params.height = imageSize
        binding.videoImage.layoutParams = params


        binding.mainImageRV.layoutManager = GridLayoutManager(this, 4)
        // The second arguments 1, 5 and 20 match the caps that showGoodDetail checks for the album
        // (5) and details (20).
        mainImageAdapter = SelectImageAdapter(null, 1)
        binding.mainImageRV.adapter = mainImageAdapter

        binding.bannerImageRV.layoutManager = GridLayoutManager(this, 4)
        bannerAdapter = SelectImageAdapter(null, 5)
        binding.bannerImageRV.adapter = bannerAdapter

        binding.detailImageRV.layoutManager = GridLayoutManager(this, 4)
        detailAdapter = SelectImageAdapter(null, 20)
        binding.detailImageRV.adapter = detailAdapter

    }

    override fun initData() {
        goodId = intent.getStringExtra("goodId")

        addPresenter = AddExhibitionGoodPresenter(this, ExhibitionModel)
        hallPresenter = GetExhibitHallListPresenter(this, ExhibitionModel)
        detailPresenter = GetExhibitionGoodDetailPresenter(this, ExhibitionModel)
        editPresenter = EditExhibitionGoodPresenter(this, ExhibitionModel)
        ossPresenter = OssUploadPresenter(this, CommonModel)

        addPresenter(ossPresenter)
        addPresenter(editPresenter)
        addPresenter(detailPresenter)
        addPresenter(hallPresenter)
        addPresenter(addPresenter)

        binding.exhibitorText.setOnClickListener {
            showExhibitorChoose()
        }

        binding.videoImage.setOnClickListener {
            chooseVideo()
        }

        // Only starts the upload; the add or edit request is sent later from the upload callback,
        // or directly from uploadFiles when nothing needs uploading.
        binding.submitButton.setOnClickListener {
            if (checkData()) {
                uploadFiles()
            }
        }

        //获取展馆列表
        hallPresenter.getExhibitHallList()
        //有编辑ID则获取展品详情
        goodId?.let {
            // An empty id is treated like a missing one, so the screen stays in add mode.
            if (it.isNotEmpty()) {
                binding.titleLayout.tvTitle.text = "编辑商品"
                detailPresenter.getGoodDetail(it)
            }
        }

    }


    /**
     * Picks at most one video, stores its path and shows its thumbnail in videoImage; a failed
     * pick leaves the previous path and thumbnail unchanged.
     */
    fun chooseVideo(){
        ImagePickerHelper.pickVideo(this, 1, listener = object : OnImagePickCompleteListener2 {
            override fun onImagePickComplete(items: ArrayList<ImageItem>?) {
                if (items != null && items.isNotEmpty()) {
                    videoPath = items[0].path
                    PBitmapUtils.getLocalVideoDuration(items[0].path)
                    val bitmap = PBitmapUtils.getVideoThumb(items[0].path)
                    binding.videoImage.setImageBitmap(bitmap)
                }
            }

            override fun onPickFailed(error: PickerError?) {
            }

        })
    }

    /**
     * Checks the fields in a fixed order and reports only the first one that is missing; the video
     * is optional, and the price is only checked for being non-empty.
     */
    private fun checkData(): Boolean {
        var name = binding.goodNameEdit.text.toString()
        var desc = binding.goodDescEdit.text.toString()
        var afterSaleDetail = binding.afterSaleDetailEdit.text.toString()
        var exhibitor = binding.exhibitorText.text.toString()
        var price = binding.priceEdit.text.toString()

        return when {
            name.isEmpty() -> {
                showError("请输入展品名称")
                false
            }

            desc.isEmpty() -> {
                showError("请输入展品描述")
                false
            }

            afterSaleDetail.isEmpty() -> {
                showError("请输入售后详情")
                false
            }

            exhibitor.isEmpty() -> {
                showError("请选择展馆")
                false
            }

            price.isEmpty() -> {
                showError("请输入展品价格")
                false
            }

            // Passing this check guarantees that index 0 exists when uploadFiles and submitForEdit
            // read the main image.
            mainImageAdapter.localPaths.isEmpty() -> {
                showError("请选择展品主图")
                false
            }

            bannerAdapter.localPaths.isEmpty() -> {
                showError("请选择展品相册")
                false
            }

            detailAdapter.localPaths.isEmpty() -> {
                showError("请选择展品详情图")
                false
            }

            else -> true
        }
    }

    /**
     * Reads the form again at submit time and takes the URLs straight from the upload result, with
     * no id, so the request creates a new good.
     */
    private fun submitForAdd(imgUrl: String, videoUrl: String, imgList: List<String>, detailList: List<String>) {


        var name = binding.goodNameEdit.text.toString()
        var desc = binding.goodDescEdit.text.toString()
        var afterSaleDetail = binding.afterSaleDetailEdit.text.toString()
        var exhibitor = binding.exhibitorText.text.toString()
        var price = binding.priceEdit.text.toString()

        val data = ExhibitionAddGoodInfo(
            name = name,
            desc = desc,
            afterSaleDetail = afterSaleDetail,
            hallId = hallId,
            exhibitor = exhibitor,
            price = price,
            imgUrl = imgUrl,
            videoUrl = videoUrl,
            imgList = imgList,
            detailList = detailList
        )

        addPresenter.addExhibitionGood(data)

    }


    private fun uploadFiles() {


        val type2Files = HashMap<String, List<String>>()
        //主图只有一张
        var mainImageList = mainImageAdapter.localPaths
        // Safe to index because checkData rejected an empty main image list.
        val imageFile = mainImageList[0]
        val videoFile = videoPath ?: ""
        val bannerFiles = bannerAdapter.localPaths
        val detailFiles = detailAdapter.localPaths


        if (imageFile.isNotEmpty() && !imageFile.startsWith("http")) {
            type2Files["main"] = listOf(imageFile)
        }
        if (videoFile.isNotEmpty() && !videoFile.startsWith("http")) {
            type2Files["video"] = listOf(videoFile)
        }

        val bannerFileList = arrayListOf<String>()
        bannerFiles.forEach {
            if (!it.startsWith("http")) {
                bannerFileList.add(it)
            }
        }
        if (bannerFileList.isNotEmpty()) {
            type2Files["banner"] = bannerFileList
        }

        val detailFileList = arrayListOf<String>()
        detailFiles.forEach {
            if (!it.startsWith("http")) {
                detailFileList.add(it)
            }
        }
        if (detailFileList.isNotEmpty()) {
            type2Files["detail"] = detailFileList
        }


        // With nothing local to upload, a request is sent directly only in edit mode with a loaded
        // editInfo; submitForEdit then receives empty results and reuses the existing URLs.
        if (type2Files.isNotEmpty()) {
            ossPresenter.uploadMultiTypeFiles(type2Files)
        } else {
            if(goodId?.isNotEmpty() == true && editInfo!=null){
                submitForEdit("", "", listOf(), listOf())
            }
        }


    }

    // 展馆选择
    private fun showExhibitorChoose() {

        // Builds the dialog labels in hallList order, with a missing name shown as an empty label.
        hallList?.let {
            val exhibitorNameArray = arrayListOf<String>()
            it.forEach {
                exhibitorNameArray.add(it.name ?: "")
            }

            PopupHelper.showCenterListDialog(
                this, "展馆选择", exhibitorNameArray.toTypedArray(), onItemClickListener = { position: Int, s: String ->
                    binding.exhibitorText.text = s

                    hallId = hallList!![position].id ?: ""

                })
        } ?: kotlin.run {
            // No dialog opens on this tap; the fetched list is only stored by showHallList, so the
            // user has to tap again.
            hallPresenter.getExhibitHallList()
        }

    }

    /**
     * Posts AddExhibitorGoodEvent with the returned info before closing the screen.
     */
    override fun showAddExhibitionSuccess(info: ExhibitionGoodInfo?) {
        ToastUtils.showShort("添加成功")
        EventBus.getDefault().post(AddExhibitorGoodEvent(info))
        finish()
    }

    override fun showHallList(list: List<ExhibitHallInfo>) {
        this.hallList = list
    }

    /**
     * Rebuilds the request from the current form and keeps goodId as the id.
     */
    private fun submitForEdit(imgUrl: String, videoUrl: String, imgList: List<String>, detailList: List<String>) {


        var name = binding.goodNameEdit.text.toString()
        var desc = binding.goodDescEdit.text.toString()
        var afterSaleDetail = binding.afterSaleDetailEdit.text.toString()
        var exhibitor = binding.exhibitorText.text.toString()
        var price = binding.priceEdit.text.toString()

        val selectImageList = mainImageAdapter.localPaths
        val file = selectImageList[0]

        var imgFile = file
        var videoFile = videoPath ?: ""
        var bannerFiles = bannerAdapter.localPaths
        var detailFiles = detailAdapter.localPaths


        // An empty imgUrl means no new main image was uploaded this round, so the server's current
        // image URL is reused; both callers check that editInfo is non-null before calling.
        if (imgUrl.isEmpty()) {
            imgFile = editInfo!!.imageUrl ?: ""
        }

        if (videoUrl.isEmpty()) {
            videoFile = editInfo!!.videoUrl ?: ""
        }

        var bannerList = arrayListOf<String>()
        bannerFiles.forEach {
            if (it.startsWith("http")) {
                bannerList.add(it)
            }
        }
        bannerList.addAll(imgList)

        // Merges the detail images the same way as the album: kept URLs first, then the new
        // uploads.
        var detailFileList = arrayListOf<String>()
        detailFiles.forEach {
            if (it.startsWith("http")) {
                detailFileList.add(it)
            }
        }
        detailFileList.addAll(detailList)


        val data = ExhibitionAddGoodInfo(
            name = name,
            desc = desc,
            afterSaleDetail = afterSaleDetail,
            hallId = hallId,
            exhibitor = exhibitor,
            price = price,
            imgUrl = imgFile,
            videoUrl = videoFile,
            imgList = bannerList,
            detailList = detailFileList,
            id = goodId ?: ""
        )

        editPresenter.editExhibitionGood(data)

    }

    /**
     * Fills the form and editInfo from the server copy; a null detail shows an error and closes
     * the screen, because editing cannot proceed without it.
     */
    override fun showGoodDetail(info: ExhibitionGoodInfo?) {
        info?.let {

            editInfo = it

            binding.goodNameEdit.setText(it.name)
            binding.goodDescEdit.setText(it.description)
            binding.afterSaleDetailEdit.setText(it.afterInfo)
            binding.exhibitorText.setText(it.hallName)
            hallId = it.hallId ?: ""
            // Price is converted with toString, so the field shows the numeric type's default text
            // form.
            binding.priceEdit.setText(it.price.toString())
            if (it.imageUrl != null) {
                // Clears the grid before adding the server image, so it replaces whatever the
                // adapter held.
                mainImageAdapter.setNewData(null)
                mainImageAdapter.addData(
                    SelectImageItem(
                        1, it.imageUrl ?: ""
                    )
                )
            }

            // Only a non-empty video URL is kept as videoPath, and the click listener set here is
            // the same chooseVideo handler that initData installs.
            if (it.videoUrl != null) {
                if (it.videoUrl!!.isNotEmpty()) {
                    videoPath = it.videoUrl
                    binding.videoImage.setOnClickListener {
                        chooseVideo()
                    }
                }
            }
            if (it.albumList != null && it.albumList!!.isNotEmpty()) {
                bannerAdapter.setNewData(null)
                it.albumList!!.forEach { image ->
                    bannerAdapter.addData(
                        SelectImageItem(
                            1, image.url ?: ""
                        )
                    )
                }
                // An item of kind 2 with an empty path is appended only while fewer than 5 entries
                // exist; for example, 3 album images give 4 items and 5 images give 5.
                if (bannerAdapter.data.size < 5) {
                    bannerAdapter.addData(SelectImageItem(2, ""))
                }
            }
            if (it.detailList != null && it.detailList!!.isNotEmpty()) {
                detailAdapter.setNewData(null)
                it.detailList!!.forEach { image ->
                    detailAdapter.addData(
                        SelectImageItem(
                            1, image.url ?: ""
                        )
                    )
                }
                // The same rule with the details cap of 20.
                if (detailAdapter.data.size < 20) {
                    detailAdapter.addData(SelectImageItem(2, ""))
                }
            }
        } ?: kotlin.run {
            // Reached when the detail callback delivers null.
            showError("获取展品信息失败")
            finish()
        }

    }


    /**
     * 编辑成功
     */
    override fun showEditExhibitionSuccess(info: ExhibitionGoodInfo?) {
        ToastUtils.showShort("修改成功")
        EventBus.getDefault().post(AddExhibitorGoodEvent(info))
        finish()
    }

    /**
     * Does nothing here; uploads from this screen go through uploadMultiTypeFiles, whose result
     * arrives in showMultiTypeUploadSuccess.
     */
    override fun showUploadSuccess(list: List<String>) {

    }

    /**
     * Keys missing from the result leave the empty defaults, which submitForEdit reads as "keep
     * the existing files"; main and video take only the first URL in their lists.
     */
    override fun showMultiTypeUploadSuccess(resultMap: HashMap<String, List<String>>) {
        //上传成功时返回了视频、图片等不同类型的文件

        var imgUrl = ""
        var videoUrl = ""
        var imgList = listOf<String>()
        var detailList = listOf<String>()

        if (resultMap.containsKey("main")) {
            imgUrl = resultMap["main"]!![0]
        }
        if (resultMap.containsKey("video")) {
            videoUrl = resultMap["video"]!![0]
        }
        if (resultMap.containsKey("banner")) {
            imgList = resultMap["banner"]!!
        }
        if (resultMap.containsKey("detail")) {
            detailList = resultMap["detail"]!!
        }

        // A non-empty goodId always means edit mode; if the detail has not loaded, only a toast is
        // shown and nothing is submitted.
        if (goodId?.isNotEmpty() == true) {
            editInfo?.let {

                submitForEdit(imgUrl, videoUrl, imgList, detailList)

            } ?: kotlin.run {
                ToastUtils.showShort("商品详情获取失败,无法编辑！")
            }
        } else {
            submitForAdd(imgUrl, videoUrl, imgList, detailList)
        }

    }


    companion object {
        /**
         * Passing a null or empty goodId opens the screen in add mode, and any other value opens
         * it for editing that good.
         */
        fun startActivity(context: Context, goodId: String?) {
            val intent = Intent(context, ExhibitionAddGoodActivity::class.java)
            intent.putExtra("goodId", goodId)
            context.startActivity(intent)
        }
    }


}
