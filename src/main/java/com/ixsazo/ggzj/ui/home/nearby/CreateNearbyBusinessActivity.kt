/*
 * Collects a nearby business's details, either for a new entry or to edit an existing one, and
 * submits them through presenters. A submit runs a chain of steps in the order logo, ID card
 * front, shop images, then an optional video. Each step calls ossPresenter.uploadFiles, and the
 * result comes back in showUploadSuccess, which records the remote URLs and starts the next step.
 * In edit mode, any path that already contains "http" skips the upload and feeds showUploadSuccess
 * directly. The last step calls doSubmit, which builds one AddNearbyBusinessInfo for either the
 * add or the edit presenter.
 */
package com.ixsazo.ggzj.ui.home.nearby

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.services.core.PoiItem
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.ImagePickerHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.RegexUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.contract.common.OssUploadContract
import com.ixsazo.ggzj.contract.home.AddNearbyBusinessContract
import com.ixsazo.ggzj.contract.home.EditNearbyBusinessContract
import com.ixsazo.ggzj.contract.home.GetNearbyBusinessTypeListContract
import com.ixsazo.ggzj.data.common.SelectImageItem
import com.ixsazo.ggzj.data.event.EditNearbyBusinessEvent
import com.ixsazo.ggzj.data.home.AddNearbyBusinessInfo
import com.ixsazo.ggzj.data.home.NearbyBusinessDetail
import com.ixsazo.ggzj.data.home.NearbyBusinessTypeInfo
import com.ixsazo.ggzj.databinding.ActivityCreateNearbyBusinessBinding
import com.ixsazo.ggzj.manager.AMapManager
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.common.OssUploadPresenter
import com.ixsazo.ggzj.presenter.home.AddNearbyBusinessPresenter
import com.ixsazo.ggzj.presenter.home.EditNearbyBusinessPresenter
import com.ixsazo.ggzj.presenter.home.GetNearbyBusinessTypeListPresenter
import com.ixsazo.ggzj.ui.common.ShopVideoPlayActivity
import com.ixsazo.ggzj.ui.common.adapter.SelectImageAdapter
import com.ixsazo.ggzj.ui.mine.business.SelectLatLngActivity
import com.ixsazo.ggzj.ui.vr.SelectVrActivity
import com.ixsazo.ggzj.utils.JumpUtil
import com.ixsazo.ggzj.utils.LoginHelper
import com.ixsazo.ggzj.utils.PermissionHelper
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.utils.dp
import com.lxj.xpopup.XPopup
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2
import com.ypx.imagepicker.utils.PBitmapUtils
import org.greenrobot.eventbus.EventBus

/**
 * 创建附近商家
 */
