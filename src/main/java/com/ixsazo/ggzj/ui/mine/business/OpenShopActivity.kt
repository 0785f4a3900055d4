/*
 * Collects a shop application. It either creates a new shop or edits an existing one, which
 * arrives as the "detail" extra. The click listeners and picker callbacks in this package write
 * picked image paths into the public path fields and show previews through binding, and the map
 * picker's result comes back through onActivityResult. On submit, checkData runs first. The new
 * local images are then uploaded together through ossPresenter, and showMultiTypeUploadSuccess
 * maps the returned URLs to their images and calls submit or submitForEdit. Shop types are
 * requested once in initData and must arrive before the type picker will open.
 */
package com.ixsazo.ggzj.ui.mine.business

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.amap.api.services.core.PoiItem
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.RegexUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.business.EditOpenShopContract
import com.ixsazo.ggzj.contract.business.GetShopTypeContract
import com.ixsazo.ggzj.contract.business.OpenShopContract
import com.ixsazo.ggzj.contract.common.OssUploadContract
import com.ixsazo.ggzj.data.business.OpenShopDetail
import com.ixsazo.ggzj.data.business.OpenShopInfo
import com.ixsazo.ggzj.data.business.ShopTypeInfo
import com.ixsazo.ggzj.databinding.ActivityOpenShopBinding
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.presenter.business.EditOpenShopPresenter
import com.ixsazo.ggzj.presenter.business.GetShopTypePresenter
import com.ixsazo.ggzj.presenter.business.OpenShopPresenter
import com.ixsazo.ggzj.presenter.common.OssUploadPresenter
import com.ixsazo.ggzj.ui.common.AgreementActivity
import com.ixsazo.ggzj.utils.LoginHelper
import com.ixsazo.ggzj.utils.SpanUtils
import com.ixsazo.ggzj.utils.bind

