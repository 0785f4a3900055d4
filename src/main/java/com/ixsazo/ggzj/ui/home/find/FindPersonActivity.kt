/*
 * Searches talent by job type and keyword, shows one person's details in a dialog, and lets a
 * logged-in user publish or edit their own entry. The job-type list feeds both a tab row, with
 * "全部" added at index 0, and a spinner on the edit form. The list and edit layouts swap with
 * showList. The loaded entry in mine decides whether submit adds or edits. The three ID-photo
 * slots in idPaths hold either picked local paths or URLs that were already loaded.
 */
package com.ixsazo.ggzj.ui.home.find

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.ImagePickerHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.AddFindPersonInfo
import com.ixsazo.ggzj.data.home.FindPersonInfo
import com.ixsazo.ggzj.data.home.JobTypeInfo
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.utils.LoginHelper
import com.ixsazo.ggzj.utils.bind
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2

/** 人才详情：类型、性别、工龄，电话，地址，简介，经历，一项一行 */
fun FindPersonInfo.detailText() = listOf("${typeName ?: ""}  ${if (sex == "2") "女" else "男"}  工龄${workAge ?: ""}年",
    "电话：${phone ?: ""}", "地址：${address ?: ""}", "简介：${brief ?: ""}", "经历：${experience ?: ""}").joinToString("\n")

/**
 * 找人：按求职类型和关键字找人才，查看详情；发布或编辑我的信息
 */
class FindPersonActivity : BaseActivity() {

