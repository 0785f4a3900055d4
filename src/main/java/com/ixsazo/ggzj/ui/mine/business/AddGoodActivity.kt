/*
 * A screen that either adds a new product or edits an existing one, depending on whether an
 * EditGoodDetail arrives in the intent under "detail". initData creates six presenters and
 * requests the category tree, the good-type list and the rule list at the start; the pickers open
 * from these cached results, or request the data again if it is empty. On submit, every sub-view
 * is validated first. Local (non-"http") files are then grouped into a map and uploaded, and the
 * upload callback hands the resulting URLs to submitForAdd or submitEdit, which rebuild an
 * AddGoodInfo from the views. Success posts AddGoodSuccessEvent and closes the screen.
 */
package com.ixsazo.ggzj.ui.mine.business

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.amap.api.services.core.PoiItem
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.contract.business.AddGoodContract
import com.ixsazo.ggzj.contract.business.EditGoodContract
import com.ixsazo.ggzj.contract.business.GetGoodRuleListContract
import com.ixsazo.ggzj.contract.business.GetGoodTypeListContract
import com.ixsazo.ggzj.contract.business.GetProductTypeListContract
import com.ixsazo.ggzj.contract.common.OssUploadContract
import com.ixsazo.ggzj.data.business.AddGoodInfo
import com.ixsazo.ggzj.data.business.AddGoodTypeInfo
import com.ixsazo.ggzj.data.business.EditGoodDetail
import com.ixsazo.ggzj.data.business.GoodRuleInfo
import com.ixsazo.ggzj.data.event.AddGoodSuccessEvent
import com.ixsazo.ggzj.data.event.NoRuleEvent
import com.ixsazo.ggzj.data.mine.DemandTypeInfo
import com.ixsazo.ggzj.databinding.ActivityAddGoodBinding
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.presenter.business.AddGoodPresenter
import com.ixsazo.ggzj.presenter.business.EditGoodPresenter
import com.ixsazo.ggzj.presenter.business.GetGoodRuleListPresenter
import com.ixsazo.ggzj.presenter.business.GetGoodTypeListPresenter
import com.ixsazo.ggzj.presenter.business.GetProductTypeListPresenter
import com.ixsazo.ggzj.presenter.common.OssUploadPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements each presenter's View contract, so all six presenters report their results back to
 * this one activity.
 */
