/*
 * Shows a searchable, paged list of nearby businesses for a chosen city and a button to create or
 * edit the user's own business entry. The search field, the search key, pull-to-refresh, load-more
 * and city picks all call the list presenter. Before each call, loadType records whether the reply
 * replaces the list (200) or is appended (100), and both showNearbyBusinessList and hideProgress
 * read it back. Province, city and area data for the three-level city picker is parsed from
 * province.json on a background thread into three index-aligned lists, and addressDataReady keeps
 * the picker closed until parsing ends. A second presenter fetches the user's own business; its
 * reply sets the create button icon, and an EventBus edit event triggers a refetch.
 */
package com.ixsazo.ggzj.ui.home.nearby

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.home.GetNearbyBusinessListContract
import com.ixsazo.ggzj.contract.home.GetSelfNearbyBusinessDetailContract
import com.ixsazo.ggzj.contract.home.NearbyBusinessInfo
import com.ixsazo.ggzj.data.JsonBean
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.event.EditNearbyBusinessEvent
import com.ixsazo.ggzj.data.home.NearbyBusinessDetail
import com.ixsazo.ggzj.databinding.ActivityNearbyBusinessBinding
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.home.GetNearbyBusinessListPresenter
import com.ixsazo.ggzj.presenter.home.GetSelfNearbyBusinessDetailPresenter
import com.ixsazo.ggzj.ui.home.MessageCenterActivity
import com.ixsazo.ggzj.utils.GetJsonDataUtil
import com.ixsazo.ggzj.utils.LoginHelper
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.utils.getDp
import com.ixsazo.ggzj.view.RVEmptyView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 附近商家
 *
 * */