    // Starts the screen with no extras.
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, FindPersonActivity::class.java))
        }
    }

    // The tab row; position 0 is always the added "全部" item.
    private val typeAdapter = TypeAdapter()
    private val adapter = PersonAdapter()
    // Holds the job types without "全部". Spinner position i is jobTypes[i], while tab position i+1
    // is the same type.
    private var jobTypes = listOf<JobTypeInfo>()

    // 我的信息：null 时提交为发布，否则为编辑
    private var mine: FindPersonInfo? = null
    // Front, back and hand-held ID photos in that order. Each slot is "" until a photo is picked
    // or a saved URL is loaded, and submit needs all three.
    private val idPaths = arrayOf("", "", "")
    // The image views in the same order as idPaths, so one index links a view to its path.
    private val idImages = intArrayOf(R.id.idFrontImage, R.id.idBackImage, R.id.idHandImage)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_person)
    }

    override fun initUI() {
        // Back first leaves the edit form for the list and finishes the activity only from the
        // list. "我的信息" asks for login first.
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("找人", "我的信息", onBackClick = {
            if (findViewById<View>(R.id.editLayout).visibility == View.VISIBLE) showList(true) else finish()
        }, rightClick = {
            if (UserManager.isLogin()) loadMine() else LoginHelper.toLogin(this)
        })
        val typeRecyclerView = findViewById<RecyclerView>(R.id.typeRecyclerView)
        typeRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        typeRecyclerView.adapter = typeAdapter
        // Stores the tapped position and redraws all tabs so that only the selected one is
        // highlighted, then searches again.
        typeAdapter.setOnItemClickListener { _, _, position ->
            typeAdapter.selected = position
            typeAdapter.notifyDataSetChanged()
            search()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> showDetail(adapter.data[position].id ?: "") }
        findViewById<View>(R.id.searchText).setOnClickListener { search() }
        // Each image picks one picture; the index captured here decides which slot the picked path
        // fills.
        idImages.forEachIndexed { index, id ->
            findViewById<ImageView>(id).setOnClickListener {
                ImagePickerHelper.pickImage(this, 1, object : OnImagePickCompleteListener2 {
                    override fun onImagePickComplete(items: ArrayList<ImageItem>) {
                        idPaths[index] = items[0].path
                        GlideHelper.loadImage(this@FindPersonActivity, findViewById(id), items[0].path)
                    }

                    // A failed pick is ignored, so the slot keeps its earlier path or URL.
                    override fun onPickFailed(error: PickerError) {}
                })
            }
        }
        findViewById<View>(R.id.submitButton).setOnClickListener { submit() }
    }

    override fun initData() {
        HomeModel.getJobTypeList(object : JsonCallback<ResponseData<List<JobTypeInfo>>>(
            object : TypeToken<ResponseData<List<JobTypeInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<List<JobTypeInfo>>) {
                // Skips the UI work when the response arrives after the activity has started
                // finishing.
                if (isFinishing) return
                if (!data.isSuccess) return showError(data.errmsg)
                jobTypes = data.result ?: listOf()
                // Prepends "全部" for the tabs only; the spinner gets jobTypes alone.
                typeAdapter.setNewData(listOf(JobTypeInfo(name = "全部")) + jobTypes)
                findViewById<Spinner>(R.id.typeSpinner).adapter = ArrayAdapter(this@FindPersonActivity,
                    android.R.layout.simple_spinner_item, jobTypes.map { it.name ?: "" })
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
        // Runs alongside the type request. This works because tab 0 sends an empty type name and
        // does not need the types.
        search()
    }

    private fun search() {
        // Position 0 means any type. For example, tab 2 sends data[2].name, which is
        // jobTypes[1].name.
        val typeName = if (typeAdapter.selected == 0) "" else typeAdapter.data[typeAdapter.selected].name ?: ""
        val keyword = findViewById<EditText>(R.id.searchEdit).text.toString().trim()
        // Asks for page 1 with a size of 100 and has no further paging, so at most that page is
        // shown.
        HomeModel.searchUser(keyword, "", typeName, 1, 100, object : JsonCallback<ResponseData<PageInfo<FindPersonInfo>>>(
            object : TypeToken<ResponseData<PageInfo<FindPersonInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<PageInfo<FindPersonInfo>>) {
                if (isFinishing) return
                // A successful response replaces the whole list; a failure keeps the current list
                // and shows the error.
                if (data.isSuccess) adapter.setNewData(data.result?.list) else showError(data.errmsg)
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }

    private fun showDetail(id: String) {
        HomeModel.getFindPersonDetail(id, object : JsonCallback<ResponseData<FindPersonInfo>>(
            object : TypeToken<ResponseData<FindPersonInfo>>() {}) {
            override fun onSuccess(data: ResponseData<FindPersonInfo>) {
                if (isFinishing) return
                val p = data.result
                // A failed response or a missing result shows the error and opens no dialog.
                if (!data.isSuccess || p == null) return showError(data.errmsg)
                SweetAlertDialog(this@FindPersonActivity, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText(p.name)
                    .setContentText(p.detailText())
                    .show()
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }

    private fun loadMine() {
        HomeModel.getPersonDetail(object : JsonCallback<ResponseData<FindPersonInfo>>(
            object : TypeToken<ResponseData<FindPersonInfo>>() {}) {
            override fun onSuccess(data: ResponseData<FindPersonInfo>) {
                if (isFinishing) return
                if (!data.isSuccess) return showError(data.errmsg)
                // A successful response with no result leaves mine null, so the next submit
                // publishes instead of editing.
                mine = data.result
                // Falls back to an empty entry so the form is still cleared and shown.
                val p = mine ?: FindPersonInfo()
                mapOf(R.id.nameEdit to p.name, R.id.phoneEdit to p.phone, R.id.idNumberEdit to p.idNumber,
                    R.id.workAgeEdit to p.workAge, R.id.addressEdit to p.address, R.id.briefEdit to p.brief,
                    R.id.experienceEdit to p.experience).forEach { (id, text) -> findViewById<EditText>(id).setText(text ?: "") }
                // "2" selects female; any other value, including null, selects male, as in
                // detailText.
                findViewById<RadioButton>(if (p.sex == "2") R.id.femaleRadio else R.id.maleRadio).isChecked = true
                // Matches the spinner by typeId. If the types are not loaded yet or none match,
                // the spinner is left as it is.
                val type = jobTypes.indexOfFirst { it.id == p.typeId }
                if (type >= 0) findViewById<Spinner>(R.id.typeSpinner).setSelection(type)
                // Saved photo URLs fill idPaths, so an existing entry passes the photo check
                // without picking again. Null URLs become "".
                listOf(p.idFrontUrl, p.idBackUrl, p.idUserUrl).forEachIndexed { index, url ->
                    idPaths[index] = url ?: ""
                    GlideHelper.loadImage(this@FindPersonActivity, findViewById(idImages[index]), url)
                }
                // Shows the edit form only after the fields are filled.
                showList(false)
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }

    private fun showList(list: Boolean) {
        findViewById<View>(R.id.listLayout).visibility = if (list) View.VISIBLE else View.GONE
        findViewById<View>(R.id.editLayout).visibility = if (list) View.GONE else View.VISIBLE
    }

    private fun submit() {
        // Every text field is read trimmed.
        fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()
        if (text(R.id.nameEdit).isEmpty()) return showError("请输入姓名")
        // Any empty slot of the three blocks submit.
        if (idPaths.any { it.isEmpty() }) return showError("请上传身份证照片")
        // getOrNull gives null when the spinner has no types, and the type id and name are then
        // sent as "".
        val type = jobTypes.getOrNull(findViewById<Spinner>(R.id.typeSpinner).selectedItemPosition)
        // Coordinates come from the current location, then the saved entry, then "".
        val location = UserManager.getUserLocation()
        val info = AddFindPersonInfo(
            id = mine?.id ?: "", name = text(R.id.nameEdit),
            sex = if (findViewById<RadioButton>(R.id.femaleRadio).isChecked) "2" else "1",
            typeId = type?.id ?: "", typeName = type?.name ?: "", phone = text(R.id.phoneEdit),
            idNumber = text(R.id.idNumberEdit), workAge = text(R.id.workAgeEdit), brief = text(R.id.briefEdit),
            experience = text(R.id.experienceEdit), address = text(R.id.addressEdit),
            latitude = location?.latitude?.toString() ?: mine?.latitude ?: "",
            longitude = location?.longitude?.toString() ?: mine?.longitude ?: "",
            idFrontPath = idPaths[0], idBackPath = idPaths[1], idHandPath = idPaths[2],
            idFrontUrl = mine?.idFrontUrl ?: "", idBackUrl = mine?.idBackUrl ?: "", idUserUrl = mine?.idUserUrl ?: "",
            workImageList = mine?.workPics?.split(",")?.filter { it.isNotEmpty() } ?: listOf()
        )
        // One callback serves both add and edit. On success it returns to the list and searches
        // again so the new entry appears.
        val callback = object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
            override fun onSuccess(data: ResponseData<Any>) {
                if (isFinishing) return
                if (!data.isSuccess) return showError(data.errmsg)
                ToastUtils.showShort("提交成功")
                showList(true)
                search()
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        }
        // Edits when an entry was loaded, otherwise adds. The id is "" when adding.
        if (mine == null) HomeModel.addUserInfo(info, callback) else HomeModel.editUserInfo(info, callback)
    }

    private class TypeAdapter : BaseQuickAdapter<JobTypeInfo, BaseViewHolder>(R.layout.adapter_tab_text, null) {
        /**
         * Read by convert and by search; 0 selects the added "全部".
         */
        var selected = 0

        override fun convert(helper: BaseViewHolder, item: JobTypeInfo) {
            helper.setText(android.R.id.text1, item.name)
            // Highlights only the row whose adapter position equals selected.
            helper.itemView.isSelected = helper.adapterPosition == selected
        }
    }

    private class PersonAdapter : BaseQuickAdapter<FindPersonInfo, BaseViewHolder>(android.R.layout.simple_list_item_2, null) {
        override fun convert(helper: BaseViewHolder, item: FindPersonInfo) {
            // Null fields show as empty text inside the fixed labels.
            helper.setText(android.R.id.text1, "${item.name ?: ""}  ${item.typeName ?: ""}")
            helper.setText(android.R.id.text2, "工龄${item.workAge ?: ""}年  ${item.address ?: ""}")
        }
    }
}
