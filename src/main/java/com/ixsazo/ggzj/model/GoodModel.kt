/*
 * Wraps the shop's requests for addresses, the home banner and feed, the cart, orders, refunds,
 * comments, wallet withdrawal, browsing lists and shops. Each method fills a parameter map, or a
 * JSON array for comments, picks the HTTP verb and body form on OkGoHelper, and leaves the reply
 * to the caller's JsonCallback. Paged calls send the page number under the key "page" alongside
 * "pageSize". The object holds only constants, so the methods can be called in any order.
 */
package com.ixsazo.ggzj.model

import com.ixsazo.commonlib.data.AddressInfo
import com.ixsazo.commonlib.mvp.BaseModel
import com.ixsazo.commonlib.network.BaseResponse
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.data.common.GoodDetail
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.common.ShopInfo
import com.ixsazo.ggzj.ui.home.adapter.MultipleHomeGoodItem
import com.ixsazo.ggzj.data.good.CartInfo
import com.ixsazo.ggzj.data.good.CommentInfo
import com.ixsazo.ggzj.data.good.OrderDetail
import com.ixsazo.ggzj.data.good.CartEditSpecInfo
import com.ixsazo.ggzj.data.home.HomeBannerInfo
import com.ixsazo.ggzj.data.good.OrderInfo
import com.ixsazo.ggzj.data.good.OrderSpec
import com.ixsazo.ggzj.presenter.good.PayInfo
import com.ixsazo.ggzj.utils.OkGoHelper
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Cart and order calls. As in HomeModel, each builds a parameter map, appends its path constant
 * to HostConfig.getHost() and passes that constant as the request tag.
 */
object GoodModel : BaseModel() {
    /**
     * Paths ending in "/" take an id or order number appended, while the tag stays the bare
     * constant. For orderSn "A1" the URL ends in "order/detail/A1" and the tag is "order/detail/",
     * shared by every such request.
     */
    private const val ADDRESS_LIST = "address/list"
    private const val ADD_ADDRESS = "address/add"
    private const val ADD_CART = "cart/add"
    private const val APPLY_REFUND = "order/refund"
    private const val CANCEL_ORDER = "order/cancel/"
    private const val CART_LIST = "cart/list"
    private const val COLLECT_LIST = "product/collectList"
    private const val DELETE_ORDER = "order/delete/"
    private const val HOME_FEEDS = "home/feeds"
    private const val HOME_BANNER = "home/banner"
    private const val EDIT_CART_SPEC = "cart/edit"
    private const val FOCUS_SHOP_LIST = "shop/focusList"
    private const val GOOD_DETAIL = "product/info/"
    private const val HISTORY_LIST = "product/historyList"
    private const val ORDER_DETAIL = "order/detail/"
    private const val ORDER_LIST = "order/list"
    private const val PAY_ORDER = "order/pay"
    private const val PUBLISH_COMMENT = "order/comment"
    private const val RECEIVE_ORDER = "order/receive/"
    private const val SEARCH_ORDER = "order/search"
    private const val SHOP_GOODS = "shop/goods/"
    private const val SHOP_INFO = "shop/info/"
    private const val SUBMIT_ORDER = "order/submit"
    private const val WALLET_AUTH_CODE = "authcode/wallet"
    private const val WALLET_WITHDRAWAL = "wallet/withdrawal"

