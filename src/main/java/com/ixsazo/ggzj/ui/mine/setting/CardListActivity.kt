/*
 * Lists the user's bound withdrawal accounts and lets them bind or unbind one. initData creates
 * both presenters, registers them through addPresenter, installs an empty MyAdapter and asks for
 * the list. showCartList stores the result in cardInfoList and hands it to the adapter. The title
 * bar's right action opens a picker that checks cardInfoList, so this screen never starts a second
 * zfb or wx binding. A BindCardEvent or a finished unbind triggers a fresh fetch, and the EventBus
 * registration made in initUI is removed in onDestroy.
 */
package com.ixsazo.ggzj.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.GetCardListContract
import com.ixsazo.ggzj.contract.UnBindCardContract
import com.ixsazo.ggzj.data.CardInfo
import com.ixsazo.ggzj.data.event.BindCardEvent
import com.ixsazo.ggzj.databinding.ActivityCartListBinding
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.presenter.GetCardListPresenter
import com.ixsazo.ggzj.presenter.UnBindCardPresenter
import com.ixsazo.ggzj.utils.bind
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CardListActivity : BaseActivity(), GetCardListContract.View, UnBindCardContract.View {
    private lateinit var binding: ActivityCartListBinding
    private lateinit var cartListPresenter: GetCardListPresenter
    private lateinit var unBindPresenter: UnBindCardPresenter
    /**
     * Holds the last list from showCartList. It starts empty, so until the first fetch returns the
     * picker treats both types as unbound.
     */
    private var cardInfoList: List<CardInfo> = listOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // onBindCardEvent only receives events while this registration lasts.
        EventBus.getDefault().register(this)
        binding.titleLayout.bind("提现账号", "绑定", { finish() }, { showBindDialog() })
        //初始化列表
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = null
    }

    override fun initData() {
        cartListPresenter = GetCardListPresenter(this, CommonModel)
        unBindPresenter = UnBindCardPresenter(this, CommonModel)
        addPresenter(unBindPresenter)
        addPresenter(cartListPresenter)
        // adapter is lateinit and showCartList writes to it, so it is assigned before getCartList
        // is called.
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        cartListPresenter.getCartList()
    }

    private lateinit var adapter: MyAdapter

    override fun showCartList(list: List<CardInfo>) {
        cardInfoList = list
        adapter.setNewData(list)
    }

    private fun showBindDialog() {
        PopupHelper.showAttachListDialog(
            this,
            binding.titleLayout.tvRight,
            arrayOf("支付宝", "微信"),
            intArrayOf(R.mipmap.ic_order_zfb, R.mipmap.ic_order_wx), 0, 0, false
        ) { index, item ->
            if (index == 0) {
                // A bound zfb account only gets an explanatory dialog. Otherwise BindCardActivity
                // opens with type 2, while wx uses 1.
                val zfb = cardInfoList.firstOrNull { it.type == "zfb" }
                if (zfb != null) {
                    PopupHelper.showConfirmDialog(this, "提示", "已绑定支付宝,若要重新绑定，可先取消支付宝的绑定后再绑定")
                } else {
                    BindCardActivity.startActivity(this, 2)
                }
            }
            if (index == 1) {
                val wx = cardInfoList.firstOrNull { it.type == "wx" }
                if (wx != null) {
                    PopupHelper.showConfirmDialog(this, "提示", "已绑定微信,若要重新绑定，可先取消微信的绑定后再绑定")
                } else {
                    BindCardActivity.startActivity(this, 1)
                }
            }
        }

    }

    inner class MyAdapter(data: MutableList<CardInfo>?) :
        BaseQuickAdapter<CardInfo, BaseViewHolder>(R.layout.adapter_card, data) {
        override fun convert(helper: BaseViewHolder, item: CardInfo) {
            val imageView = helper.getView<ImageView>(R.id.imageView)
            // Other type values set neither the label nor the icon, so a recycled row keeps
            // whatever its previous item set.
            when(item.type){
                "zfb"->{
                    helper.setText(R.id.typeNameText,"支付宝")
                    imageView.setImageResource(R.mipmap.ic_card_zfb)
                }
                "wx"->{
                    helper.setText(R.id.typeNameText,"微信")
                    imageView.setImageResource(R.mipmap.ic_share_wechat)
                }
            }
            helper.setText(R.id.accountText, item.account)
            helper.setText(R.id.nameText, item.realName)
            helper.getView<TextView>(R.id.unBindText).setOnClickListener {
                // Unbinding waits for the user to confirm, and a null id is sent as an empty
                // string.
                PopupHelper.showConfirmDialog(this@CardListActivity, "提示", "确定要解除绑定吗？", onConfirm = {
                    unBindPresenter.unBindCard(item.id?:"")
                })
            }
        }

    }

    /**
     * Runs on the main thread after a binding is posted, refetching so the list and cardInfoList
     * include the new account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindCardEvent(event: BindCardEvent) {
        cartListPresenter.getCartList()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Despite its name, it reports a successful unbind and refetches so the removed account leaves
     * the list and the picker checks.
     */
    override fun showBindCardSuccess() {
        ToastUtils.showShort("解除绑定成功")
        cartListPresenter.getCartList()
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, CardListActivity::class.java))
        }
    }
}