class AddGoodActivity : BaseActivity(), GetProductTypeListContract.View, GetGoodTypeListContract.View,
    GetGoodRuleListContract.View, AddGoodContract.View, EditGoodContract.View, OssUploadContract.View {

    companion object {
        /**
         * Static, so it outlives this instance and other code can read it as
         * AddGoodActivity.ruleList; showGoodRuleList replaces it only when a fetch returns a
         * non-empty list.
         */
        var ruleList: ArrayList<GoodRuleInfo>? = null
        var isStandardGood = true
        /**
         * Set by showEditDetail only for quality businesses and copied into isSupportDeposit on
         * both submit paths; being static, it keeps its value across instances of this screen.
         */
        var isDepositGood = false
        /**
         * Passing null opens the screen in add mode; the "detail" key must match the one read back
         * with getParcelableExtra in initUI.
         */
        fun startActivity(context: Context, editGoodDetail: EditGoodDetail?) {
            val intent = Intent(context, AddGoodActivity::class.java)
            intent.putExtra("detail", editGoodDetail)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityAddGoodBinding

    //商品类型数据
    private var typeList: ArrayList<DemandTypeInfo>? = null
    private lateinit var typeListPresenter: GetProductTypeListPresenter

    //需求类型数据
    private var goodTypeList: List<AddGoodTypeInfo>? = null
    private lateinit var goodTypeListPresenter: GetGoodTypeListPresenter

    //公式
    private lateinit var rulePresenter: GetGoodRuleListPresenter

    private lateinit var addGoodPresenter: AddGoodPresenter

    private lateinit var ossPresenter: OssUploadPresenter

    private lateinit var editPresenter: EditGoodPresenter

    /**
     * Null means add mode; otherwise uploadFiles and showMultiTypeUploadSuccess take the edit
     * path.
     */
    private var editGoodDetail: EditGoodDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddGoodBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Registration is paired with the unregister in onDestroy and is what lets onNoRuleEvent
        // receive events.
        EventBus.getDefault().register(this)

        setStatusBarColor(Color.parseColor("#2D71F2"))
        editGoodDetail = intent.getParcelableExtra("detail")
        binding.titleLayout.tvBack.setOnClickListener { finish() }
        if (editGoodDetail != null) {
            binding.titleLayout.tvTitle.text = "编辑商品"
            showEditDetail(editGoodDetail!!)
        } else {
            binding.titleLayout.tvTitle.text = "添加商品"
        }
    }

    /**
     * Every presenter is passed to addPresenter; the three requests at the end fill typeList,
     * goodTypeList and ruleList ahead of the user's first tap.
     */
    override fun initData() {
        typeListPresenter = GetProductTypeListPresenter(this, BusinessModel)
        goodTypeListPresenter = GetGoodTypeListPresenter(this, BusinessModel)
        rulePresenter = GetGoodRuleListPresenter(this, BusinessModel)
        addGoodPresenter = AddGoodPresenter(this, BusinessModel)
        editPresenter = EditGoodPresenter(this, BusinessModel)
        ossPresenter = OssUploadPresenter(this, CommonModel)
        addPresenter(ossPresenter)
        addPresenter(editPresenter)
        addPresenter(addGoodPresenter)
        addPresenter(rulePresenter)
        addPresenter(goodTypeListPresenter)
        addPresenter(typeListPresenter)

        // If the initial load failed or came back empty, a tap only requests the data again;
        // showProductTypeList never opens the picker, so it appears on the next tap after the data
        // arrives.
        binding.goodInfoView.setCategoryBlock {
            if (typeList.isNullOrEmpty()) {
                typeListPresenter.getProductTypeList()
            } else {
                showTypePicker()
            }
        }
        binding.goodInfoView.setTypeBlock {
            if (goodTypeList.isNullOrEmpty()) {
                goodTypeListPresenter.getGoodTypeList()
            } else {
                showGoodTypePicker()
            }
        }
        // Validation runs before any upload, so no files are sent for a form that fails checks.
        binding.submitButton.setOnClickListener {
            if (checkData()) {
                uploadFiles()
            }
        }
        //商品类型
        typeListPresenter.getProductTypeList()

        //需求类型
        goodTypeListPresenter.getGoodTypeList()

        //公式
        rulePresenter.getGoodRuleList()
    }

    /**
     * Reads the image/text and spec views into a temporary AddGoodInfo only to collect file paths;
     * the submit methods later read all the views again into a fresh object.
     */
    private fun uploadFiles() {
        val data = AddGoodInfo()

        binding.imageTextView.getData(data)
        //获取规格项的数据
        data.specList = binding.specView.data
        
        val mainPaths = data.mainPaths
        val videoPath = data.videoPath
        val bannerPaths = data.bannerPaths
        val detailPaths = data.detailPaths
        val map = hashMapOf<String, List<String>>()

        val mainList = arrayListOf<String>()
        mainPaths.forEach {
            if (!it.startsWith("http")) {
                mainList.add(it)
            }
        }
        if (mainList.isNotEmpty()) {
            map["main"] = mainList
        }

        // An empty videoPath means there is no video, so nothing is queued under "video".
        if (videoPath.isNotEmpty() && !videoPath.startsWith("http")) {
            map["video"] = listOf(videoPath)
        }

        val bannerList = arrayListOf<String>()
        bannerPaths.forEach {
            if (!it.startsWith("http")) {
                bannerList.add(it)
            }
        }
        if (bannerList.isNotEmpty()) {
            map["album"] = bannerList
        }

        val detailList = arrayListOf<String>()
        detailPaths.forEach {
            if (!it.startsWith("http")) {
                detailList.add(it)
            }
        }
        if (detailList.isNotEmpty()) {
            map["detail"] = detailList
        }

        // The set removes duplicates, so two spec entries that share one local image upload it
        // once.
        val set = mutableSetOf<String>()
        data.specList.forEach { spec ->
            spec.list.forEach { mainInfo ->
                val imageUrl = mainInfo.imageUrl
                if (imageUrl.isNotEmpty() && !imageUrl.startsWith("http")) {
                    set.add(imageUrl)
                }
            }
        }
        // Each spec image is keyed by its own local path, so the submit methods can look up its
        // uploaded URL by the original path.
        set.forEach {
            map[it] = listOf(it)
        }

        // When nothing is local, the upload is skipped and the submit method gets empty URLs and
        // an empty map.
        if (map.isNotEmpty()) {
            ossPresenter.uploadMultiTypeFiles(map)
        } else {
            if (editGoodDetail != null) {
                submitEdit("", "", listOf(), listOf(), hashMapOf())
            } else {
                submitForAdd("", "", listOf(), listOf(), hashMapOf())
            }
        }
    }

    /**
     * In add mode the uploaded URLs replace the main, video, album and detail paths that
     * imageTextView.getData wrote into the object.
     */
    private fun submitForAdd(
        imageUrl: String,
        videoUrl: String,
        albumUrlList: List<String>,
        detailUrlList: List<String>,
        imageMap: HashMap<String, List<String>>
    ) {
        val data = AddGoodInfo()
        binding.goodInfoView.getData(data)
        binding.serviceView.getData(data)
        binding.serviceInfoView.getData(data)
        binding.imageTextView.getData(data)
        //处理各图片地址
        data.mainPaths = listOf(imageUrl)
        //视频地址
        data.videoPath = videoUrl
        //轮播图地址
        data.bannerPaths = albumUrlList
        //详情图
        data.detailPaths = detailUrlList
        //发布状态
        data.publishStatus = if (binding.publishRadio.isChecked) "1" else "2"
        //规格项的数据
        data.specList = binding.specView.data
        // 纬度
        data.latitude = placePoiItem?.latLonPoint?.latitude.toString()
        // 经度
        data.longitude = placePoiItem?.latLonPoint?.longitude.toString()
        data.isSupportDeposit = isDepositGood

        data.specList.forEach { spec ->
            spec.list.forEach { mainInfo ->
                val imageUrl = mainInfo.imageUrl
                // Swaps each local spec image path for the first URL uploaded under that path; a
                // path not found in imageMap, such as when the map is empty, is left unchanged.
                if (imageUrl.isNotEmpty() && !imageUrl.startsWith("http")) {
                    if (imageMap.containsKey(imageUrl)){
                        mainInfo.imageUrl = imageMap[imageUrl]!![0]
                    }
                }
            }
        }

        addGoodPresenter.addGood(data)
    }


    //检查数据
    private fun checkData(): Boolean {
        // Views are checked in form order, and the first one that fails stops the chain.
        if (!binding.goodInfoView.checkData()) {
            return false
        }
        if (!binding.specView.checkData()) {
            return false
        }
        if (!binding.serviceView.checkData()) {
            return false
        }
        if (!binding.serviceInfoView.checkData()) {
            return false
        }
        if (!binding.imageTextView.checkData()) {
            return false
        }
        return true
    }

    //region 商品类型
    override fun showProductTypeList(list: ArrayList<DemandTypeInfo>?) {
        // Keeps only top-level types that have children, then builds the index-aligned lists the
        // three-column picker needs.
        if (list.isNullOrEmpty()) {
            showError("无商品类型数据！")
        } else {
            typeList = ArrayList()
            for (parent in list) {
                if (parent.children.isNullOrEmpty()) {
                    continue
                }
                typeList!!.add(parent)
            }
            if (typeList!!.isEmpty()) {
                showError("无商品类型数据！")
            } else {
                options1 = typeList!!
                for (info in typeList!!) {
                    val list2 = arrayListOf<DemandTypeInfo>()
                    val list3 = arrayListOf<ArrayList<DemandTypeInfo>>()
                    info.children?.forEach {
                        list2.add(it)
                        val list4 = arrayListOf<DemandTypeInfo>()
                        if (it.children.isNullOrEmpty()) {
                            // A second-level node without children gets a placeholder, so
                            // options3[i][j] exists for every j; e.g. parent A with children B
                            // (C1, C2) and D (none) gives options2 [B, D] and options3 [[C1, C2],
                            // [placeholder]].
                            list4.add(DemandTypeInfo("", "", null))
                        } else {
                            list4.addAll(it.children!!)
                        }
                        list3.add(list4)
                    }
                    options2.add(list2)
                    options3.add(list3)
                }
            }
        }
    }

    //商品类型
    private var options1 = ArrayList<DemandTypeInfo>()
    /**
     * options2[i] holds the children of options1[i], and options3[i][j] holds the children of
     * options2[i][j]; showTypePicker indexes them by the picked positions.
     */
    private val options2 = ArrayList<ArrayList<DemandTypeInfo>>()
    private val options3 = ArrayList<ArrayList<ArrayList<DemandTypeInfo>>>()
    private var selectTypeId = ""
    private var selectTypeName = ""

    private fun showTypePicker() {
        // Hides the soft keyboard before the picker opens over the form.
        DisplayUtil.hideSoftInputFromWindow(this)
        val view = OptionsPickerBuilder(this, OnOptionsSelectListener { o1index, o2index, o3index, _ ->
            var o1: DemandTypeInfo? = null
            var o2: DemandTypeInfo? = null
            var o3: DemandTypeInfo? = null
            if (options1.size > 0) {
                o1 = options1[o1index]
            }
            // Each level is read only when its list has entries, so an empty level leaves that
            // variable null.
            if (options2.size > 0 && options2[o1index].size > 0) {
                o2 = options2[o1index][o2index]
            }
            if (options2.size > 0 && options3[o1index].size > 0 && options3[o1index][o2index].size > 0) {
                o3 = options3[o1index][o2index][o3index]
            }
            // The category is updated only when all three levels resolve; picking a childless
            // second-level node still yields a selection, taken from its placeholder.
            if (o1 != null && o2 != null && o3 != null) {
                val text = "${o1.name} / ${o2.name} / ${o3.name}"
                // Only the third-level id is stored and passed to goodInfoView; the first two
                // levels only contribute to the displayed text.
                selectTypeId = o3.id ?: ""
                selectTypeName = o3.name ?: ""
                binding.goodInfoView.setGoodCategory(text, selectTypeId)
            }
        })
            .setTitleText("需求类型")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(20)
            .build<Any>()

        //自定义选择器数据
        view.setPicker(options1, options2, options3)
        view.show()
    }
    //endregion

    //region 商品类型列表
    override fun showGoodTypeList(list: ArrayList<AddGoodTypeInfo>?) {
        // An empty response keeps the previous list, so an earlier successful load is not lost.
        if (list.isNullOrEmpty()) {
            showError("无商品类型数据")
        } else {
            this.goodTypeList = list
        }
    }

    private fun showGoodTypePicker() {
        // The !! holds because setTypeBlock calls this only when goodTypeList is neither null nor
        // empty; a null label appears as an empty row.
        val list = goodTypeList!!
        val array = list.map { it.label ?: "" }.toTypedArray()
        PopupHelper.showCenterListDialog(this@AddGoodActivity, "商品类型", array) { _, text ->
            binding.goodInfoView.setGoodType(text)
        }
    }
    //endregion

    //region 公式列表
    override fun showGoodRuleList(list: ArrayList<GoodRuleInfo>?) {
        if (list.isNullOrEmpty()) {
            showError("无公式列表数据")
        } else {
            ruleList = list
        }
    }
    //重新获取公式列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoRuleEvent(event: NoRuleEvent) {
        // Requests the rule list again on the main thread whenever a NoRuleEvent is posted.
        rulePresenter.getGoodRuleList()
    }

    //选择地点
    private var placePoiItem: PoiItem? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // -1 is Activity.RESULT_OK; request code 100 must match the code used by whatever starts
        // the place picker, and the PoiItem is read from the "data" extra.
        if (resultCode == -1 && requestCode == 100 && data != null) {
            placePoiItem = data.getParcelableExtra("data")
            // Shows province and city; a missing PoiItem would be shown as "null null".
            binding.serviceInfoView.setPlace("${placePoiItem?.provinceName} ${placePoiItem?.cityName}")
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
    //endregion

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    //region 添加商品成功
    override fun showAddGoodSuccess() {
        ToastUtils.showShort("添加商品成功")
        // Other screens can listen for AddGoodSuccessEvent and refresh before this screen closes.
        EventBus.getDefault().post(AddGoodSuccessEvent())
        finish()
    }

    private fun showEditDetail(data: EditGoodDetail) {
        // For other businesses the static deposit flag keeps whatever value it already had.
        if (UserManager.isQualityBusiness()) {
            isDepositGood = data.sellType == "1"
        }

        binding.goodInfoView.showData(data)
        binding.serviceView.showData(data)
        binding.serviceInfoView.showData(data)
        binding.imageTextView.showData(data)
        binding.specView.showData(data)

        // Any status other than "1" selects the not-published radio.
        if (data.publishStatus == "1") {
            binding.publishRadio.isChecked = true
        } else {
            binding.notPublishRadio.isChecked = true
        }

    }

    private fun submitEdit(
        imageUrl: String,
        videoUrl: String,
        albumUrlList: List<String>,
        detailUrlList: List<String>,
        imageMap: HashMap<String, List<String>>
    ) {
        val data = AddGoodInfo()
        binding.goodInfoView.getData(data)
        binding.serviceView.getData(data)
        binding.serviceInfoView.getData(data)
        binding.imageTextView.getEditData(data)
        //主图
        if (imageUrl.isNotEmpty()) {
            data.mainPaths = listOf(imageUrl)
        }
        //视频
        if (videoUrl.isNotEmpty()) {
            data.videoPath = videoUrl
        }
        //轮播图
        val bannerList = arrayListOf<String>()
        bannerList.addAll(data.bannerPaths)
        bannerList.addAll(albumUrlList)
        data.bannerPaths = bannerList
        //详情图
        val detailList = arrayListOf<String>()
        detailList.addAll(data.detailPaths)
        detailList.addAll(detailUrlList)
        data.detailPaths = detailList
        //发布状态
        data.publishStatus = if (binding.publishRadio.isChecked) "1" else "2"
        //规格
        data.specList = binding.specView.data
        // The !! holds because this method is called only when editGoodDetail is non-null; the
        // spec list as it was loaded is sent next to the current one.
        data.editSpecList = editGoodDetail!!.specList

        // 纬度
        if (placePoiItem != null) {
            data.latitude = placePoiItem?.latLonPoint?.latitude.toString()
            // 经度
            data.longitude = placePoiItem?.latLonPoint?.longitude.toString()
        } else {
            // With no new place picked, the coordinates already held by serviceInfoView are kept.
            data.latitude = binding.serviceInfoView.getLatitude()
            data.longitude = binding.serviceInfoView.getLongitude()
        }
        data.isSupportDeposit = isDepositGood

        data.specList.forEach { spec ->
            spec.list.forEach { mainInfo ->
                val imageUrl = mainInfo.imageUrl
                if (imageUrl.isNotEmpty() && !imageUrl.startsWith("http")) {
                    if (imageMap.containsKey(imageUrl)){
                        mainInfo.imageUrl = imageMap[imageUrl]!![0]
                    }
                }
            }
        }

        editPresenter.editGood(data)
    }

    /**
     * Posts the same event as the add path, so listeners refresh after either kind of save.
     */
    override fun showEditGoodSuccess() {
        ToastUtils.showShort("发布成功")
        EventBus.getDefault().post(AddGoodSuccessEvent())
        finish()
    }

    override fun showUploadSuccess(list: List<String>) {

    }

    override fun showMultiTypeUploadSuccess(resultMap: HashMap<String, List<String>>) {
        // Main and video take only the first URL, while album and detail take whole lists; the
        // whole resultMap is also passed on, so the spec image lookups depend on the upload result
        // using the same keys as the map built in uploadFiles.
        val mainUrl = if (resultMap.containsKey("main")) resultMap["main"]!![0] else ""
        val videoUrl = if (resultMap.containsKey("video")) resultMap["video"]!![0] else ""
        val albumUrlList = if (resultMap.containsKey("album")) resultMap["album"]!! else listOf()
        val detailUrlList = if (resultMap.containsKey("detail")) resultMap["detail"]!! else listOf()

        if (editGoodDetail != null) {
            submitEdit(mainUrl, videoUrl, albumUrlList, detailUrlList, resultMap)
        } else {
            submitForAdd(mainUrl, videoUrl, albumUrlList, detailUrlList, resultMap)
        }
    }


    //endregion

}