    //获取收货地址列表
    fun getAddressList(jsonCallback: JsonCallback<ResponseData<MutableList<AddressInfo>>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.getHost() + ADDRESS_LIST, map, ADDRESS_LIST, jsonCallback)
    }

    //新增收货地址，isDefault "1" 为默认地址
    fun addAddress(info: AddressInfo, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        // Null fields are sent as empty strings rather than left out, so the map always holds all
        // seven keys; isDefault falls back to "0", not to an empty string.
        map["name"] = info.name ?: ""
        map["phone"] = info.phone ?: ""
        map["province"] = info.province ?: ""
        map["city"] = info.city ?: ""
        map["district"] = info.district ?: ""
        map["address"] = info.address ?: ""
        map["isDefault"] = info.isDefault ?: "0"
        OkGoHelper.getInstance().postJson(HostConfig.getHost() + ADD_ADDRESS, map, ADD_ADDRESS, jsonCallback)
    }

    //首页轮播图
    fun getHomeBanner(jsonCallback: JsonCallback<ResponseData<List<HomeBannerInfo>>>) {
        // A fresh empty map is passed because the banner call takes no parameters.
        OkGoHelper.getInstance().get(HostConfig.getHost() + HOME_BANNER, HashMap<String, Any>(), HOME_BANNER, jsonCallback)
    }

    //首页信息流：typeId 为空时为全部商品
    fun getHomeFeeds(typeId: String, pageNum: Int, pageSize: Int, jsonCallback: JsonCallback<ResponseData<PageInfo<MultipleHomeGoodItem>>>) {
        val map = HashMap<String, Any>()
        // typeId is put in the map even when empty.
        map["typeId"] = typeId
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(HostConfig.getHost() + HOME_FEEDS, map, HOME_FEEDS, jsonCallback)
    }

    //加入购物车
    fun addCart(customType: String, orderSpec: OrderSpec, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        map["customType"] = customType
        // Every spec field is copied under its own name, with customType added alongside.
        // editCartSpec sends the same field set but adds the cart entry id instead.
        map["productId"] = orderSpec.productId
        map["specId"] = orderSpec.specId
        map["quantity"] = orderSpec.quantity
        map["diyParam"] = orderSpec.diyParam
        map["diyResult"] = orderSpec.diyResult
        map["extraParam"] = orderSpec.extraParam
        map["extraQuantity"] = orderSpec.extraQuantity
        map["extraResult"] = orderSpec.extraResult
        OkGoHelper.getInstance().postJson(HostConfig.getHost() + ADD_CART, map, ADD_CART, jsonCallback)
    }

    //修改购物车中商品的规格
    fun editCartSpec(info: CartEditSpecInfo, jsonCallback: JsonCallback<BaseResponse<String>>) {
        val map = HashMap<String, Any>()
        // id picks the cart entry being changed; the reply is read as BaseResponse<String>, not as
        // ResponseData like most calls here.
        map["id"] = info.id
        map["productId"] = info.productId
        map["specId"] = info.specId
        map["quantity"] = info.quantity
        map["diyParam"] = info.diyParam
        map["diyResult"] = info.diyResult
        map["extraParam"] = info.extraParam
        map["extraQuantity"] = info.extraQuantity
        map["extraResult"] = info.extraResult
        OkGoHelper.getInstance().postJson(HostConfig.getHost() + EDIT_CART_SPEC, map, EDIT_CART_SPEC, jsonCallback)
    }

    //查询订单
    fun searchOrder(keyword: String, pageNum: Int, pageSize: Int, jsonCallback: JsonCallback<ResponseData<PageInfo<OrderInfo>>>) {
        val map = HashMap<String, Any>()
        // keyword is sent as given, empty included; paging uses the same page and pageSize keys as
        // the other lists.
        map["keyword"] = keyword
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(HostConfig.getHost() + SEARCH_ORDER, map, SEARCH_ORDER, jsonCallback)
    }

    //提交订单，specList 为每件商品的规格
    fun submitOrder(
        submitType: String, payType: String, receiveAddrId: String, couponId: String, freightType: String,
        specList: List<OrderSpec>, jsonCallback: JsonCallback<ResponseData<PayInfo>>
    ) {
        val map = HashMap<String, Any>()
        map["submitType"] = submitType
        map["payType"] = payType
        map["receiveAddrId"] = receiveAddrId
        map["couponId"] = couponId
        map["freightType"] = freightType
        // The list object itself goes into the map, so how each OrderSpec appears in the body
        // depends on how postJson serializes it.
        map["specList"] = specList
        OkGoHelper.getInstance().postJson(HostConfig.getHost() + SUBMIT_ORDER, map, SUBMIT_ORDER, jsonCallback)
    }

    //获取钱包提现验证码（发往登录手机）
    fun getWalletAuthCode(jsonCallback: JsonCallback<ResponseData<Any>>) {
        // An empty GET: no phone number or other parameter is sent from the app.
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.getHost() + WALLET_AUTH_CODE, map, WALLET_AUTH_CODE, jsonCallback)
    }

    //钱包提现，mode："zfb"或"wx"
    fun walletWithdrawal(validateCode: String, amount: Double, mode: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        map["validateCode"] = validateCode
        // amount is put as a Double, for example 12.5, not as a formatted string.
        map["amount"] = amount
        map["mode"] = mode
        OkGoHelper.getInstance().postJson(HostConfig.getHost() + WALLET_WITHDRAWAL, map, WALLET_WITHDRAWAL, jsonCallback)
    }

    //购物车列表
    fun getCartList(jsonCallback: JsonCallback<ResponseData<MutableList<CartInfo>>>) {
        // An empty GET whose reply is typed as a MutableList of CartInfo, the same type that
        // CartManager.saveCartInfoList takes.
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.getHost() + CART_LIST, map, CART_LIST, jsonCallback)
    }

    //商品详情（含规格），购物车修改规格时加载
    fun getGoodDetail(id: String, jsonCallback: JsonCallback<BaseResponse<GoodDetail>>) {
        val map = HashMap<String, Any>()
        // The id goes in the path and the tag is the bare constant; the reply is typed
        // BaseResponse, as in editCartSpec.
        OkGoHelper.getInstance().get(HostConfig.getHost() + GOOD_DETAIL + id, map, GOOD_DETAIL, jsonCallback)
    }

    //我的订单，status 为空时全部
    fun getOrderList(status: String, pageNum: Int, pageSize: Int, jsonCallback: JsonCallback<ResponseData<PageInfo<OrderInfo>>>) {
        val map = HashMap<String, Any>()
        // status is put in the map even when empty.
        map["status"] = status
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(HostConfig.getHost() + ORDER_LIST, map, ORDER_LIST, jsonCallback)
    }

    //订单详情
    fun getOrderDetail(orderSn: String, jsonCallback: JsonCallback<ResponseData<OrderDetail>>) {
        val map = HashMap<String, Any>()
        // The order number is only in the path; the map stays empty.
        OkGoHelper.getInstance().get(HostConfig.getHost() + ORDER_DETAIL + orderSn, map, ORDER_DETAIL, jsonCallback)
    }

    //取消订单
    fun cancelOrder(orderSn: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        // A POST with an empty map: the order is named only by the path, with no body fields.
        OkGoHelper.getInstance().post(HostConfig.getHost() + CANCEL_ORDER + orderSn, map, CANCEL_ORDER, jsonCallback)
    }

    //确认收货
    fun receiveOrder(orderSn: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        // As in cancelOrder, this is a POST with an empty map and the order number in the path.
        OkGoHelper.getInstance().post(HostConfig.getHost() + RECEIVE_ORDER + orderSn, map, RECEIVE_ORDER, jsonCallback)
    }

    //删除订单
    fun deleteOrder(orderSn: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        // Deletion uses the DELETE verb, unlike cancel and receive, which use POST.
        OkGoHelper.getInstance().delete(HostConfig.getHost() + DELETE_ORDER + orderSn, map, DELETE_ORDER, jsonCallback)
    }

    //支付未付款的订单
    fun payOrder(orderSn: String, payType: String, jsonCallback: JsonCallback<ResponseData<PayInfo>>) {
        val map = HashMap<String, Any>()
        // Unlike submitOrder, the order number travels as a map parameter through post, rather
        // than in the path or through postJson.
        map["orderSn"] = orderSn
        map["payType"] = payType
        OkGoHelper.getInstance().post(HostConfig.getHost() + PAY_ORDER, map, PAY_ORDER, jsonCallback)
    }

    //申请退款/售后，pics 为逗号分隔的图片地址
    fun applyRefund(
        orderSn: String, reason: String, amount: Double, quantity: Int, name: String, phone: String,
        type: Int, pics: String, skuId: String, jsonCallback: JsonCallback<ResponseData<Any>>
    ) {
        val map = HashMap<String, Any>()
        // All nine fields go into one JSON body, with amount kept a Double and type an Int; for
        // example, amount 9.9 with quantity 1 for a single item.
        map["orderSn"] = orderSn
        map["reason"] = reason
        map["amount"] = amount
        map["quantity"] = quantity
        map["name"] = name
        map["phone"] = phone
        map["type"] = type
        map["pics"] = pics
        map["skuId"] = skuId
        OkGoHelper.getInstance().postJson(HostConfig.getHost() + APPLY_REFUND, map, APPLY_REFUND, jsonCallback)
    }

    //发布评价，每件商品一条
    fun publishComment(list: List<CommentInfo>, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Comments go as a JSON array with one object per CommentInfo instead of a parameter map.
        // pics is joined with commas, so ["u1","u2"] becomes "u1,u2" and an empty list becomes "".
        // Any field given as null is left out, since JSONObject.put drops a key whose value is
        // null.
        val array = JSONArray()
        list.forEach {
            array.put(JSONObject().put("productId", it.productId).put("content", it.content)
                .put("logisticsScore", it.logisticsScore).put("productScore", it.productScore)
                .put("businessScore", it.businessScore).put("pics", it.pics.joinToString(","))
                .put("orderSn", it.orderSn).put("anonymous", it.anonymous))
        }
        OkGoHelper.getInstance().postJsonArray(HostConfig.getHost() + PUBLISH_COMMENT, array, PUBLISH_COMMENT, jsonCallback)
    }

    //浏览历史，最近看的在前
    fun getHistoryList(pageNum: Int, pageSize: Int, jsonCallback: JsonCallback<ResponseData<PageInfo<GoodDetail>>>) {
        val map = HashMap<String, Any>()
        // pageNum and pageSize are sent exactly as given.
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(HostConfig.getHost() + HISTORY_LIST, map, HISTORY_LIST, jsonCallback)
    }

    //我收藏的商品
    fun getCollectList(pageNum: Int, pageSize: Int, jsonCallback: JsonCallback<ResponseData<PageInfo<GoodDetail>>>) {
        val map = HashMap<String, Any>()
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(HostConfig.getHost() + COLLECT_LIST, map, COLLECT_LIST, jsonCallback)
    }

    //我关注的店铺
    fun getFocusShopList(pageNum: Int, pageSize: Int, jsonCallback: JsonCallback<ResponseData<PageInfo<ShopInfo>>>) {
        val map = HashMap<String, Any>()
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(HostConfig.getHost() + FOCUS_SHOP_LIST, map, FOCUS_SHOP_LIST, jsonCallback)
    }

    //店铺信息
    fun getShopInfo(shopId: String, jsonCallback: JsonCallback<ResponseData<ShopInfo>>) {
        val map = HashMap<String, Any>()
        // shopId is only in the path, so every shop-info request shares the tag "shop/info/".
        OkGoHelper.getInstance().get(HostConfig.getHost() + SHOP_INFO + shopId, map, SHOP_INFO, jsonCallback)
    }

    //店铺的商品
    fun getShopGoods(shopId: String, pageNum: Int, pageSize: Int, jsonCallback: JsonCallback<ResponseData<PageInfo<GoodDetail>>>) {
        val map = HashMap<String, Any>()
        map["page"] = pageNum
        map["pageSize"] = pageSize
        // shopId goes in the path and the paging goes in the map, so page 2 of shop "7" requests
        // "shop/goods/7" with page=2.
        OkGoHelper.getInstance().get(HostConfig.getHost() + SHOP_GOODS + shopId, map, SHOP_GOODS, jsonCallback)
    }
}
