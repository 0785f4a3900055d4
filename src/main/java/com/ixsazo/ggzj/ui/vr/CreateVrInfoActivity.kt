/*
 * Collects a VR entry's name, phone, description, cover image, optional music and a map location,
 * then creates the entry on the server in two steps. Pressing submit runs checkData, uploads the
 * local cover path and, if picked, the music path through ossPresenter. showMultiTypeUploadSuccess
 * then takes the returned URLs into submit, which calls addVrPresenter.addVRRoom. showAddSuccess
 * posts CreateVrInfoEvent, opens the web editor when an id comes back, and closes the screen. The
 * local paths are shared state, filled by the image picker callback and by onActivityResult.
 */
package com.ixsazo.ggzj.ui.vr

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.amap.api.services.core.PoiItem
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.RegexUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.contract.common.OssUploadContract
import com.ixsazo.ggzj.contract.home.AddVRRoomContract
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.data.event.CreateVrInfoEvent
import com.ixsazo.ggzj.data.home.VRInfo
import com.ixsazo.ggzj.databinding.ActivityCreateVrInfoBinding
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.common.OssUploadPresenter
import com.ixsazo.ggzj.presenter.home.AddVRRoomPresenter
import com.ixsazo.ggzj.ui.common.WebViewActivity
import com.ixsazo.ggzj.ui.mine.business.SelectLatLngActivity
import com.ixsazo.ggzj.utils.LoginHelper
import com.ixsazo.ggzj.utils.JumpUtil
import com.ixsazo.ggzj.utils.PermissionHelper
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.commonlib.utils.ImagePickerHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.manager.AMapManager
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2
import org.greenrobot.eventbus.EventBus

class CreateVrInfoActivity : BaseActivity(), AddVRRoomContract.View, OssUploadContract.View {