class OpenShopActivity : BaseActivity(), OpenShopContract.View, GetShopTypeContract.View,
    OssUploadContract.View, EditOpenShopContract.View {
    /**
     * Non-null only in edit mode. It changes the title, relaxes the image checks in checkData, and
     * supplies fallback URLs and coordinates for anything the user did not change.
     */
    private var detail: OpenShopDetail? = null
    /**
     * Public so the pick listeners in this package can show previews on its image views.
     */
    lateinit var binding: ActivityOpenShopBinding

    private lateinit var openShopPresenter: OpenShopPresenter
    private lateinit var shopTypePresenter: GetShopTypePresenter
    private lateinit var ossPresenter: OssUploadPresenter
    private lateinit var editShopPresenter: EditOpenShopPresenter

    /**
     * Empty means no type chosen, and checkData rejects that. It is set from detail or from the
     * type picker.
     */
    private var selectTypeId = ""
    /**
     * Set only by onActivityResult. While it is null, submitForEdit keeps detail's stored
     * coordinates.
     */
    private var placePoiItem: PoiItem? = null

    /**
     * These five fields hold local file paths written by the pick listeners. Empty means no new
     * image was picked, and only non-empty paths are uploaded.
     */
    var logoPath = ""
    var idCardFrontImagePath = ""
    var idCardBackImage = ""
    var shopAdPath = ""
    var licensePath = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenShopBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * When the detail extra is present, showDetail prefills the form and replaces the title set
     * just before.
     */
    override fun initUI() {
        setStatusBarColor()
        binding.titleLayout.bind("申请开店", onBackClick = { finish() })
        detail = intent.getParcelableExtra("detail")
        // Without LinkMovementMethod, the ClickableSpan in the agreement text would not receive
        // taps.
        binding.cbRegisterAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.cbRegisterAgreement.text = SpanUtils()
            .append("我阅读并同意")
            .append("《广告之家服务条款》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AgreementActivity.startActivity(this@OpenShopActivity, "ShopServer")
                }

                // Draws the agreement link in the main color with no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(this@OpenShopActivity, R.color.mainColor)
                    ds.isUnderlineText = false
                }
            })
            .create()

        detail?.let {
            showDetail(it)
        }
    }

    /**
     * Each presenter is registered through addPresenter. The shop-type request goes out here so
     * options1 can be filled before the user opens the type picker.
     */
    override fun initData() {
        openShopPresenter = OpenShopPresenter(this, BusinessModel)
        shopTypePresenter = GetShopTypePresenter(this, BusinessModel)
        ossPresenter = OssUploadPresenter(this, CommonModel)
        editShopPresenter = EditOpenShopPresenter(this, BusinessModel)
        addPresenter(editShopPresenter)
        addPresenter(ossPresenter)
        addPresenter(shopTypePresenter)
        addPresenter(openShopPresenter)
        shopTypePresenter.getShopType()
        initListener()
    }

    /**
     * Only the views are filled here; the image path fields stay empty, so unchanged images keep
     * their stored URLs at submit. A null typeId becomes "", which fails checkData until a type is
     * picked.
     */
    private fun showDetail(detail: OpenShopDetail) {
        binding.titleLayout.bind("修改店铺", onBackClick = { finish() })
        binding.shopNameItem.content = detail.name
        selectTypeId = detail.typeId ?: ""
        binding.shopTypeItem.content = detail.typeName ?: ""
        binding.addressText.text = detail.address
        binding.descriptionEdit.setText(detail.description)
        GlideHelper.loadImage(this, binding.avatarImage, detail.logoUrl)
        binding.shopAdImage.visibility = View.VISIBLE
        GlideHelper.loadImage(this, binding.shopAdImage, detail.advertUrl)
        binding.licenseImage.visibility = View.VISIBLE
        GlideHelper.loadImage(this, binding.licenseImage, detail.licenseUrl)
        binding.legalManItem.content = detail.legalName
        binding.idCardItem.content = detail.legalIdCard
        binding.legalPhoneEdit.setText(detail.legalPhone)
        GlideHelper.loadImage(this, binding.idCardFrontImage, detail.idFrontUrl)
        GlideHelper.loadImage(this, binding.idCardBackImage, detail.idBackUrl)
    }

    /**
     * Each image area gets its own listener that holds this activity, and that listener later
     * writes the matching path field.
     */
    private fun initListener() {
        binding.shopTypeItem.setOnClickListener {
            showShopTypeDialog()
        }
        binding.addressText.setOnClickListener(
            AddressClickListener(
                this
            )
        )
        binding.avatarLayout.setOnClickListener(
            AvatarClickListener(
                this
            )
        )
        binding.idCardFrontImage.setOnClickListener(IdCardFrontClickListener(this))
        binding.idCardBackImage.setOnClickListener(IdCardBackClickListener(this))
        binding.shopAdLayout.setOnClickListener(ShopAdClickListener(this))
        binding.licenseLayout.setOnClickListener(LicenseClickListener(this))
        // Only images with a non-empty local path go into the upload map. Their keys are the same
        // names that showMultiTypeUploadSuccess reads back. For example, editing with only a new
        // logo sends {"logoUrl": [path]}, and the other four URLs come from detail.
        binding.submitButton.setOnClickListener {
            if (checkData()) {
                val map = HashMap<String, List<String>>()
                if (logoPath.isNotEmpty()) {
                    map.put("logoUrl", listOf(logoPath))
                }
                if (shopAdPath.isNotEmpty()) {
                    map.put("shopAdUrl", listOf(shopAdPath))
                }
                if (licensePath.isNotEmpty()) {
                    map.put("licenseUrl", listOf(licensePath))
                }
                if (idCardFrontImagePath.isNotEmpty()) {
                    map.put("idCardFrontImageUrl", listOf(idCardFrontImagePath))
                }
                if (idCardBackImage.isNotEmpty()) {
                    map.put("idCardBackImageUrl", listOf(idCardBackImage))
                }
                // An edit with no new images skips the upload and sends the stored URLs directly.
                // A new shop always uploads, and checkData has already required all five paths in
                // that case.
                if (detail != null) {
                    if (map.isEmpty()) {
                        submitForEdit(
                            detail!!.logoUrl ?: "",
                            detail!!.advertUrl ?: "",
                            detail!!.licenseUrl ?: "",
                            detail!!.idFrontUrl ?: "",
                            detail!!.idBackUrl ?: ""
                        )
                    } else {
                        ossPresenter.uploadMultiTypeFiles(map)
                    }
                } else {
                    ossPresenter.uploadMultiTypeFiles(map)
                }
            }
        }
    }

    /**
     * Checks the fields in form order, shows the message for the first failure and returns false.
     * Images are required only when detail is null, since an edited shop already has stored
     * images. The ID card must pass RegexUtil.isIDCard18, the phone must pass isMobileExact, and
     * the agreement box must be ticked.
     */
    private fun checkData(): Boolean {
        if (binding.shopNameItem.content.isEmpty()) {
            showError("请输入店铺名称")
            return false
        }
        if (selectTypeId.isEmpty()) {
            showError("请选择商店类型")
            return false
        }
        if (binding.addressText.text.isEmpty()) {
            showError("请选择公司地址")
            return false
        }
        if (binding.descriptionEdit.text.toString().isEmpty()) {
            showError("请输入公司介绍")
            return false
        }
        if (detail == null) {
            if (logoPath.isEmpty()) {
                showError("请选择商家logo")
                return false
            }
            if (shopAdPath.isEmpty()) {
                showError("请选择商家门头")
                return false
            }
            if (licensePath.isEmpty()) {
                showError("请选择营业执照")
                return false
            }
        }
        if (binding.legalManItem.content.isEmpty()) {
            showError("请输入法人姓名")
            return false
        }
        if (!RegexUtil.isIDCard18(binding.idCardItem.content)) {
            showError("请输入正确的法人身份证号")
            return false
        }
        if (!RegexUtil.isMobileExact(binding.legalPhoneEdit.text.toString())) {
            showError("请输入正确的法人电话")
            return false
        }
        if (detail == null) {
            if (idCardFrontImagePath.isEmpty()) {
                showError("请选择身份证正面照")
                return false
            }
            if (idCardBackImage.isEmpty()) {
                showError("请选择身份证背面照")
                return false
            }
        }
        if (!binding.cbRegisterAgreement.isChecked) {
            showError("未勾选广告之家服务条款")
            return false
        }
        return true
    }

    /**
     * Builds the new-shop payload with an empty id from the form fields and the uploaded URLs. The
     * coordinates come only from placePoiItem.
     */
    private fun submit(
        logoUrl: String, shopAdUrl: String, licenseUrl: String,
        idCardFrontImageUrl: String, idCardBackImageUrl: String,
    ) {

        val openShopInfo = OpenShopInfo(
            id = "",
            //店铺名称
            shopName = binding.shopNameItem.content,
            //商店类型
            typeId = selectTypeId,
            //商店电话
            headPhone = binding.headPhoneItem.content,
            //商店身份证号
            headIdCard = binding.headIdCardItem.content,
            //公司地址
            address = binding.addressText.text.toString(),
            //纬度
            latitude = placePoiItem?.latLonPoint?.latitude.toString(),
            //经度
            longitude = placePoiItem?.latLonPoint?.longitude.toString(),
            //推荐人
            recomName = binding.recommendPersonItem.content,
            recomPhone = binding.recommendPhoneItem.content,
            //公司介绍
            description = binding.descriptionEdit.text.toString(),
            //法人姓名
            legalName = binding.legalManItem.content,
            //法人身份证号
            legalIdCard = binding.idCardItem.content,
            //法人电话
            legalPhone = binding.legalPhoneEdit.text.toString(),
            //商店logo
            logoPath = logoUrl,
            //商店门头
            shopAdPath = shopAdUrl,
            //营业执照
            licensePath = licenseUrl,
            //法人身份证正面照
            idCardFrontImagePath = idCardFrontImageUrl,
            //法人身份证背面照
            idCardBackImage = idCardBackImageUrl,
            ""
        )

        openShopPresenter.openShop(openShopInfo)

    }

    /**
     * Builds the same payload as submit, but with detail's id, and keeps detail's coordinates when
     * no new place was picked. Both callers run it only while detail is non-null.
     */
    private fun submitForEdit(
        logoUrl: String, shopAdUrl: String, licenseUrl: String,
        idCardFrontImageUrl: String, idCardBackImageUrl: String,
    ) {

        val openShopInfo = OpenShopInfo(
            id = detail!!.id ?: "",
            //店铺名称
            shopName = binding.shopNameItem.content,
            //商店类型
            typeId = selectTypeId,
            //商店电话
            headPhone = binding.headPhoneItem.content,
            //商店身份证号
            headIdCard = binding.headIdCardItem.content,
            //公司地址
            address = binding.addressText.text.toString(),
            //纬度
            latitude = if (placePoiItem == null) detail!!.latitude ?: ""
            else placePoiItem?.latLonPoint?.latitude.toString(),
            //经度
            longitude = if (placePoiItem == null) detail!!.longitude ?: ""
            else placePoiItem?.latLonPoint?.longitude.toString(),
            //推荐人
            recomName = binding.recommendPersonItem.content,
            recomPhone = binding.recommendPhoneItem.content,
            //公司介绍
            description = binding.descriptionEdit.text.toString(),
            //法人姓名
            legalName = binding.legalManItem.content,
            //法人身份证号
            legalIdCard = binding.idCardItem.content,
            //法人电话
            legalPhone = binding.legalPhoneEdit.text.toString(),
            //商店logo
            logoPath = logoUrl,
            //商店门头
            shopAdPath = shopAdUrl,
            //营业执照
            licensePath = licenseUrl,
            //法人身份证正面照
            idCardFrontImagePath = idCardFrontImageUrl,
            //法人身份证背面照
            idCardBackImage = idCardBackImageUrl,
            ""
        )

        editShopPresenter.editOpenShop(openShopInfo)

    }

    /**
     * Both success callbacks show a confirmation toast and close the form.
     */
    override fun shopOpenShopSuccess() {
        ToastUtils.showLong("已提交申请，请等待平台审核！")
        finish()
    }

    override fun editShopSuccess() {
        ToastUtils.showLong("已提交修改，请等待平台审核！")
        finish()
    }

    /**
     * These are the two columns of the type picker. For each top-level type, options2 holds at the
     * same index either its children or a one-item list containing the type itself.
     */
    private var options1 = ArrayList<ShopTypeInfo>()
    private val options2 = ArrayList<java.util.ArrayList<ShopTypeInfo>>()

    // 选择店铺类型
    fun showShopTypeDialog() {
        // options1 stays empty until showShopTypeList receives a non-empty list.
        if (options1.isEmpty()) {
            showError("无法获取商店类型")
            return
        }
        DisplayUtil.hideSoftInputFromWindow(this)
        val pickerView: OptionsPickerView<Any> =
            OptionsPickerBuilder(this,
                OnOptionsSelectListener { options1, options2, options3, v ->
                    val shopTypeInfo = this.options2[options1][options2]
                    binding.shopTypeItem.content = shopTypeInfo.name
                    selectTypeId = shopTypeInfo.id ?: ""
                })
                .setTitleText("商店类型")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build()
        pickerView.setPicker(options1 as MutableList<Any>?, options2 as MutableList<MutableList<Any>>?)
        pickerView.show()
    }


    // 获取商店类型列表 返回
    override fun showShopTypeList(list: List<ShopTypeInfo>) {
        // On an empty list nothing is stored, so showShopTypeDialog keeps reporting that types are
        // unavailable.
        if (list.isEmpty()) return

        options1 = list as ArrayList<ShopTypeInfo>
        for (shopTypeInfo: ShopTypeInfo in list) {
            if (shopTypeInfo.children == null || shopTypeInfo.children!!.isEmpty()) {
                // A childless type is copied with null children into a one-item list, so the
                // second column still offers a choice with the type's own id.
                options2.add(arrayListOf(ShopTypeInfo(shopTypeInfo.id, shopTypeInfo.name, null)))
            } else {
                options2.add(shopTypeInfo.children as ArrayList<ShopTypeInfo>)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 100 with RESULT_OK and data is handled here. The PoiItem under "data"
        // supplies the coordinates, and its businessArea becomes the address text.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            placePoiItem = data.getParcelableExtra<PoiItem>("data")
            binding.addressText.text = placePoiItem!!.businessArea
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * In edit mode, each key present in resultMap replaces the matching stored URL, and a missing
     * key falls back to detail's URL, or "" if that is null. Only the first URL of each list is
     * used. In create mode all five keys are read, matching the five paths checkData required.
     */
    override fun showMultiTypeUploadSuccess(resultMap: HashMap<String, List<String>>) {
        if (detail != null) {
            val logoUrl = if (resultMap.containsKey("logoUrl")) {
                resultMap["logoUrl"]!![0]
            } else {
                detail!!.logoUrl ?: ""
            }

            val shopAdUrl = if (resultMap.containsKey("shopAdUrl")) {
                resultMap["shopAdUrl"]!![0]
            } else {
                detail!!.advertUrl ?: ""
            }
            val licenseUrl = if (resultMap.containsKey("licenseUrl")) {
                resultMap["licenseUrl"]!![0]
            } else {
                detail!!.licenseUrl ?: ""
            }
            val idCardFrontImageUrl = if (resultMap.containsKey("idCardFrontImageUrl")) {
                resultMap["idCardFrontImageUrl"]!![0]
            } else {
                detail!!.idFrontUrl ?: ""
            }
            val idCardBackImageUrl = if (resultMap.containsKey("idCardBackImageUrl")) {
                resultMap["idCardBackImageUrl"]!![0]
            } else {
                detail!!.idBackUrl ?: ""
            }
            submitForEdit(
                logoUrl, shopAdUrl,
                licenseUrl, idCardFrontImageUrl, idCardBackImageUrl
            )
        } else {
            submit(
                resultMap["logoUrl"]!![0], resultMap["shopAdUrl"]!![0],
                resultMap["licenseUrl"]!![0], resultMap["idCardFrontImageUrl"]!![0],
                resultMap["idCardBackImageUrl"]!![0]
            )
        }
    }

    override fun showUploadSuccess(list: List<String>) {
    }


    companion object {
        /**
         * Users who are not logged in are sent to login instead. A null detail opens the form for
         * a new shop; a non-null detail opens it for editing.
         */
        fun startActivity(context: Context, detail: OpenShopDetail?) {
            if (UserManager.isLogin()) {
                val intent = Intent(context, OpenShopActivity::class.java)
                intent.putExtra("detail", detail)
                context.startActivity(intent)
            } else {
                LoginHelper.toLogin(context)
            }
        }

    }

}
