/*
 * Lets a shop owner manage which goods are self-operated. The shop's goods are listed through
 * GetProductListPresenter, and each row offers a price edit and a submit-or-withdraw toggle.
 * Editing loads the good's detail, lets the user choose one spec, shows its three prices in
 * AddToSelfSupportPopup, and sends the edited copy through EditSelfGoodSpecPresenter. Both
 * presenters are registered in onCreate and report back through this class's view methods. Every
 * successful change calls reload, so the list is fetched again from page 1 and shows the server's
 * current state.
 */
package com.ixsazo.ggzj.ui.mine.business

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.business.EditSelfGoodSpecContract
import com.ixsazo.ggzj.contract.business.GetProductListContract
import com.ixsazo.ggzj.data.business.EditGoodDetail
import com.ixsazo.ggzj.data.business.EditSpecInfo
import com.ixsazo.ggzj.data.business.ProductInfo
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.presenter.business.EditSelfGoodSpecPresenter
import com.ixsazo.ggzj.presenter.business.GetProductListPresenter
import com.ixsazo.ggzj.ui.mine.business.view.AddToSelfSupportPopup
import com.ixsazo.ggzj.utils.bind
import com.lxj.xpopup.XPopup

/**
 * 我的自营：店铺商品逐个规格设成本价、售价、会员价（AddToSelfSupportPopup），再提交自营审核或撤回
 */
class MySelfSupportActivity : BaseActivity(), GetProductListContract.View, EditSelfGoodSpecContract.View {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MySelfSupportActivity::class.java))
        }
    }

    private val listPresenter = GetProductListPresenter(this, BusinessModel)
    private val specPresenter = EditSelfGoodSpecPresenter(this, BusinessModel)
    private val adapter = object : BaseQuickAdapter<ProductInfo, BaseViewHolder>(R.layout.item_good_manage, null) {
        override fun convert(helper: BaseViewHolder, item: ProductInfo) {
            // selfStatus "1" drives both the state label and the toggle text. It is captured here
            // so that the toast after the toggle matches what the row showed when it was bound.
            val self = item.selfStatus == "1"
            helper.setText(R.id.nameText, item.name ?: "").setText(R.id.priceText, "¥${item.price ?: ""}")
                .setText(R.id.stateText, if (self) "自营审核中" else "未加入自营")
                .setText(R.id.editText, "改价").setText(R.id.switchText, if (self) "撤回" else "提交审核")
            // Listeners are set on every bind so that they refer to the item now in this row. A
            // good with no id is sent as an empty string.
            helper.getView<TextView>(R.id.editText).setOnClickListener { pickSpec(item.id ?: "") }
            helper.getView<TextView>(R.id.switchText).setOnClickListener {
                BusinessModel.switchSelfGoodStatus(item.id ?: "", callback(object : TypeToken<ResponseData<Any>>() {}) {
                    ToastUtils.showShort(if (self) "已撤回" else "已提交审核")
                    reload()
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
        addPresenter(listPresenter)
        addPresenter(specPresenter)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("我的自营")
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun initData() {
        reload()
    }

    /**
     * Always page 1 with 100 entries, so later goods never appear.
     */
    private fun reload() = listPresenter.getProductList("", 1, 100)

    /** Loads the good's SKUs, lets one be picked and opens its prices in AddToSelfSupportPopup. */
    private fun pickSpec(id: String) {
        BusinessModel.getGoodDetail(id, callback(object : TypeToken<ResponseData<EditGoodDetail>>() {}) { detail ->
            val specs = detail?.specList.orEmpty().filter { it.grade == "2" }
            XPopup.Builder(this).asCenterList("选择规格", specs.map { it.name ?: "" }.toTypedArray()) { position, _ ->
                val spec = specs[position]
                val popup = AddToSelfSupportPopup(this)
                // Null prices become empty strings, so the popup fields start blank.
                popup.costPrice = spec.costPrice ?: ""
                popup.salePrice = spec.price ?: ""
                popup.vipPrice = spec.vipPrice ?: ""
                popup.resultCallback = { c, s, v ->
                    specPresenter.editSelfGoodSpec(spec.copy(costPrice = c, price = s, vipPrice = v))
                }
                XPopup.Builder(this).asCustom(popup).show()
            }.show()
        })
    }

    override fun showProductList(info: PageInfo<ProductInfo>?) {
        adapter.setNewData(info?.list)
        // A null page or an empty list shows 暂无商品 in contentText; otherwise the hint is cleared.
        findViewById<TextView>(R.id.contentText).text = if (info?.list.isNullOrEmpty()) "暂无商品" else ""
    }

    override fun editSpecSuccess(info: EditSpecInfo) {
        ToastUtils.showShort("${info.name} 改价成功")
        reload()
    }

    override fun showErrorPopup(msg: String) {
        PopupHelper.showConfirmDialog(this, "提示", msg, hideCancel = true)
    }

    /**
     * Wraps a JsonCallback so that onResult runs only on a successful reply and receives the
     * possibly null result. Failed replies and network errors go to showError.
     */
    private fun <T> callback(token: TypeToken<ResponseData<T>>, onResult: (T?) -> Unit) = object : JsonCallback<ResponseData<T>>(token) {
        override fun onSuccess(data: ResponseData<T>) {
            if (data.isSuccess) onResult(data.result) else showError(data.errmsg)
        }

        override fun onError(errcode: Int, errmsg: String?) {
            showError(errmsg)
        }
    }
}
