/*
 * Loads the cart through GetCartPresenter and rebuilds the whole list in showCart, one vertical
 * block per group from CartManager.getSorMap. Ticks are kept in checkedIds by cart id, so they
 * survive each rebuild, and the title's right button sends the ticked entries' getCheckCartInfo to
 * CartConfirmOrderActivity. EventBus drives the rest: CartRefreshEvent reloads,
 * CartFragmentCountChangeEvent submits a new count, and each load posts CartCountChangeEvent after
 * saving the list to CartManager.
 */
package com.ixsazo.ggzj.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.ggzj.contract.good.GetCartContract
import com.ixsazo.ggzj.data.event.CartCountChangeEvent
import com.ixsazo.ggzj.data.event.CartFragmentCountChangeEvent
import com.ixsazo.ggzj.data.event.CartRefreshEvent
import com.ixsazo.ggzj.data.good.CartEditSpecInfo
import com.ixsazo.ggzj.data.good.CartInfo
import com.ixsazo.ggzj.databinding.ActivityCartListBinding
import com.ixsazo.ggzj.manager.CartManager
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.presenter.good.GetCartPresenter
import com.ixsazo.ggzj.ui.cart.CartActivity
import com.ixsazo.ggzj.ui.cart.CartConfirmOrderActivity
import com.ixsazo.ggzj.ui.cart.view.CartChildGoodView
import com.ixsazo.ggzj.ui.cart.view.EditSpecCallback
import com.ixsazo.ggzj.utils.bind
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 购物车：the entries grouped by shop, one CartChildGoodView each; the ticked ones go to checkout.
 * A count change is saved as the entry's edit, and the cart reloads after every change; each load
 * tells the tab's badge.
 */
class CartFragment : BaseFragment(), GetCartContract.View {
    companion object {
        var TAG: String = CartFragment::class.java.name
    }

    private lateinit var binding: ActivityCartListBinding
    private lateinit var getCartPresenter: GetCartPresenter
    private var cartList: List<CartInfo> = listOf()
    private val goodViews = mutableListOf<CartChildGoodView>()
    /**
     * Cart ids the user has ticked; kept across reloads so showCart can restore each view's tick.
     */
    private val checkedIds = mutableSetOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityCartListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUI() {
        binding.titleLayout.bind("购物车", "结算", rightClick = {
            CartConfirmOrderActivity.startActivity(requireContext(), ArrayList(goodViews.filter { it.isChecked }.map { it.getCheckCartInfo() }))
        })
        // The back button shows only when the fragment sits inside CartActivity.
        binding.titleLayout.tvBack.visibility = if (activity is CartActivity) View.VISIBLE else View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
        getCartPresenter = GetCartPresenter(this, GoodModel).also { addPresenter(it) }
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this)
        getCartPresenter.getCartList()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartRefreshEvent(event: CartRefreshEvent) {
        getCartPresenter.getCartList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountChangeEvent(event: CartFragmentCountChangeEvent) {
        // Ignores the event when the cart id is not in the last loaded list.
        val info = cartList.firstOrNull { it.id == event.cartId } ?: return
        // Resends the entry's current spec fields with only the count replaced. Null strings
        // become empty, and null numbers become 0 or 0.0 before toString, so a missing diyResult
        // goes out as "0.0".
        GoodModel.editCartSpec(
            CartEditSpecInfo(info.diyParam ?: "", (info.diyResult ?: 0.0).toString(), info.extraParam ?: "",
                (info.extraQuantity ?: 0).toString(), (info.extraResult ?: 0.0).toString(), info.productId ?: "",
                event.count.toString(), info.specId ?: "", event.cartId),
            EditSpecCallback(object : TypeToken<com.ixsazo.commonlib.network.BaseResponse<String>>() {})
        )
    }

    override fun showCart(list: List<CartInfo>) {
        cartList = list
        // Saved before the count event is posted, so the new list is already in CartManager when
        // the event goes out.
        CartManager.saveCartInfoList(list.toMutableList())
        EventBus.getDefault().post(CartCountChangeEvent())
        // Old views are dropped so checkout reads only views from this load.
        goodViews.clear()
        val rows = CartManager.getSorMap(list).values.map { shopList ->
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // The header text comes from the group's first entry.
                addView(TextView(context).apply { text = shopList[0].shopName; setPadding(24, 16, 24, 8) })
                shopList.forEach { info ->
                    val view = CartChildGoodView(context, info)
                    view.isChecked = checkedIds.contains(info.id)
                    // The listener writes back to checkedIds so the tick outlives this view.
                    view.checkChangeListener = { checked -> if (checked) checkedIds.add(info.id ?: "") else checkedIds.remove(info.id) }
                    goodViews.add(view)
                    addView(view)
                }
            }
        }
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = rows.size
            // Each position is its own view type, so onCreateViewHolder wraps the prebuilt row for
            // that position and onBindViewHolder has nothing to bind.
            override fun getItemViewType(position: Int) = position
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(rows[viewType]) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
    }
}