    lateinit var binding: ActivityCreateVrInfoBinding
    private lateinit var ossPresenter: OssUploadPresenter
    private lateinit var addVrPresenter: AddVRRoomPresenter
    /**
     * Place returned by the map screen under request code 200; only its businessArea is displayed
     * in locationText.
     */
    private var placePoiItem: PoiItem? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateVrInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("添加VR信息", onBackClick = { finish() })
    }

    override fun initData() {
        // Both presenters are created here, so the click handlers below depend on initData having
        // run before any tap.
        ossPresenter = OssUploadPresenter(this, CommonModel)
        addPresenter(ossPresenter)
        addVrPresenter = AddVRRoomPresenter(this, HomeModel)
        addPresenter(addVrPresenter)

        binding.musicText.setOnClickListener {
            // Request code 100 is matched in onActivityResult to read the "path" and "name"
            // extras.
            MusicListActivity.startActivity(this, 100)
        }

        binding.avatarLayout.setOnClickListener {
            ImagePickerHelper.pickImage(this, 1,
                listener = object: OnImagePickCompleteListener2{
                    override fun onImagePickComplete(items: ArrayList<ImageItem>) {
                        // One image is requested; if several came back, the last path and image
                        // would win.
                        items.forEach {
                            logoPath = it.path
                            GlideHelper.loadImage(this@CreateVrInfoActivity,binding.logoImage,it.path)
                        }
                    }
                    override fun onPickFailed(error: PickerError) {}})

        }

        binding.locationText.setOnClickListener {
            // The callback receives whether permission was granted; with GPS off it offers the
            // settings screen instead of opening the map, and a denial only shows an error.
            PermissionHelper.locationPermission(this){
                if (it) {
                    if (AMapManager.isGpsEnabled(this)) {
                        SelectLatLngActivity.startActivity(this, 200,false, true)
                    } else {
                        PopupHelper.showConfirmDialog(this, "提示", "为了更好的定位，请打开GPS",
                            confirmText = "去开启",
                            onConfirm = {
                                JumpUtil.toGpsSetting(this)
                            })
                    }
                } else {
                    showError("用户已禁止定位权限,请打开定位权限！")
                }
            }
        }

        binding.submitButton.setOnClickListener {
            if (checkData()){
                // Keys let the result map pair URLs back to their file type; music is added only
                // when chosen, so the result may have no "2" entry.
                val map = HashMap<String, List<String>>()
                map[UPLOAD_COVER] = listOf(logoPath)
                if (musicPath.isNotEmpty()) {
                    map[UPLOAD_MUSIC] = listOf(musicPath)
                }
                ossPresenter.uploadMultiTypeFiles(map)
            }
        }
    }


    /**
     * Reads the fields the same way checkData does: name and remark are trimmed, phone is not.
     */
    private fun submit(audioUrl: String, imageUrl: String) {
        val name = binding.nameEdit.text.toString().trim()
        val phone = binding.phoneEdit.text.toString()
        val remark = binding.introduceText.text.toString().trim()
        addVrPresenter.addVRRoom(name, imageUrl, phone, remark, audioUrl)
    }


    /**
     * Checks run in order and stop at the first failure, showing one message; e.g. an empty name
     * with a bad phone reports only the name. Music and location are not required.
     */
    private fun checkData(): Boolean {
        val name = binding.nameEdit.text.toString().trim()
        val phone = binding.phoneEdit.text.toString()
        val remark = binding.introduceText.text.toString().trim()
        if (name.isEmpty()) {
            showError("请输入商家名称")
            return false
        }

        if (phone.isEmpty()) {
            showError("请输入手机号码")
            return false
        }
        if (!RegexUtil.isMobileExact(phone)) {
            showError("请输入正确的手机号码")
            return false
        }
        if (logoPath.isEmpty()) {
            showError("请选择封面")
            return false
        }
        if (remark.isEmpty()) {
            showError("请输入描述")
            return false
        }
        return true
    }

    /**
     * Single-list uploads are not used here; only the multi-type result drives submission.
     */
    override fun showUploadSuccess(list: List<String>) {}

    override fun showAddSuccess(info: VRInfo?) {
        ToastUtils.showShort("添加成功")
        EventBus.getDefault().post(CreateVrInfoEvent())
        // The editor opens only when the server returns an id, with 0 as its first argument; the
        // screen finishes either way.
        if (info?.id!= null){
            WebViewActivity.startActivityForNoTitleBar(this, HostConfig.getVrEditUrl(0,info.id?:""))
        }
        finish()
    }

    override fun showMultiTypeUploadSuccess(resultMap: HashMap<String, List<String>>) {
        // The cover is always uploaded, so key "1" is expected; `!!` and [0] throw if it is
        // missing or empty.
        val imageUrl = resultMap[UPLOAD_COVER]!![0]
        val audioUrl = if (resultMap.containsKey(UPLOAD_MUSIC)) {
            // Music is optional, so a missing key becomes an empty audio URL.
            resultMap[UPLOAD_MUSIC]!![0]
        } else {
            ""
        }
        submit(audioUrl = audioUrl, imageUrl = imageUrl)
    }

    /**
     * Local file paths; an empty string means nothing chosen, and checkData rejects an empty
     * logoPath.
     */
    private var logoPath = ""
    private var musicPath = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Missing extras become empty strings, so an empty path leaves music out of the upload.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            musicPath = data?.getStringExtra("path") ?: ""
            binding.musicText.text = data?.getStringExtra("name") ?: ""
        } else if (resultCode == RESULT_OK && requestCode == 200 && data != null) {
            placePoiItem = data.getParcelableExtra("data")
            binding.locationText.text = placePoiItem!!.businessArea
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    companion object {

        /**
         * Shared by the upload request map and the upload result map.
         */
        private const val UPLOAD_COVER = "1"
        private const val UPLOAD_MUSIC = "2"


        /**
         * 已登录则打开页面，否则跳转登录
         */
        fun startActivity(context: Context) {
            // Users who are not logged in are sent to login instead of this screen.
            if (UserManager.isLogin()) {
                context.startActivity(Intent(context, CreateVrInfoActivity::class.java))
            } else {
                LoginHelper.toLogin(context)
            }
        }
    }

}
