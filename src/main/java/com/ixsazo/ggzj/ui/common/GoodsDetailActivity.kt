/*
 * Loads a product by the "productId" extra through GoodModel and shows its image, name, price,
 * shop and description. Both action buttons go through chooseSpec, which needs a login and a
 * loaded detail. It builds a CartSpecificationView inside a CartSpecificationPopup and, on
 * confirm, completes the view's OrderSpec with the good's ids, freight, custom type and extra
 * prices. Add to cart sends that spec to AddCartPresenter; success posts CartRefreshEvent and
 * fetches the cart again, which leads to CartUpdateEvent. Buy now opens FillInOrderActivity with
 * the shop, the good and the spec.
 */
package com.ixsazo.ggzj.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.network.BaseResponse
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.good.AddCartContract
import com.ixsazo.ggzj.contract.good.GetCartContract
import com.ixsazo.ggzj.data.common.GoodDetail
import com.ixsazo.ggzj.data.common.SpecInfo
import com.ixsazo.ggzj.data.event.CartRefreshEvent
import com.ixsazo.ggzj.data.event.CartUpdateEvent
import com.ixsazo.ggzj.data.good.CartInfo
import com.ixsazo.ggzj.data.good.FillInOrderInfo
import com.ixsazo.ggzj.data.good.OrderSpec
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.presenter.good.AddCartPresenter
import com.ixsazo.ggzj.presenter.good.GetCartPresenter
import com.ixsazo.ggzj.ui.cart.view.CartSpecificationPopup
import com.ixsazo.ggzj.ui.cart.view.CartSpecificationView
import com.ixsazo.ggzj.utils.LoginHelper
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.utils.parsePrice
import com.ixsazo.ggzj.utils.setPrice
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus

/**
 * 商品详情 of the product it is handed: name, price, shop and description. 加入购物车 and 立即购买
 * first pick a spec and count in the cart's spec popup; guests are sent to login.
 */
class GoodsDetailActivity : BaseActivity(), AddCartContract.View, GetCartContract.View {

    companion object {
        fun startActivity(context: Context, productId: String?, isFromCart: Boolean = false) {
            val intent = Intent(context, GoodsDetailActivity::class.java)
            intent.putExtra("productId", productId)
            intent.putExtra("isFromCart", isFromCart)
            context.startActivity(intent)
        }
    }

    private lateinit var addCartPresenter: AddCartPresenter
    private lateinit var getCartPresenter: GetCartPresenter
    /**
     * Null until the detail arrives. chooseSpec does nothing before then, so the buy-now block
     * only runs with a loaded detail and its !! cannot fail.
     */
    private var goodDetail: GoodDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_detail)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("商品详情")
        findViewById<View>(R.id.addCartText).setOnClickListener {
            chooseSpec { spec, _ -> addCartPresenter.addCart(spec.customType, spec) }
        }
        findViewById<View>(R.id.buyNowText).setOnClickListener {
            chooseSpec { spec, chosen ->
                val detail = goodDetail!!
                // sellType "1" is passed as the deposit flag, the same test chooseSpec uses for
                // the popup. The chosen spec's subPrice wins over the good's.
                FillInOrderActivity.startActivity(this, FillInOrderInfo(detail.shopName, detail.shopInfo?.logoUrl,
                    detail.name, detail.imageUrl, spec, detail.sellType == "1", chosen.subPrice ?: detail.subPrice))
            }
        }
    }

    override fun initData() {
        addCartPresenter = AddCartPresenter(this, GoodModel).also { addPresenter(it) }
        getCartPresenter = GetCartPresenter(this, GoodModel).also { addPresenter(it) }
        // A missing productId is requested as an empty string.
        GoodModel.getGoodDetail(intent.getStringExtra("productId") ?: "",
            object : JsonCallback<BaseResponse<GoodDetail>>(object : TypeToken<BaseResponse<GoodDetail>>() {}) {
                override fun onSuccess(data: BaseResponse<GoodDetail>) {
                    // Answers that arrive after the activity is destroyed are dropped.
                    if (isDestroyed) return
                    if (data.isSuccess) showDetail(data.result) else showError(data.errmsg)
                }

                override fun onError(errcode: Int, errmsg: String?) {
                    if (!isDestroyed) showError(errmsg)
                }
            })
    }

    private fun showDetail(detail: GoodDetail) {
        goodDetail = detail
        GlideHelper.loadImage(this, findViewById<ImageView>(R.id.goodImage), detail.imageUrl)
        findViewById<TextView>(R.id.goodNameText).text = detail.name
        // The promotion price wins over the surface price; when both are missing, an empty string
        // is passed.
        findViewById<TextView>(R.id.priceText).setPrice((detail.promotionPrice ?: detail.surfacePrice)?.parsePrice() ?: "", 12, 18)
        findViewById<TextView>(R.id.shopNameText).text = detail.shopName
        findViewById<TextView>(R.id.descText).text = detail.description
    }

    /** Opens the spec popup for the loaded good; its confirm hands the order spec and the spec chosen to block. */
    private fun chooseSpec(block: (OrderSpec, SpecInfo) -> Unit) {
        // Guests are sent to login, and no popup opens.
        if (!UserManager.isLogin()) {
            LoginHelper.toLogin(this)
            return
        }
        // Taps before the detail has loaded are ignored.
        val detail = goodDetail ?: return
        val view = CartSpecificationView(this)
        view.setDeposit(detail.sellType == "1")
        // customType "0" means a standard good, so any other value adds the size inputs; the extra
        // service is shown only for extraType "1".
        view.setData(detail.customType == "0", detail.specList ?: listOf(), if (detail.extraType == "1") detail.extra else null)
        view.setEditSpecBlock {
            // The checked item is read again because orderSpec exposes only its id and price,
            // while the block needs its name and subPrice.
            val chosen = view.secondAdapter.data.first { it.isChecked }
            block(view.orderSpec.apply {
                // The popup leaves these fields blank, so they come from the good; a null freight
                // or an unparsable extra price becomes 0.0.
                productId = detail.id
                shopId = detail.shopId
                freightPrice = detail.freightPrice ?: 0.0
                customType = detail.customType ?: "0"
                extraPrice = detail.extra?.price?.toDoubleOrNull() ?: 0.0
                specName = chosen.name
                // Set only when the good has an extra service; otherwise the value orderSpec gave
                // it stays.
                if (detail.extraType == "1") extraTotalPrice = view.binding.extraView.getTotalPrice()
            }, chosen)
        }
        // The spec view becomes the popup's content; its confirm runs the block and then dismisses
        // this popup.
        XPopup.Builder(this).asCustom(CartSpecificationPopup(this).also { it.setContentView(view) }).show()
    }

    override fun addCartSuccess() {
        ToastUtils.showShort("加入购物车成功")
        // Other screens reload through CartRefreshEvent; the cart fetch that follows ends in
        // showCart.
        EventBus.getDefault().post(CartRefreshEvent())
        getCartPresenter.getCartList()
    }

    /** The cart as it is now, for the cart badge. */
    override fun showCart(list: List<CartInfo>) {
        // The list itself goes unused; only the event is posted, whatever the list contains.
        EventBus.getDefault().post(CartUpdateEvent())
    }
}