class CreateNearbyBusinessActivity : BaseActivity(), GetNearbyBusinessTypeListContract.View,
    AddNearbyBusinessContract.View,
    OssUploadContract.View, EditNearbyBusinessContract.View {

  lateinit var binding: ActivityCreateNearbyBusinessBinding

  /**
   * All four presenters are created in initData and registered through addPresenter, together with
   * the remote-call views this activity implements.
   */
  private lateinit var ossPresenter: OssUploadPresenter
  lateinit var typeListPresenter: GetNearbyBusinessTypeListPresenter
  private lateinit var addPresenter: AddNearbyBusinessPresenter
  private lateinit var imageAdapter: SelectImageAdapter
  private lateinit var editPresenter: EditNearbyBusinessPresenter

  /**
   * Set only by the location picker result (request code 100); the create-mode doSubmit reads its
   * coordinates with !!.
   */
  private var placePoiItem: PoiItem? = null
  /**
   * Holds a local picked file or, in edit mode, the existing remote video URL; when it is
   * non-empty, the upload chain adds a video step.
   */
  var videoPath: String? = null

  /**
   * 身份证正面本地地址
   */
  var idCardFrontImagePath: String = ""

  /**
   * logo本地地址
   */
  var logoPath: String = ""

  /**
   * Stays null until showTypeList receives a non-null list; the label click handler uses null to
   * trigger a re-fetch.
   */
  var typeList: List<NearbyBusinessTypeInfo>? = null

  var selectTypeList: List<NearbyBusinessTypeInfo>? = null

  /**
   * 编辑模式
   * true 为编辑模式
   */
  private var isEditMode = false
  /**
   * Set when a submit starts and cleared by showError or at the end of the chain; while true,
   * further submit taps are ignored.
   */
  private var isUploading = false
  private var editDetail: NearbyBusinessDetail? = null


  /**
   * 上传文件类型 1-logo，2-身份证正面，3-商铺图片，4-商铺视频
   */
  private var uploadType = UPLOAD_LOGO
  /**
   * The logo, ID card, image and video URL fields are filled step by step by the upload handlers
   * and read together by doSubmit.
   */
  private var logoUrl = ""
  private var idCardUrl = ""
  private val imageUrlList = mutableListOf<String>()
  private var videoUrl = ""
  /**
   * Filled from the edit detail or from the VR picker result (request code 200); it is sent as-is,
   * including the empty string.
   */
  private var vrId: String = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityCreateNearbyBusinessBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }


  override fun initUI() {
    setStatusBarColor()
    // Makes the video tile a square one third of the screen wide, minus 16dp. For example, on a
    // 1080px screen at density 3 the side is 360 − 48 = 312px.
    val width = (DisplayUtil.getScreenWidth() / 3) - 16f.dp
    binding.videoImage.layoutParams = binding.videoImage.layoutParams.apply {
      this.width = width
      this.height = width
    }

    binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
    // The adapter is capped at 9 entries, which matches the 9-item check in showEditInfo.
    imageAdapter = SelectImageAdapter(null, 9)
    binding.recyclerView.adapter = imageAdapter

    editDetail =
      intent.getParcelableExtra<NearbyBusinessDetail>("detail")
    // Edit mode is chosen only when the passed detail exists and has a non-empty id; a detail
    // without an id opens the create screen.
    isEditMode = !editDetail?.id.isNullOrEmpty()

    if (!isEditMode) {
      binding.titleLayout.bind(title = "创建附近商家", onBackClick = {
        finish()
      })
      binding.videoImage.setOnClickListener {
        chooseVideo()
      }
    } else {
      binding.titleLayout.bind(title = "编辑附近商家", onBackClick = {
        finish()
      })
      // Safe to use !! here, because isEditMode being true implies editDetail is non-null.
      showEditInfo(editDetail!!)

    }
  }

  private fun showEditInfo(detail: NearbyBusinessDetail) {
    vrId = detail.vrRoomId ?: ""
    binding.nameEdit.setText(detail.name)
    binding.labelText.text = detail.label
    binding.locationText.text = detail.address
    binding.phoneEdit.setText(detail.phone)
    binding.vRText.text = detail.vrRoomName ?: ""

    GlideHelper.loadImage(this, binding.logoImage, detail.logoUrl)
    logoPath = detail.logoUrl ?: ""
    GlideHelper.loadImage(this, binding.idCardFrontImage, detail.idFrontUrl)
    idCardFrontImagePath = detail.idFrontUrl ?: ""

    binding.introduceText.setText(detail.description)

    // Splits the stored comma-joined pics. For example, "a,b,c" gives three URLs, "a" gives one,
    // and an empty string gives none.
    val content = detail.pics ?: ""
    val imageUrlList = mutableListOf<String>()
    if (content.contains(",")) {
      content.split(",").forEach {
        imageUrlList.add(it)
      }
    } else {
      if (content.isNotEmpty()) {
        imageUrlList.add(content)
      }
    }
    if (imageUrlList.isNotEmpty()) {
      // Removes the adapter's first existing entry before the remote URLs are added as type-1
      // items.
      if (imageAdapter.data.isNotEmpty()) {
        imageAdapter.remove(0)
      }
      imageUrlList.forEach {
        imageAdapter.addData(SelectImageItem(1, it))
      }
      // Adds a trailing type-2 entry only while there is room. For example, 3 URLs give 4 entries,
      // but 9 URLs stay at 9.
      if (imageAdapter.data.size < 9) {
        imageAdapter.addData(SelectImageItem(2, ""))
      }
    }


    // With an existing video, tapping the tile offers a choice: play the current video or pick a
    // replacement. Without one, tapping goes straight to the picker.
    if (!detail.videoUrl.isNullOrEmpty() && detail.videoUrl!!.isNotEmpty()) {
      videoPath = detail.videoUrl
      binding.videoImage.setOnClickListener {

        PopupHelper.showCenterListDialog(
          this, "", arrayOf("播放视频", "替换视频")
        ) { position, text ->
          if (position == 0){
            ShopVideoPlayActivity.startActivity(this,videoPath!!,"商家视频")
          }else{
            chooseVideo()
          }
        }
      }
    }else{
      binding.videoImage.setOnClickListener {
        chooseVideo()
      }
    }


  }

  override fun initData() {
    typeListPresenter = GetNearbyBusinessTypeListPresenter(this, HomeModel)
    addPresenter = AddNearbyBusinessPresenter(this, HomeModel)
    ossPresenter = OssUploadPresenter(this, CommonModel)
    editPresenter = EditNearbyBusinessPresenter(this, HomeModel)
    addPresenter(editPresenter)
    addPresenter(ossPresenter)
    addPresenter(addPresenter)
    addPresenter(typeListPresenter)

    binding.locationText.setOnClickListener {
      // Opens the map picker with request code 100 only when permission is granted and GPS is on.
      // Otherwise it prompts for GPS settings or reports the denial through showError.
      PermissionHelper.locationPermission(this) { isGrant ->
        if (isGrant) {
          if (AMapManager.isGpsEnabled(this)) {
            SelectLatLngActivity.startActivity(this, 100, isInfoShow = true)
          } else {
            PopupHelper.showConfirmDialog(
              this,
              "提示",
              "为了更好的定位，请打开GPS",
              confirmText = "去开启",
              onConfirm = { JumpUtil.toGpsSetting(this) }
            )
          }
        } else {
          //不给权限不让跳转下一页
          showError("用户已禁止定位权限,请打开定位权限！")
        }
      }
    }
    binding.labelText.setOnClickListener {
      // If the type list has not arrived, tapping the label asks for it again and shows a toast
      // instead of opening the popup.
      if (typeList == null) {
        typeListPresenter.getNearbyBusinessTypeList()
        ToastUtils.showShort("类型获取失败")
        return@setOnClickListener
      }
      XPopup.Builder(this).apply {
        asCustom(NearbyBusinessTypePopup(this@CreateNearbyBusinessActivity, typeList!!).apply {
          // The popup's selection replaces selectTypeList, and the label text becomes the chosen
          // names joined by commas; checkData later reads this text.
          selectBlock = {
            selectTypeList = it
            binding.labelText.text = selectTypeList!!.map { it.name }.joinToString(",")
          }
        }).show()
      }
    }

    binding.vRText.setOnClickListener {
      SelectVrActivity.startActivity(this, 200)
    }
    binding.avatarLayout.setOnClickListener {
      ImagePickerHelper.pickImage(this, 1,
        listener = object : OnImagePickCompleteListener2 {
          override fun onImagePickComplete(items: ArrayList<ImageItem>) {
            // The picker is asked for one image; if several come back, the last one wins.
            items.forEach {
              logoPath = it.path
              GlideHelper.loadImage(
                this@CreateNearbyBusinessActivity, binding.logoImage, it.path
              )
            }
          }

          override fun onPickFailed(error: PickerError) {
          }
        })
    }
    binding.idCardFrontImage.setOnClickListener {
      ImagePickerHelper.pickImage(this, 1,
        listener = object : OnImagePickCompleteListener2 {
          override fun onImagePickComplete(items: ArrayList<ImageItem>) {
            items.forEach {
              idCardFrontImagePath = it.path
              GlideHelper.loadImage(
                this@CreateNearbyBusinessActivity, binding.idCardFrontImage, it.path
              )
            }
          }

          override fun onPickFailed(error: PickerError) {
          }
        })
    }
    binding.submitButton.setOnClickListener {
      // Prevents a second upload chain from starting while one is already running.
      if (isUploading) return@setOnClickListener
      if (checkData()) {
        if (isEditMode) {
          uploadType = UPLOAD_LOGO
          isUploading = true
          // An existing remote logo, detected by "http", is not re-uploaded; its URL is passed
          // straight to the success handler as if it had been uploaded.
          if (logoPath.contains("http")) {
            showUploadSuccess(listOf(logoPath))
          } else {
            ossPresenter.uploadFiles(listOf(logoPath))
          }
        } else {
          uploadType = UPLOAD_LOGO
          isUploading = true
          //先上传logo，然后是idFront，在是图片，如果有视频，在传视频
          ossPresenter.uploadFiles(listOf(logoPath))
        }
      }
    }

    typeListPresenter.getNearbyBusinessTypeList()


  }

  /**
   * Checks the fields in a fixed order and reports only the first failure through showError, which
   * also clears isUploading.
   */
  private fun checkData(): Boolean {
    val name = binding.nameEdit.text.toString().trim()
    val labels = binding.labelText.text.toString()
    val phone = binding.phoneEdit.text.toString()
    val introduce = binding.introduceText.text.toString().trim()
    when {
      name.isEmpty() -> showError("请输入商家名称")
      labels.isEmpty() -> showError("请选择经营范围")
      binding.locationText.text.isEmpty() -> showError("请选择地址")
      phone.isEmpty() -> showError("请输入手机号码")
      !RegexUtil.isMobileExact(phone) -> showError("请输入正确的手机号码")
      logoPath.isEmpty() -> showError("请选择商家logo")
      idCardFrontImagePath.isEmpty() -> showError("请上传身份证")
      introduce.isEmpty() -> showError("请输入商家简介")
      // Passes when the adapter reports at least one path; in edit mode these can be existing
      // remote URLs.
      imageAdapter.localPaths.isEmpty() -> showError("请上传商家图片")
      else -> return true
    }
    return false
  }

  /**
   * Called only at the end of the upload chain, once logoUrl, idCardUrl, imageUrlList and, if
   * present, videoUrl are set.
   */
  private fun doSubmit() {

    if (!isEditMode) {
      val name = binding.nameEdit.text.toString().trim()
      val labels = binding.labelText.text.toString()
      val address = binding.locationText.text.toString()
      val lat = placePoiItem!!.latLonPoint.latitude
      val lng = placePoiItem!!.latLonPoint.longitude
      val phone = binding.phoneEdit.text.toString()
      val introduce = binding.introduceText.text.toString().trim()
      // The uploaded image URLs are joined with commas, the same format that showEditInfo splits.
      val pics = imageUrlList.joinToString(",")
      val info = AddNearbyBusinessInfo(
        name,
        labels,
        address,
        lat.toString(),
        lng.toString(),
        phone,
        logoUrl,
        idCardUrl,
        introduce,
        pics,
        videoUrl,
        vrId
      )
      addPresenter.addNearbyBusiness(info)
    } else {
      val name = binding.nameEdit.text.toString().trim()
      val labels = binding.labelText.text.toString()
      val address = binding.locationText.text.toString()
      // In edit mode, a newly picked place takes priority. Otherwise the stored location is parsed
      // as "lat,lng". For example, "30.5,120.1" gives 30.5 and 120.1. Without a comma, or with an
      // unparsable part, the value stays 0.0.
      var lat = 0.0
      var lng = 0.0

      if (placePoiItem != null) {
        lat = placePoiItem!!.latLonPoint.latitude
        lng = placePoiItem!!.latLonPoint.longitude
      } else {
        val newLocation = editDetail!!.location ?: ""
        if (newLocation.contains(",")) {
          val latLng = newLocation.split(",")
          lat = latLng[0].toDoubleOrNull() ?: 0.0
          lng = latLng[1].toDoubleOrNull() ?: 0.0
        }
      }

      val phone = binding.phoneEdit.text.toString()
      val introduce = binding.introduceText.text.toString().trim()
      val pics = imageUrlList.joinToString(",")
      val info = AddNearbyBusinessInfo(
        name,
        labels,
        address,
        lat.toString(),
        lng.toString(),
        phone,
        logoUrl,
        idCardUrl,
        introduce,
        pics,
        videoUrl,
        vrId
      )
      editPresenter.editNearbyBusiness(info)
    }

  }


  /**
   * Stores the picked video path and shows the video's first frame in the tile; the upload happens
   * later, during the submit chain.
   */
  fun chooseVideo() {
    ImagePickerHelper.pickVideo(this,
      1, listener = object : OnImagePickCompleteListener2 {
        override fun onImagePickComplete(items: ArrayList<ImageItem>?) {
          // A cancelled or empty pick leaves the current video unchanged.
          if (items.isNullOrEmpty()) return
          videoPath = items[0].path
          //获取本地视频的时长
          var duration = PBitmapUtils.getLocalVideoDuration(items[0].path)
          //获取本地视频的第一帧
          val bitmap = PBitmapUtils.getVideoThumb(items[0].path)
          binding.videoImage.setImageBitmap(bitmap)

        }

        override fun onPickFailed(error: PickerError?) {
        }
      })
  }

  /**
   * A null list is ignored, so typeList stays null and the label click retries the fetch.
   */
  override fun showTypeList(list: List<NearbyBusinessTypeInfo>?) {
    if (list == null) {
      return
    }
    typeList = list
    // Clears every selection and then, in edit mode, marks each type whose name exactly matches a
    // comma-separated part of the stored label. For example, "A,B" selects A and B; names with no
    // match are skipped.
    typeList!!.forEach {
      it.isSelect = false
    }
    if (isEditMode) {
      val labels = editDetail!!.label ?: ""
      if (labels.isNotEmpty()) {
        val labelList = labels.split(",")
        labelList.forEach { label ->
          val item = typeList!!.firstOrNull {
            it.name == label
          }
          item?.isSelect = true
        }
      }
    }
  }

  /**
   * Any error, from validation or a presenter, ends the current chain so that the submit button
   * works again.
   */
  override fun showError(message: String) {
    super.showError(message)
    isUploading = false
  }

  override fun showMultiTypeUploadSuccess(resultMap: HashMap<String, List<String>>) {
  }

  /**
   * Serves both real upload results and the direct calls made for URLs that already exist; the
   * current uploadType decides which field the first result fills.
   */
  override fun showUploadSuccess(list: List<String>) {
    if (isEditMode) {
      handleUploadSuccessForEdit(list)
    } else {
      handleUploadSuccessForCreate(list)
    }
  }

  /**
   * In create mode each step uploads unconditionally. The first list entry is kept for logo, ID
   * card and video, and the whole list is kept for images.
   */
  private fun handleUploadSuccessForCreate(list: List<String>) {
    when (uploadType) {
      UPLOAD_LOGO -> {
        //上传logo成功，开始上传身份证正面
        logoUrl = list.get(0)
        uploadType = UPLOAD_ID_CARD
        ossPresenter.uploadFiles(listOf(idCardFrontImagePath))
        isUploading = true
      }

      UPLOAD_ID_CARD -> {
        //上传idCard成功，图片
        idCardUrl = list.get(0)
        uploadType = UPLOAD_IMAGES
        ossPresenter.uploadFiles(imageAdapter.localPaths)
        isUploading = true
      }

      UPLOAD_IMAGES -> {
        //上传商铺图片成功，视频
        imageUrlList.clear()
        imageUrlList.addAll(list)

        // The video step is added only when a video was picked; otherwise the chain ends here and
        // the form is submitted.
        if (!videoPath.isNullOrEmpty() && videoPath!!.isNotEmpty()) {
          uploadType = UPLOAD_VIDEO
          ossPresenter.uploadFiles(listOf(videoPath!!))
          isUploading = true
        } else {
          isUploading = false
          doSubmit()
        }

      }

      UPLOAD_VIDEO -> {
        videoUrl = list.get(0)
        hideProgress()
        doSubmit()
      }
    }
  }

  /**
   * The edit chain follows the same order, but any path that already contains "http" is forwarded
   * to showUploadSuccess without an upload, which moves on to the next step in the same call.
   */
  private fun handleUploadSuccessForEdit(list: List<String>) {
    when (uploadType) {
      //edit 的之前会有值，没有走到的话就是没变化
      UPLOAD_LOGO -> {
        //上传logo成功，开始上传身份证正面
        logoUrl = list.get(0)
        uploadType = UPLOAD_ID_CARD
        if (idCardFrontImagePath.contains("http")) {
          showUploadSuccess(listOf(idCardFrontImagePath))
        } else {
          ossPresenter.uploadFiles(listOf(idCardFrontImagePath))
        }
        isUploading = true
      }

      UPLOAD_ID_CARD -> {
        //上传idCard成功，图片
        idCardUrl = list.get(0)
        uploadType = UPLOAD_IMAGES
        // Separates the images into new local files to upload and existing remote URLs to keep. If
        // there are no new files, the existing URLs are passed on as this step's result.
        val uploadImages = imageAdapter.localPaths.filter {
          it.contains("http").not()
        }

        val oldImages = imageAdapter.localPaths.filter {
          it.contains("http")
        }
        if (uploadImages.isNullOrEmpty()) {
          showUploadSuccess(oldImages)
        } else if (uploadImages.isNotEmpty()) {
          ossPresenter.uploadFiles(uploadImages)
        }
        isUploading = true
      }

      UPLOAD_IMAGES -> {
        //上传商铺图片成功，视频
        imageUrlList.clear()
        imageUrlList.addAll(list)
        //还要添加没有变化的图片地址
        val oldImages = imageAdapter.localPaths.filter {
          it.contains("http")
        }
        oldImages.forEach {
          if (imageUrlList.contains(it).not()) {
            imageUrlList.add(it)
          }
        }
        if (!videoPath.isNullOrEmpty() && videoPath!!.isNotEmpty()) {
          uploadType = UPLOAD_VIDEO
          // An unchanged remote video is reused as it is; a newly picked local one is uploaded.
          if (videoPath!!.contains("http")) {
            showUploadSuccess(listOf(videoPath!!))
          } else {
            ossPresenter.uploadFiles(listOf(videoPath!!))
          }
          isUploading = true
        } else {
          isUploading = false
          doSubmit()
        }

      }

      UPLOAD_VIDEO -> {
        videoUrl = list.get(0)
        isUploading = false
        doSubmit()
      }
    }
  }

  /**
   * Both success callbacks post EditNearbyBusinessEvent before closing, so listeners are notified
   * of the change.
   */
  override fun showAddSuccess() {
    ToastUtils.showShort("创建成功！")
    EventBus.getDefault().post(EditNearbyBusinessEvent())
    finish()
  }

  override fun showEditSuccess() {
    ToastUtils.showShort("提交成功，等待平台审核成功后才展示")
    EventBus.getDefault().post(EditNearbyBusinessEvent())
    finish()
  }

  /**
   * Request code 100 returns the chosen place, whose business area is shown as the address, and
   * 200 returns the VR id and name. Any other result goes to the base class.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
      placePoiItem = data.getParcelableExtra("data")
      binding.locationText.text = placePoiItem!!.businessArea
    } else if (resultCode == RESULT_OK && requestCode == 200 && data != null) {
      vrId = data.getStringExtra("vr_id") ?: ""
      val vrName = data.getStringExtra("vr_name") ?: ""
      binding.vRText.text = vrName
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  companion object {

    /**
     * These are the step values of the upload chain and set its order: logo, ID card, images,
     * video.
     */
    private const val UPLOAD_LOGO = 1
    private const val UPLOAD_ID_CARD = 2
    private const val UPLOAD_IMAGES = 3
    private const val UPLOAD_VIDEO = 4

    /**
     * 创建或编辑，editDetail 有 id 时为编辑
     */
    fun startActivity(context: Context, editDetail: NearbyBusinessDetail?) {

      // A user who is not logged in is sent to login instead, and no screen is opened.
      if (UserManager.isLogin()) {
        val intent = Intent(context, CreateNearbyBusinessActivity::class.java)
        intent.putExtra("detail", editDetail)
        context.startActivity(intent)
      } else {
        LoginHelper.toLogin(context)
      }
    }
  }
}
