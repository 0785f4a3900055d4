package com.ixsazo.ggzj.ui.mine.view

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
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.business.GetProductListContract
import com.ixsazo.ggzj.data.business.EditGoodDetail
import com.ixsazo.ggzj.data.business.ProductInfo
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.event.AddGoodSuccessEvent
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.presenter.business.GetProductListPresenter
import com.ixsazo.ggzj.ui.mine.business.AddGoodActivity
import com.ixsazo.ggzj.utils.bind
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 商品管理：我的店铺的商品（名称、价格、上下架），添加、编辑、上架/下架
 */
class GoodManageActivity : BaseActivity(), GetProductListContract.View {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, GoodManageActivity::class.java))
        }
    }

    private val presenter = GetProductListPresenter(this, BusinessModel)
    private val adapter = object : BaseQuickAdapter<ProductInfo, BaseViewHolder>(R.layout.item_good_manage, null) {
        override fun convert(helper: BaseViewHolder, item: ProductInfo) {
            val published = item.publishStatus == "1"
            helper.setText(R.id.nameText, item.name ?: "").setText(R.id.priceText, "¥${item.price ?: ""}")
                .setText(R.id.stateText, if (published) "已上架" else "已下架")
                .setText(R.id.editText, "编辑").setText(R.id.switchText, if (published) "下架" else "上架")
            helper.getView<TextView>(R.id.editText).setOnClickListener { edit(item.id ?: "") }
            helper.getView<TextView>(R.id.switchText).setOnClickListener {
                BusinessModel.switchProductState(item.id ?: "", callback(object : TypeToken<ResponseData<Any>>() {}) { reload() })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
        addPresenter(presenter)
        EventBus.getDefault().register(this)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("商品管理", "添加") {
            AddGoodActivity.startActivity(this, null)
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> edit(adapter.data[position].id ?: "") }
    }

    override fun initData() {
        reload()
    }

    private fun reload() = presenter.getProductList("", 1, 100)

    /** Loads the good's full detail and opens it in AddGoodActivity to edit. */
    private fun edit(id: String) {
        BusinessModel.getGoodDetail(id, callback(object : TypeToken<ResponseData<EditGoodDetail>>() {}) {
            AddGoodActivity.startActivity(this, it)
        })
    }

    override fun showProductList(info: PageInfo<ProductInfo>?) {
        adapter.setNewData(info?.list)
        findViewById<TextView>(R.id.contentText).text = if (info?.list.isNullOrEmpty()) "暂无商品" else ""
    }

    /** A good added or edited in AddGoodActivity shows in the list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddGoodSuccessEvent(event: AddGoodSuccessEvent) {
        reload()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun <T> callback(token: TypeToken<ResponseData<T>>, onResult: (T?) -> Unit) = object : JsonCallback<ResponseData<T>>(token) {
        override fun onSuccess(data: ResponseData<T>) {
            if (data.isSuccess) onResult(data.result) else showError(data.errmsg)
        }

        override fun onError(errcode: Int, errmsg: String?) {
            showError(errmsg)
        }
    }
}
