/*
 * Lists the user's shipping addresses and lets them add one or, when the screen is opened for a
 * result, pick one. initData creates the presenter and loads the list, and showAddressList puts
 * each reply into the adapter. Pull-to-refresh and a saved AddAddressPopup both reload the list.
 * With the isSelect extra true, a tapped row goes back as the "data" extra with RESULT_OK to the
 * activity that called startActivity with its request code.
 */
package com.ixsazo.ggzj.ui.mine.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.data.AddressInfo
import com.ixsazo.commonlib.data.fullAddress
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.good.GetAddressListContract
import com.ixsazo.ggzj.databinding.ActivityTitleListBinding
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.presenter.good.GetAddressListPresenter
import com.ixsazo.ggzj.ui.mine.setting.view.AddAddressPopup
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.view.RVEmptyView
import com.lxj.xpopup.XPopup

/**
 * 收货地址：the user's addresses; 新增 adds one (AddAddressPopup), then the list reloads. Opened to
 * select, a tapped address goes back in the "data" extra.
 */
class AddressActivity : BaseActivity(), GetAddressListContract.View {
    private lateinit var binding: ActivityTitleListBinding
    private lateinit var adapter: BaseQuickAdapter<AddressInfo, BaseViewHolder>
    private lateinit var presenter: GetAddressListPresenter

    companion object {
        fun startActivity(activity: Activity, requestCode: Int, isSelect: Boolean) {
            activity.startActivityForResult(Intent(activity, AddressActivity::class.java).putExtra("isSelect", isSelect), requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTitleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // The popup's callback reloads the list through presenter, which initData sets.
        binding.titleLayout.bind("收货地址", "新增", rightClick = {
            XPopup.Builder(this).asCustom(AddAddressPopup(this) { presenter.getAddressList() }).show()
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = object : BaseQuickAdapter<AddressInfo, BaseViewHolder>(R.layout.adapter_text_item, null) {
            override fun convert(helper: BaseViewHolder, item: AddressInfo) {
                // isDefault "1" marks the default address; any other value shows no tag.
                val default = if (item.isDefault == "1") "[默认] " else ""
                // Each row has two lines, for example "[默认] name  phone" and then fullAddress; a
                // non-default row drops the tag.
                helper.setText(R.id.itemText, "$default${item.name}  ${item.phone}\n${item.fullAddress}")
            }
        }
        adapter.emptyView = RVEmptyView(this).apply { setEmptyText("暂无收货地址") }
        binding.recyclerView.adapter = adapter
        // Without isSelect, rows are not clickable, and the page only views and adds addresses.
        if (intent.getBooleanExtra("isSelect", false)) {
            adapter.setOnItemClickListener { _, _, position ->
                setResult(RESULT_OK, Intent().putExtra("data", adapter.getItem(position)))
                finish()
            }
        }
    }

    override fun initData() {
        presenter = GetAddressListPresenter(this, GoodModel).also { addPresenter(it) }
        binding.refreshLayout.setOnRefreshListener { presenter.getAddressList() }
        presenter.getAddressList()
    }

    /**
     * Also ends the pull-to-refresh animation whenever the base activity hides progress.
     */
    override fun hideProgress() {
        super.hideProgress()
        binding.refreshLayout.finishRefresh()
    }

    override fun showAddressList(list: List<AddressInfo>) {
        // Each reply replaces the whole list with a copy of it.
        adapter.setNewData(list.toMutableList())
    }
}
