/*
 * Shows the employees who have been granted access and lets the user revoke a grant. Each time the
 * screen resumes, the list presenter reloads the list, and showGrantEmployeeList replaces the
 * adapter's data with the result. Tapping a row's cancel text opens a confirm dialog. Confirming
 * stores that row's position in deletePosition and asks the cancel presenter to revoke the grant.
 * On success, showCancelGrantSuccess removes the row at that stored position, so the list updates
 * without reloading.
 */
package com.ixsazo.ggzj.ui.mine.business

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.business.CancelGrantEmployeeContract
import com.ixsazo.ggzj.contract.business.GetGrantEmployeeListContract
import com.ixsazo.ggzj.data.business.SearchUserInfo
import com.ixsazo.ggzj.databinding.ActivityGrantListBinding
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.presenter.business.CancelGrantEmployeePresenter
import com.ixsazo.ggzj.presenter.business.GetGrantEmployeeListPresenter
import com.ixsazo.ggzj.utils.SpanUtils
import com.ixsazo.ggzj.view.RVEmptyView

class GrantListActivity : BaseActivity(), GetGrantEmployeeListContract.View, CancelGrantEmployeeContract.View{
    private lateinit var binding: ActivityGrantListBinding
    private lateinit var listPresenter: GetGrantEmployeeListPresenter
    private lateinit var cancalGrantPresenter: CancelGrantEmployeePresenter
    private lateinit var adapter: MyAdapter
    /**
     * Adapter position of the row whose revocation was last confirmed. It is written in the dialog
     * callback and read back in showCancelGrantSuccess, so only the most recent confirmation is
     * remembered.
     */
    private var deletePosition = 0

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, GrantListActivity::class.java))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGrantListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        listPresenter = GetGrantEmployeeListPresenter(this, BusinessModel)
        cancalGrantPresenter = CancelGrantEmployeePresenter(this, BusinessModel)
        addPresenter(cancalGrantPresenter)
        addPresenter(listPresenter)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts with no data. The empty view set below is shown until a non-empty
        // list arrives.
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        val emptyView = RVEmptyView(this)
        emptyView.setEmptyText("暂无授权人员")
        adapter.emptyView = emptyView

    }

    override fun onResume() {
        super.onResume()
        // The list is fetched on every resume, not just once in initData. Returning from
        // GrantActivity therefore shows any newly granted employee.
        listPresenter?.getGrantEmployeeList()
    }

    override fun initUI() {
        setStatusBarColor(Color.parseColor("#2D71F2"))
        binding.titleLayout.tvTitle.setText("授权列表")
        binding.titleLayout.tvBack.setOnClickListener {
            finish()
        }
        binding.titleLayout.tvRight.setText("去授权")
        binding.titleLayout.tvRight.setOnClickListener {
            GrantActivity.startActivity(this)
        }
    }

    override fun showGrantEmployeeList(list: List<SearchUserInfo>) {
        // Replaces the whole list rather than appending, so repeated resumes never duplicate rows.
        adapter.setNewData(list)
    }

    override fun showCancelGrantSuccess() {
        ToastUtils.showShort("取消授权成功")
        // Drops only the revoked row locally instead of fetching the list again.
        adapter.remove(deletePosition)
    }

    inner class MyAdapter(data: List<SearchUserInfo>?) :
        BaseQuickAdapter<SearchUserInfo, BaseViewHolder>(R.layout.adapter_grant_item, data) {
        override fun convert(helper: BaseViewHolder, item: SearchUserInfo) {
            val imageView = helper.getView<ImageView>(R.id.avatarImage)
            GlideHelper.loadImage(mContext, imageView, item.avatar)
            helper.setText(R.id.phoneText, item.phone)
            val cancelText = helper.getView<TextView>(R.id.cancelText)
            // The current user (shop owner) cannot revoke their own grant
            if (item.id == UserManager.getUserName()) {
                cancelText.visibility = View.GONE
                // When nickname is null it falls back to an empty string, so the row still shows
                // the marker text.
                helper.setText(R.id.nameText, SpanUtils().append(item.nickname?:"").append("(店长)")
                    .setForegroundColor(Color.parseColor("#FFE1251B")).create())
            } else {
                cancelText.visibility = View.VISIBLE
                helper.setText(R.id.nameText, item.nickname)
            }
            // The listener is set again on every bind because view holders are recycled between
            // rows.
            cancelText.setOnClickListener(View.OnClickListener {
                PopupHelper.showConfirmDialog(mContext,
                    "提示",
                    "确定要取消对" + item.nickname + "的授权吗？",
                    onConfirm = {
                        deletePosition = helper.adapterPosition
                        cancalGrantPresenter.cancelGrantEmployee(item.id?:"")
                    })
            })
        }

    }
}