class NearbyBusinessActivity : BaseActivity(), GetNearbyBusinessListContract.View,
    GetSelfNearbyBusinessDetailContract.View {
    private lateinit var binding: ActivityNearbyBusinessBinding
    private lateinit var adapter: MyAdapter
    private lateinit var listPresenter: GetNearbyBusinessListPresenter
    private lateinit var selfBusinessDetailPresenter: GetSelfNearbyBusinessDetailPresenter

    /**
     * Next page number to request on load-more; a replacing load sets it to 2 because page 1 is
     * then on screen, and each append adds one.
     */
    private var page = 1
    /**
     * 200 means replace (refresh or search), 100 means append (load-more); the initial 0 is
     * treated by hideProgress like load-more.
     */
    private var loadType = 0
    private var keyword = ""

    /**
     * Index-aligned with options2Items and options3Items: options2Items[i] holds the city names of
     * province i, and options3Items[i][j] the areas of city j in that province.
     */
    private var options1Items: ArrayList<JsonBean> = ArrayList()
    private val options2Items = ArrayList<ArrayList<String>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()
    private var province: String = ""//所选省
    /**
     * Sent with every list request; starts from the stored user location and is replaced by a
     * picker selection.
     */
    private var city: String = ""// 所选市
    private var region: String = ""// 所选区县

    /**
     * Set once the self-detail reply arrives; until then the create button refetches instead of
     * opening the editor.
     */
    private var hasGetSelfInfo = false
    private var selfBusinessDetail: NearbyBusinessDetail? = null

    /**
     * Written on the AsyncTask thread and read on the main thread when the city text is tapped, so
     * the write must be visible across threads.
     */
    @Volatile
    private var addressDataReady = false

    companion object {
        fun startActivity(context: Context) {
            // Users who are not logged in go to login instead of this screen.
            if (UserManager.isLogin()) {
                context.startActivity(Intent(context, NearbyBusinessActivity::class.java))
            } else {
                LoginHelper.toLogin(context)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNearbyBusinessBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this)
        setStatusBarColor()
        binding.titleLayout.bind("附近商家", null, { finish() }, {
            // 消息中心
            MessageCenterActivity.startActivity(this)
        })
        binding.titleLayout.tvRight.setCompoundDrawablesWithIntrinsicBounds(
            R.mipmap.ic_cart_message, 0, 0, 0
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        val emptyView = RVEmptyView(this)
        emptyView.setEmptyText("暂无数据")
        adapter.emptyView = emptyView
        // Rows hold NearbyBusinessInfo items, so the cast holds; a null id is passed as an empty
        // string.
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int ->
            val item = this.adapter.data[position] as NearbyBusinessInfo
            NearbyBusinessDetailActivity.startActivity(this, item.id ?: "")
        }


        // Falls back to a fixed city when no location is stored.
        city = UserManager.getUserLocation()?.city ?: "贵阳"
        binding.cityText.text = city
    }

    override fun initData() {
        // Parsing runs asynchronously, so the city picker stays unavailable until it finishes.
        parseCityJsonData()

        listPresenter = GetNearbyBusinessListPresenter(this, HomeModel)
        selfBusinessDetailPresenter = GetSelfNearbyBusinessDetailPresenter(this, HomeModel)
        addPresenter(selfBusinessDetailPresenter)
        addPresenter(listPresenter)

        // Refresh reads the current search text and asks for page 1 with 10 items.
        binding.refreshLayout.setOnRefreshListener {
            loadType = 200
            listPresenter.getNearbyBusinessList(
                binding.contentEdit.text.toString().trim(), city, 1, 10
            )
        }
        // Load-more uses the page counter maintained by showNearbyBusinessList.
        binding.refreshLayout.setOnLoadMoreListener {
            loadType = 100
            listPresenter.getNearbyBusinessList(
                binding.contentEdit.text.toString().trim(), city, page, 10
            )
        }
        binding.deleteImage.setOnClickListener { binding.contentEdit.setText("") }
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every text change, including clearing through deleteImage, starts a page-1 request
            // that replaces the list, so clearing the field reloads the unfiltered list for the
            // city.
            override fun afterTextChanged(it: Editable?) {
                if (it.toString().trim().isNotEmpty()) binding.deleteImage.visibility =
                    View.VISIBLE
                else binding.deleteImage.visibility = View.INVISIBLE

                // 搜索结果从第一页开始，替换当前列表
                loadType = 200
                listPresenter.getNearbyBusinessList(it.toString().trim(), city, 1, 10)

            }
        })

        binding.contentEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, p1: Int, event: KeyEvent?): Boolean {
                // The search key hides the keyboard and calls autoRefresh, which runs the refresh
                // listener and rereads the field.
                if (p1 == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = binding.contentEdit.text.toString().trim()
                    DisplayUtil.hideSoftInputFromWindow(this@NearbyBusinessActivity)
                    binding.refreshLayout.autoRefresh()
                    return true
                }
                return false
            }
        })

        //城市切换
        binding.cityText.setOnClickListener {
            // The picker opens only after background parsing has filled the lists.
            if (isAddressDataSuccess()) { //判断以下地区数据是否加载成功
                DisplayUtil.hideSoftInputFromWindow(this)
                showAddressPicker() //打开地区三级联动弹窗
            } else {
                showError("出错了，所在地区不可选！")
            }
        }

        //创建自己的商家信息
        binding.createImage.setOnClickListener {
            // A tap before the self-detail reply refetches it; a tap after the reply opens the
            // create screen with the stored detail, which may be null.
            if (hasGetSelfInfo) {
                CreateNearbyBusinessActivity.startActivity(this, selfBusinessDetail)
            } else {
                selfBusinessDetailPresenter.getSelfNearbyBusinessDetail()
            }

        }


        // The initial list load goes through the refresh listener, while the self detail is
        // requested at the same time.
        binding.refreshLayout.autoRefresh()
        selfBusinessDetailPresenter.getSelfNearbyBusinessDetail()
    }

    override fun hideProgress() {
        super.hideProgress()
        // loadType decides which indicator to stop; before any request it is 0 and falls through
        // to finishLoadMore.
        if (loadType == 200) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun showNearbyBusinessList(datas: PageInfo<NearbyBusinessInfo>) {
        // Replace versus append follows loadType, which was set just before the matching request.
        if (loadType == 200) {
            adapter.setNewData(datas.list)
            page = 2
        } else {
            adapter.addData(datas.list)
            page++
        }
        // Load-more stays enabled while the server total exceeds the rows held, e.g. total 25 with
        // 20 rows after two pages enables it, and 25 rows after page 3 disables it.
        binding.refreshLayout.setEnableLoadMore(datas.total > adapter.itemCount)
    }

    /**
     * A null detail or an empty id shows the add icon, otherwise the edit icon; the detail is
     * stored in both cases so the create screen receives it.
     */
    override fun showSelfNearbyBusinessDetail(detail: NearbyBusinessDetail?) {
        hasGetSelfInfo = true
        if (detail?.id.isNullOrEmpty()) {
            binding.createImage.setImageResource(R.mipmap.ic_vr_add)
            selfBusinessDetail = detail
        } else {
            binding.createImage.setImageResource(R.mipmap.ic_edit_find_person)
            selfBusinessDetail = detail
        }
    }

    /**
     * 判断地区信息是否获取
     */
    private fun isAddressDataSuccess(): Boolean {
        // Requires the ready flag plus non-empty province and city lists.
        return addressDataReady && options1Items.isNotEmpty() && options2Items.isNotEmpty()
    }


    /**
     * 解析 province.json 文件
     * 将获取的json字符串解析成 List<JsonBean>
     */
    fun parseCityJsonData() {
        // Start time for the elapsed-time log below.
        val cur = System.currentTimeMillis()

        // Runs on a background thread; the lists written here are read later on the main thread
        // behind addressDataReady.
        AsyncTask.execute {
            val jsonData =
                GetJsonDataUtil.getJson(this@NearbyBusinessActivity,"province.json")//获取json文件数据
            val list: ArrayList<JsonBean> = GetJsonDataUtil.parseData(jsonData)//转成实体

            // The province list is replaced by reference, while the city and area lists are
            // appended to in place.
            this@NearbyBusinessActivity.options1Items = list//初始化jsonBean

            /*
             *添加省份数据
             *
             * 注意：如果是添加的Java列表数据，场景是这样的：
             * 现在有一省份的List列表，和一个与之关联城市的二维List列表
             * 然后还有一个省份地区的三维List，这三个List是有关联的
             *
             * 在在三个或多个List关联时候，三个List里的List必须数量对应
             * 比如：省份list为[安徽，河北]，有2个元素组成
             * 城市list为：[[安庆，亳州，宿州], [石家庄，保定，张家口]],有2个集合（因为有2个省份）,每个集合里面的按省份对应有各个城市
             * 地区list为：[[[枞阳县，桐城市], [利辛县，蒙城县]], [[新华区，北辛区], [易县，涞源县]]]，有2个集合（同省份数一致）,
             * 每个集合里面按省份对应有各个城市，每个城市有对应的地区，如此类推
             *
             * 这时候组成的数据结构为
             * 省份                              城市
             * [安徽，                          [安庆,                         亳州，                         宿州],
             *                                [[枞阳县，桐城市],              [利辛县，蒙城县]]
             *
             *
             * [河北]                           [石家庄，                       保定，                               张家口]
             *                                [[新华区，北辛区],            [易县，涞源县]]]
             */


            // 添加城市数据
            for (bean in list) {
                // For each province, builds its city names and a parallel list of area lists, one
                // per city.
                val cityList = ArrayList<String>()
                val provinceAreaList = ArrayList<ArrayList<String>>()
                for (city in bean.cityList) {
                    cityList.add(city.name)
                    val cityAreaList = ArrayList<String>()
                    // A city without areas gets one empty entry so the third picker column still
                    // has a matching list and the indices stay aligned.
                    if (city.area == null || city.area.isEmpty()) {
                        cityAreaList.add("")
                    } else {
                        cityAreaList.addAll(city.area)
                    }
                    provinceAreaList.add(cityAreaList)
                }
                this@NearbyBusinessActivity.options2Items.add(cityList)
                this@NearbyBusinessActivity.options3Items.add(provinceAreaList)
                // Logged once per province, so each line shows the time elapsed since parsing
                // began.
                Log.e("lxx", "解析身份json数据耗时：${System.currentTimeMillis() - cur}")
            }
            // Set only after the loop, so the picker check sees complete lists.
            this@NearbyBusinessActivity.addressDataReady = true

        }

    }

    /**
     * 城市选择器
     * */
    private fun showAddressPicker() {
        // The callback gets one selected index per column and maps them back through the aligned
        // lists, e.g. options1 = 0 and options2 = 2 give options2Items[0][2]; a city whose area
        // list was padded yields an empty region.
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            // 返回的分别是三个级别的选中位置
            val tx = if (options1Items.size > 0) options1Items[options1].pickerViewText else ""
            val tx2 = if (options2Items.size > 0 && options2Items[options1].size > 0)
               options2Items[options1][options2]
            else ""
            val tx3 = if (options2Items.size > 0 && options3Items[options1].size > 0 && options3Items[options1][options2].size > 0)
                options3Items[options1][options2][options3]
            else ""
            province = tx
            city = tx2
            region = tx3
            // Only the city is shown and sent with requests; province and region are just stored.
            binding.cityText.text = city
            // Reloads page 1 for the newly chosen city.
            binding.refreshLayout.autoRefresh()
        })
            .setTitleText("城市选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(20)
            .build<Any>()
        //三级选择器
        pvOptions.setPicker(
            options1Items as List<Nothing?>,
            options2Items as List<MutableList<Nothing?>?>?,
            options3Items as List<MutableList<MutableList<Nothing?>?>?>?
        )
        pvOptions.show()
    }


    /**
     * Binds one business row; the label string is split on commas, and at most 8 labels go into a
     * nested flow list.
     */
    class MyAdapter(data: MutableList<NearbyBusinessInfo>?) :
        BaseQuickAdapter<NearbyBusinessInfo, BaseViewHolder>(R.layout.adapter_nearby_business_item, data) {
        override fun convert(helper: BaseViewHolder, item: NearbyBusinessInfo) {
            GlideHelper.loadImage(mContext, helper.getView(R.id.logoImage), item.logoUrl)
            helper.setText(R.id.nameText, item.name)
            helper.setText(R.id.locationText, item.address.toString())
            helper.setText(R.id.distanceText, "距我${item.distance}公里")
            val labelStr = item.label ?: ""
            val labelList = mutableListOf<String>()
            // A label without commas becomes one entry, so a missing label yields a single empty
            // entry.
            if (labelStr.contains(",")) {
                labelList.addAll(labelStr.split(",").toMutableList())
            } else {
                labelList.add(labelStr)
            }
            helper.setText(R.id.descText, item.description)
            val labelRV = helper.getView<RecyclerView>(R.id.labelRV)
            // Forwards touches on the label list to the row so that taps there reach the row click
            // handler.
            labelRV.setOnTouchListener { view, motionEvent -> helper.itemView.onTouchEvent(motionEvent) }
            // The nested adapter and decoration are set up once per row view; recycled rows reuse
            // them and only swap the data, so decorations do not pile up.
            if (labelRV.adapter == null) {
                labelRV.addItemDecoration(SpaceItemDecoration(getDp(2f)))
                labelRV.layoutManager = FlowLayoutManager()
                val labelAdapter = LabelAdapter(null)
                labelRV.adapter = labelAdapter
                // subList is a view of labelList, which is created anew on each bind.
                if (labelList.size > 8) {
                    labelAdapter.setNewData(labelList.subList(0, 8))
                } else {
                    labelAdapter.setNewData(labelList)
                }

            } else {
                val adapter = labelRV.adapter as LabelAdapter
                if (labelList.size > 8) {
                    adapter.setNewData(labelList.subList(0, 8))
                } else {
                    adapter.setNewData(labelList)
                }
            }


        }

        /**
         * Shows one label string per tag view.
         */
        class LabelAdapter(data: MutableList<String>?) :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_nearby_business_label_item, data) {
            override fun convert(helper: BaseViewHolder, item: String) {
                val tagText = helper.getView<TextView>(R.id.tagText)
                tagText.text = item
            }

        }

    }

    /**
     * Delivered on the main thread; after the user's business is edited elsewhere, refetching
     * updates the button icon and the stored detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditNearbyBusinessEvent(event: EditNearbyBusinessEvent) {
        selfBusinessDetailPresenter.getSelfNearbyBusinessDetail()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Empties the picker lists as the screen is torn down.
        options1Items.clear()
        options2Items.clear()
        options3Items.clear()
        super.onDestroy()
    }

}
