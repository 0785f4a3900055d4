/*
 * Builds the parameters for the merchant-side server calls, covering shop opening, goods and their
 * spec trees, limited-time sales, ads, orders and delivery, the deposit, staff access and the
 * cloud printer. Each method follows one pattern. It makes a new HashMap, fills it from its
 * arguments and passes it to one OkGoHelper call, which is get, postJson, delete or a multipart
 * post. The URL is HostConfig.host joined with a path constant, and that same constant is passed
 * again as a separate argument. No method returns a value; every result reaches the caller only
 * through the JsonCallback it supplied. The only logic beyond copying fields is in editGood and
 * addGood, which turn an AddGoodInfo into a nested JSON tree of specs, and editGood also merges in
 * the spec records the server already holds.
 */
package com.ixsazo.ggzj.model

import com.ixsazo.commonlib.mvp.BaseModel
import com.ixsazo.commonlib.network.AbstractCallback
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.data.business.AdGoodInfo
import com.ixsazo.ggzj.data.business.AdPriceInfo
import com.ixsazo.ggzj.data.business.AdRecordInfo
import com.ixsazo.ggzj.data.business.AdTypeInfo
import com.ixsazo.ggzj.data.business.AddGoodInfo
import com.ixsazo.ggzj.data.business.AddGoodTypeInfo
import com.ixsazo.ggzj.data.business.BindPrintDeviceInfo
import com.ixsazo.ggzj.data.business.BusinessOrderInfo
import com.ixsazo.ggzj.data.business.EditGoodDetail
import com.ixsazo.ggzj.data.business.EditSpecInfo
import com.ixsazo.ggzj.data.business.GoodIdInfo
import com.ixsazo.ggzj.data.business.GoodRuleInfo
import com.ixsazo.ggzj.data.business.LimitTimePeriodInfo
import com.ixsazo.ggzj.data.business.LogisticsCompanyInfo
import com.ixsazo.ggzj.data.business.OpenShopDetail
import com.ixsazo.ggzj.data.business.OpenShopInfo
import com.ixsazo.ggzj.data.business.ProductInfo
import com.ixsazo.ggzj.data.business.QualityPriceInfo
import com.ixsazo.ggzj.data.business.QualityShopInfo
import com.ixsazo.ggzj.data.business.SearchUserInfo
import com.ixsazo.ggzj.data.business.ShopTypeInfo
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.event.UploadGoodSpecInfo
import com.ixsazo.ggzj.data.good.OrderDetail
import com.ixsazo.ggzj.data.mine.DemandTypeInfo
import com.ixsazo.ggzj.presenter.good.PayInfo
import com.ixsazo.ggzj.ui.mine.business.view.AddGoodSpecView
import com.ixsazo.ggzj.utils.OkGoHelper

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

/**
 * Singleton whose only declarations are the endpoint path constants and request methods. Constants
 * ending in a slash expect an id or order number to be appended directly to the path.
 */
object BusinessModel : BaseModel() {

    //开通商户
    private const val OPEN_SHOP = "shop/openApply"
    //修改商户
    private const val MODIFY_SHOP = "shop/update"
    //店铺入驻分类
    private const val SHOP_TYPE = "shopType/tree"
    //广告商品列表
    private const val SHOP_GOOD_LIST = "advert/productList"
    //店铺广告商品列表
    private const val SHOP_PRODUCT_LIST = "merchant/productList"
    //广告价格列表
    private const val AD_PRICE_LIST = "advert/priceList"
    //发布广告
    private const val PUBLISH_AD = "advert/submit"
    //广告类型列表
    private const val AD_TYPE_LIST = "advert/typeList"
    //取消广告
    private const val CANCEL_AD = "advert/cancel/"
    //广告记录列表
    private const val AD_RECORD_LIST = "advert/advertList"
    //我的商户
    private const val GET_MY_SHOP_INFO = "shop/myShopInfo"
    //商户信息
    private const val SHOP_INFO = "merchant/shop/info"
    //数据统计完成订单
    private const val BUSINESS_COLLECT = "merchant/statis/order/collect"
    //数据统计未完成订单
    private const val BUSINESS_NOT_COLLECT = "merchant/statis/order/uncollect"
    //商品类型列表
    private const val PRODUCT_TYPE_LIST = "merchant/productTypeDict"
    //商品分类列表
    private const val PRODUCT_CATEGORY_LIST = "merchant/typeList"
    //商品状态改变
    private const val SWITCH_PRODUCT_STATE = "merchant/switchStatus/"
    //创建商品ID
    private const val CREATE_GOOD_ID = "merchant/createId"
    //商品注册规格参数
    private const val GOOD_RULE_LIST = "merchant/ruleList"
    //注册商品
    private const val ADD_GOOD = "merchant/product/insert"
    //添加规格
    private const val ADD_GOOD_SPEC = "merchant/spec/add"
    //删除规格
    private const val DELETE_GOOD_SPEC = "merchant/spec/delete"
    //发布限时购
    private const val PUBLISH_LIMIT_TIME = "merchant/promote/product/publish"
    //限时购SKU改价
    private const val EDIT_LIMIT_TIME_PRICE = "merchant/promote/spec/edit"
    //自营SKU改价
    private const val EDIT_SELF_GOOD_SPEC = "merchant/selfShop/spec/edit"
    //限时购期数
    private const val GET_PERIOD = "merchant/promote/period"
    //商品详情
    private const val GOOD_DETAIL = "merchant/product/info/"
    //修改商品
    private const val EDIT_GOOD = "merchant/product/update"
    //删除商品
    private const val DELETE_GOOD = "merchant/product/delete/"
    //服务费查询
    private const val QUALITY_PRICE = "merchant/deposit/price"
    //服务费支付
    private const val QUALITY_APPLY = "merchant/deposit/apply"
    //提交自营商品审核
    private const val SWITCH_SELF_GOOD_STATUS = "merchant/selfShop/product/switchStatus"
    //获取快递公司列表
    private const val GET_DELIVER_COMPANY = "merchant/selectList"
    //发货
    private const val DELIVER = "merchant/order/output"
    //修改物流信息
    private const val UPDATE_DELIVER = "merchant/order/editExpressNo"
    //订单列表
    private const val GET_ORDER_LIST = "merchant/order/list"
    //订单详情
    private const val BUSINESS_ORDER_DETAIL = "merchant/order/detail/"
    //退款审核
    private const val BUSINESS_REFUND = "merchant/order/checkRefund"
    //保证金退保证金
    private const val WITHDRAW_QUALITY_BUSINESS = "merchant/deposit/unfreeze"
    //平台催款
    private const val BALANCE_TIP = "merchant/order/urge/"
    //搜索人员
    private const val SEARCH_USER = "authorization/searchUser/"
    //授权人员
    private const val GRANT_EMPLOYEE = "authorization/shop/employee/"
    //授权人员列表
    private const val GRANT_EMPLOYEE_LIST = "authorization/shop/employeeList"
    //取消授权
    private const val CANCEL_GRANT_EMPLOYEE = "authorization/shop/cancelShopAuth/"
    //绑定打印机
    private const val BIND_PRINT_DEVICE = "cloudPrint/setPrint"
    //测试打印机
    private const val TEST_PRINT_DEVICE = "cloudPrint/testPrint"
    //打印机信息
    private const val GET_BIND_PRINT_DEVICE_INFO = "cloudPrint/printInfo"
    //打印
    private const val PRINT_ORDER = "merchant/order/print/"
    //修改订单价格
    private const val MODIFY_ORDER_PRICE = "merchant/order/editAmount"

    /*
    修改订单价格
     */
    fun modifyOrderPrice(orderSn: String, payAmount: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Sends payAmount exactly as the caller formatted it. It is not parsed or range-checked
        // here, so any numeric format rules belong to the caller.
        val params = HashMap<String, Any>()
        params["orderSn"] = orderSn
        params["payAmount"] = payAmount
        OkGoHelper.getInstance().postJson(HostConfig.host+ MODIFY_ORDER_PRICE,
            params, MODIFY_ORDER_PRICE,
            jsonCallback)
    }

    /*
    限时购SKU改价
     */
    fun editLimitTimePrice(editSpecInfo: EditSpecInfo, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Every nullable EditSpecInfo field falls back to an empty string, so each key is always
        // present in the JSON body. An unset price arrives as "" rather than null or missing.
        val params = HashMap<String, Any>()
        params["costPrice"] = editSpecInfo.costPrice ?: ""
        params["grade"] = editSpecInfo.grade ?: ""
        params["id"] = editSpecInfo.id ?: ""
        params["imageUrl"] = editSpecInfo.imageUrl ?: ""
        params["name"] = editSpecInfo.name ?: ""
        params["parentId"] = editSpecInfo.parentId ?: ""
        params["price"] = editSpecInfo.price ?: ""
        params["productId"] = editSpecInfo.productId ?: ""
        params["promotionLimit"] = editSpecInfo.promotionLimit ?: ""
        params["promotionPrice"] = editSpecInfo.promotionPrice ?: ""
        params["promotionPrice"] = editSpecInfo.promotionPrice ?: ""
        params["stock"] = editSpecInfo.stock ?: ""
        params["unit"] = editSpecInfo.unit ?: ""
        params["vipPrice"] = editSpecInfo.vipPrice ?: ""
        // editSelfGoodSpec builds the same map from EditSpecInfo. Only the endpoint differs, and
        // that method expects an EditSpecInfo back instead of Any.
        OkGoHelper.getInstance().postJson(HostConfig.host+ EDIT_LIMIT_TIME_PRICE,
            params, EDIT_LIMIT_TIME_PRICE,
            jsonCallback)
    }

    /*
    发布限时购
     */
    fun publishLimitTime(productId: String, promotionDate: String, promotionPerLimit: Int, promotionPeriod: Int, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // promotionPerLimit and promotionPeriod are stored as Int values while promotionDate stays
        // a string. The date's format is not checked here.
        val params = HashMap<String, Any>()
        params["productId"] = productId
        params["promotionDate"] = promotionDate
        params["promotionPerLimit"] = promotionPerLimit
        params["promotionPeriod"] = promotionPeriod
        OkGoHelper.getInstance().postJson(HostConfig.host+ PUBLISH_LIMIT_TIME,
            params, PUBLISH_LIMIT_TIME,
            jsonCallback)
    }

    /*
    限时购期数
     */
    fun getLimitTimePeriod(jsonCallback: JsonCallback<ResponseData<List<LimitTimePeriodInfo>>>) {
        // Plain GET with an empty map. The server returns the list of LimitTimePeriodInfo entries.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ GET_PERIOD,
            params, GET_PERIOD,
            jsonCallback)
    }

    /*
    打印
     */
    fun printOrder(orderSn: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // The order number is appended as-is after PRINT_ORDER's trailing slash, with no encoding.
        // The separate constant argument stays the bare path, without the number.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ PRINT_ORDER + orderSn,
            params, PRINT_ORDER,
            jsonCallback)
    }

    /*
    打印机信息
     */
    fun getBindPrintDeviceInfo(jsonCallback: JsonCallback<ResponseData<BindPrintDeviceInfo>>) {
        // GET with no parameters, so which printer is described is not named in the request. The
        // result is parsed as BindPrintDeviceInfo.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ GET_BIND_PRINT_DEVICE_INFO,
            params, GET_BIND_PRINT_DEVICE_INFO,
            jsonCallback)
    }

    /*
    测试打印机
     */
    fun testPrintDevice(jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Like getBindPrintDeviceInfo, this test call carries no device identifiers. Only
        // bindPrintDevice sends sn and key.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ TEST_PRINT_DEVICE,
            params, TEST_PRINT_DEVICE,
            jsonCallback)
    }

    /*
    绑定打印机
     */
    fun bindPrintDevice(sn: String, key: String, remark: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // The three strings are posted as JSON under the keys sn, key and remark, with no checks
        // for empty values.
        val params = HashMap<String, Any>()
        params["sn"] = sn
        params["key"] = key
        params["remark"] = remark
        OkGoHelper.getInstance().postJson(HostConfig.host+ BIND_PRINT_DEVICE,
            params, BIND_PRINT_DEVICE,
            jsonCallback)
    }

    /*
    取消授权
     */
    fun cancelGrantEmployee(userId: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Uses GET with the user id appended to the path, the same shape as grantEmployee. Only
        // the endpoint distinguishes granting from revoking.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ CANCEL_GRANT_EMPLOYEE + userId,
            params, CANCEL_GRANT_EMPLOYEE,
            jsonCallback)
    }

    /*
   获取授权人员列表
    */
    fun getGrantEmployeeList(jsonCallback: JsonCallback<ResponseData<List<SearchUserInfo>>>) {
        // The list uses SearchUserInfo, the same type searchUser returns for a single match.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ GRANT_EMPLOYEE_LIST,
            params, GRANT_EMPLOYEE_LIST,
            jsonCallback)
    }

    /*
    搜索用户
     */
    fun searchUser(phone: String, jsonCallback: JsonCallback<ResponseData<SearchUserInfo>>) {
        // The phone number is appended straight to the path with an empty map. A single
        // SearchUserInfo is expected, not a list.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ SEARCH_USER + phone,
            params, SEARCH_USER,
            jsonCallback)
    }

    /*
    授权
     */
    fun grantEmployee(userId: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // The user id is appended to GRANT_EMPLOYEE's path, and the request is a GET with no body.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ GRANT_EMPLOYEE + userId,
            params, GRANT_EMPLOYEE,
            jsonCallback)
    }

    /*
    平台催款
     */
    fun balanceTip(orderSn: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // The order number goes in the path after BALANCE_TIP's trailing slash. No other data is
        // sent.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ BALANCE_TIP + orderSn,
            params, BALANCE_TIP,
            jsonCallback)
    }

    /*
    退保证金
     */
    fun withdrawQualityBusiness(jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Nothing in the request names a deposit or amount. The call is a bare GET to the unfreeze
        // path.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ WITHDRAW_QUALITY_BUSINESS,
            params, WITHDRAW_QUALITY_BUSINESS,
            jsonCallback)
    }

    /*
   退款审核
    */
    fun businessRefund(id: String, note: String, status: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // id, note and status are posted as strings. The set of status values the server accepts
        // is not checked here.
        val params = HashMap<String, Any>()
        params["id"] = id
        params["note"] = note
        params["status"] = status
        OkGoHelper.getInstance().postJson(HostConfig.host+ BUSINESS_REFUND,
            params, BUSINESS_REFUND,
            jsonCallback)
    }

    /*
    订单详情
     */
    fun getBusinessOrderDetail(orderSn: String, jsonCallback: JsonCallback<ResponseData<OrderDetail>>) {
        // The order number is appended to the path. The response is parsed as OrderDetail from the
        // good data package.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ BUSINESS_ORDER_DETAIL + orderSn,
            params, BUSINESS_ORDER_DETAIL,
            jsonCallback)
    }

    /*
   发货
 */
    fun deliver(deliveryCompany: String, deliveryCompanyCode: String, deliverySn: String, orderSn: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // deliver and updateDeliver build identical four-key bodies from the same arguments. Only
        // the endpoint path differs.
        val params = HashMap<String, Any>()
        params["deliveryCompany"] = deliveryCompany
        params["deliveryCompanyCode"] = deliveryCompanyCode
        params["deliverySn"] = deliverySn
        params["orderSn"] = orderSn
        OkGoHelper.getInstance().postJson(HostConfig.host+ DELIVER,
            params, DELIVER,
            jsonCallback)
    }

    /*
    修改物流信息
 */
    fun updateDeliver(deliveryCompany: String, deliveryCompanyCode: String, deliverySn: String, orderSn: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Same body as deliver. The order number identifies which shipment's company and tracking
        // number are replaced.
        val params = HashMap<String, Any>()
        params["deliveryCompany"] = deliveryCompany
        params["deliveryCompanyCode"] = deliveryCompanyCode
        params["deliverySn"] = deliverySn
        params["orderSn"] = orderSn
        OkGoHelper.getInstance().postJson(HostConfig.host+ UPDATE_DELIVER,
            params, UPDATE_DELIVER,
            jsonCallback)
    }

    /*
获取快递公司列表
`*/
    fun getDeliverCompany(keyword: String, pageNum: Int, pageSize: Int, jsonCallback: JsonCallback<ResponseData<PageInfo<LogisticsCompanyInfo>>>) {
        // The search keyword is sent under the key "name", not "keyword". page and pageSize are
        // passed through, so whether paging starts at 0 or 1 is agreed between the caller and the
        // server.
        val params = HashMap<String, Any>()
        params["name"] = keyword
        params["page"] = pageNum
        params["pageSize"] = pageSize
        OkGoHelper.getInstance().get(HostConfig.host+ GET_DELIVER_COMPANY,
            params, GET_DELIVER_COMPANY,
            jsonCallback)
    }

    /*
订单列表
`*/
    fun getOrderList(keyword: String, status: String, pageNum: Int, pageSize: Int, jsonCallback: JsonCallback<ResponseData<PageInfo<BusinessOrderInfo>>>) {
        // keyword and status are sent as given, including empty strings. The result is one
        // PageInfo page of BusinessOrderInfo.
        val params = HashMap<String, Any>()
        params["keyword"] = keyword
        params["status"] = status
        params["page"] = pageNum
        params["pageSize"] = pageSize
        OkGoHelper.getInstance().get(HostConfig.host+ GET_ORDER_LIST,
            params, GET_ORDER_LIST,
            jsonCallback)
    }

    /*
    订单数据统计完成订单
 */
    fun orderCollect(type: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // The result is typed Any, so the caller has to interpret the statistics structure itself.
        // type is forwarded unchanged.
        val params = HashMap<String, Any>()
        params["type"] = type
        OkGoHelper.getInstance().get(HostConfig.host+ BUSINESS_COLLECT,
            params, BUSINESS_COLLECT,
            jsonCallback)
    }

    /*
  订单数据统计未完成订单
*/
    fun orderNotCollect(type: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Mirror of orderCollect for unfinished orders. It takes the same type parameter and has
        // the same untyped result.
        val params = HashMap<String, Any>()
        params["type"] = type
        OkGoHelper.getInstance().get(HostConfig.host+ BUSINESS_NOT_COLLECT,
            params, BUSINESS_NOT_COLLECT,
            jsonCallback)
    }

    /*
    自营SKU改价
     */
    fun editSelfGoodSpec(editSpecInfo: EditSpecInfo, jsonCallback: JsonCallback<ResponseData<EditSpecInfo>>) {
        // Same null-to-empty-string mapping as editLimitTimePrice, posted to the self-operated
        // spec path. The callback receives the updated EditSpecInfo.
        val params = HashMap<String, Any>()
        params["costPrice"] = editSpecInfo.costPrice ?: ""
        params["grade"] = editSpecInfo.grade ?: ""
        params["id"] = editSpecInfo.id ?: ""
        params["imageUrl"] = editSpecInfo.imageUrl ?: ""
        params["name"] = editSpecInfo.name ?: ""
        params["parentId"] = editSpecInfo.parentId ?: ""
        params["price"] = editSpecInfo.price ?: ""
        params["productId"] = editSpecInfo.productId ?: ""
        params["promotionLimit"] = editSpecInfo.promotionLimit ?: ""
        params["promotionPrice"] = editSpecInfo.promotionPrice ?: ""
        params["promotionPrice"] = editSpecInfo.promotionPrice ?: ""
        params["stock"] = editSpecInfo.stock ?: ""
        params["unit"] = editSpecInfo.unit ?: ""
        params["vipPrice"] = editSpecInfo.vipPrice ?: ""
        OkGoHelper.getInstance().postJson(HostConfig.host+ EDIT_SELF_GOOD_SPEC,
            params, EDIT_SELF_GOOD_SPEC,
            jsonCallback)
    }

    /*
   提交自营商品审核
 */
    fun switchSelfGoodStatus(productId: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // productId goes into the parameter map rather than the path, unlike switchProductState,
        // which appends its id to the URL.
        val params = HashMap<String, Any>()
        params["productId"] = productId
        OkGoHelper.getInstance().get(HostConfig.host+ SWITCH_SELF_GOOD_STATUS,
            params, SWITCH_SELF_GOOD_STATUS,
            jsonCallback)
    }

    /*
   服务费支付
`*/
    fun qualityApply(payType: String, jsonCallback: JsonCallback<ResponseData<PayInfo>>) {
        // Only payType is sent. The response is a PayInfo, so the actual payment step happens
        // wherever the caller handles that result.
        val params = HashMap<String, Any>()
        params["payType"] = payType
        OkGoHelper.getInstance().postJson(HostConfig.host+ QUALITY_APPLY,
            params, QUALITY_APPLY,
            jsonCallback)
    }

    /*
   服务费查询
`*/
    fun getQualityPrice(jsonCallback: JsonCallback<ResponseData<QualityPriceInfo>>) {
        // GET with an empty map that returns QualityPriceInfo. No shop or product id is sent.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ QUALITY_PRICE,
            params, QUALITY_PRICE,
            jsonCallback)
    }

    /*
商品详情
*/
    fun getGoodDetail(id: String, jsonCallback: JsonCallback<ResponseData<EditGoodDetail>>) {
        // The product id is appended to GOOD_DETAIL's path. The response type EditGoodDetail is
        // separate from the AddGoodInfo that editGood later sends.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ GOOD_DETAIL + id,
            params, GOOD_DETAIL,
            jsonCallback)
    }

    /*
 删除商品
*/
    fun deleteGood(id: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Uses HTTP DELETE with the id in the path and an empty parameter map.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().delete(HostConfig.host+ DELETE_GOOD + id,
            params, DELETE_GOOD,
            jsonCallback)
    }

    /*
    修改商品
    */
    fun editGood(addGoodInfo: AddGoodInfo, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Sends the same product fields as addGood. It also adds the product id and a spec tree in
        // which specs that already exist on the server keep their server ids, parent links and
        // prices.
        val params = HashMap<String, Any>()
        params["name"] = addGoodInfo.goodName
        params["description"] = addGoodInfo.goodDesc
        params["typeName"] = addGoodInfo.goodCategoryName
        params["typeId"] = addGoodInfo.goodCategoryId
        when(addGoodInfo.goodType) {
            "普通"-> {
                // Worked case: a goodType of "自营" becomes productType "2". This mapping is the
                // same as the one in addGood.
                params["productType"] = "0"
            }
            "精选" -> {
                params["productType"] = "1"
            }
            "自营" -> {
                params["productType"] = "2"
            }
            "二手" -> {
                params["productType"] = "3"
            }
            else-> {
                params["productType"] = addGoodInfo.goodType
            }
        }
        // The boolean isSupportDeposit becomes the string "1" or "0" in sellType, not a JSON
        // boolean.
        if (addGoodInfo.isSupportDeposit) {
            params["sellType"] = "1"
        } else {
            params["sellType"] = "0"
        }
        params["customType"] = addGoodInfo.customType
        params["publishStatus"] = addGoodInfo.publishStatus
        if (addGoodInfo.hasExtraService) {
            params["extraType"] = "1"
        } else {
            params["extraType"] = "0"
        }
        // The extra object is always built and sent, even when hasExtraService is false. In that
        // case it carries whatever name, price and unit AddGoodInfo holds.
        val extra = JSONObject()
        extra.put("name", addGoodInfo.extraServiceName)
        extra.put("price", addGoodInfo.extraServicePrice)
        extra.put("unit", addGoodInfo.extraServiceUnit)
        params["extra"] = extra
        params["service"] = addGoodInfo.serviceDesc
        params["freightPrice"] = addGoodInfo.freightPrice
        params["latitude"] = addGoodInfo.latitude
        params["longitude"] = addGoodInfo.longitude
        params["shipAddr"] = addGoodInfo.shipAddr
        // Only the first main image path is sent. An empty mainPaths gives "" instead of an index
        // error.
        params["imageUrl"] = if (addGoodInfo.mainPaths.isEmpty()) "" else addGoodInfo.mainPaths[0]
        params["videoUrl"] = addGoodInfo.videoPath
        // The album and detail path lists go into the map as they are. Unlike specList, they are
        // not converted to a JSONArray here.
        params["albumUrlList"] = addGoodInfo.bannerPaths
        params["detailUrlList"] = addGoodInfo.detailPaths

        // The loop below iterates this copy of specList.
        val cloneList = addGoodInfo.specList.toMutableList()
        // A null editSpecList is treated as empty, which sends every spec down the new-spec branch
        // below.
        val editSpecList = addGoodInfo.editSpecList ?: mutableListOf()
        // The product id comes from the first existing spec record. If there are no records, id is
        // "" and every spec and child below also carries productId "".
        val productId:String = if (editSpecList.isEmpty()) {
            ""
        } else {
            editSpecList[0].productId?:""
        }
        params["id"] = productId
        val jsonArray = JSONArray()

        // Each top-level spec is classified as existing or new by matching its specId against the
        // server records in editSpecList.
        for (spec in cloneList) {
            // If several records share an id, firstOrNull takes the first one. A spec with a null
            // specId matches nothing unless some record's id is also null.
            val editSpecInfo = editSpecList.firstOrNull { it.id == spec.specId }
            // Both checks are needed. For example, a spec whose specId is "" takes the new-spec
            // branch even when a record with id "" exists, because the empty-id check fails first.
            if (spec.specId?.isNotEmpty() == true&&editSpecInfo != null) {
                val json1 = JSONObject()
                 // The name comes from the edited local spec, while prices, stock, unit, image and
                 // ids come from the matched server record. So only the name of an existing
                 // top-level spec changes here.
                 json1.put("name", spec.name)
                 json1.put("costPrice", editSpecInfo.costPrice)
                 json1.put("id", editSpecInfo.id)
                 json1.put("imageUrl", editSpecInfo.imageUrl)
                 json1.put("parentId", editSpecInfo.parentId)
                 json1.put("price", editSpecInfo.price)
                 json1.put("productId", productId)
                 json1.put("promotionLimit", editSpecInfo.promotionLimit)
                 json1.put("stock", editSpecInfo.stock)
                 json1.put("unit", editSpecInfo.unit)
                 json1.put("vipPrice", editSpecInfo.vipPrice)
                 json1.put("promotionLimit", editSpecInfo.promotionLimit)

                val json1Array = JSONArray()
                // Each child is matched on its own specId. Its name, price, image, stock, unit and
                // rule come from local data, while its server-side id and prices come from
                // editSpecInfo2, or "" if it has no record. A child newly added under an existing
                // parent therefore gets id "" but the parent's real id as parentId.
                for (spec1 in spec.list) {
                    val json2 = JSONObject()
                    val editSpecInfo2 = editSpecList.firstOrNull { it.id == spec1.specId }
                    json2.put("name", spec1.name)
                    json2.put("price", spec1.price)
                    json2.put("imageUrl", spec1.imageUrl)
                    json2.put("stock", spec1.stock)
                    json2.put("unit", spec1.unit)
                    json2.put("ruleId", spec1.ruleId)
                    json2.put("costPrice", editSpecInfo2?.costPrice ?: "")
                    json2.put("id", editSpecInfo2?.id ?: "")
                    json2.put("imageUrl", spec1.imageUrl)
                    json2.put("parentId", editSpecInfo.id)
                    json2.put("productId", productId)
                    json2.put("vipPrice", editSpecInfo2?.vipPrice ?: "")
                    json2.put("promotionLimit", editSpecInfo2?.promotionLimit ?: "")
                    // Unlike its neighbours, this has no "" fallback. With org.json, putting a
                    // null value removes the key, so promotionPrice is omitted when the child has
                    // no record or no promotion price.
                    json2.put("promotionPrice",editSpecInfo2?.promotionPrice)
                    // The local depositPrice is sent under the server key subPrice. addGood and
                    // the new-spec branch do the same.
                    json2.put("subPrice", spec1.depositPrice)
                    json1Array.put(json2)

                }
                json1.put("children", json1Array)
                jsonArray.put(json1)
            } else {
                // The new-spec branch sends no id or parentId at either level. It sends only the
                // names, productId and the children's local fields.
                val json1 = JSONObject()
                json1.put("name", spec.name)
                json1.put("productId", productId)
                val json1Array = JSONArray()
                for (spec1 in spec.list) {
                    val json2 = JSONObject()
                    json2.put("productId", productId)
                    json2.put("name", spec1.name)
                    json2.put("price", spec1.price)
                    json2.put("imageUrl", spec1.imageUrl)
                    json2.put("stock", spec1.stock)
                    json2.put("unit", spec1.unit)
                    json2.put("subPrice", spec1.depositPrice)
                    json2.put("ruleId", spec1.ruleId)
                    json1Array.put(json2)
                }
                json1.put("children", json1Array)
                jsonArray.put(json1)
            }
        }
        // The finished tree holds one element per entry of specList, in the same order, and each
        // element has a children array.
        params["specList"] = jsonArray
        OkGoHelper.getInstance().postJson(HostConfig.host+ EDIT_GOOD,
            params, EDIT_GOOD,
            jsonCallback)
    }

    /*
    注册商品
    */
    fun addGood(addGoodInfo: AddGoodInfo, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Builds a new product with the same field mapping as editGood but without an id. It also
        // sends a spec tree that has no server ids, parentId or productId at any level.
        val params = HashMap<String, Any>()
        params["name"] = addGoodInfo.goodName
        params["description"] = addGoodInfo.goodDesc
        params["typeName"] = addGoodInfo.goodCategoryName
        params["typeId"] = addGoodInfo.goodCategoryId
        // Maps the display label to a productType code, as editGood does. Any other label is sent
        // unchanged as productType.
        when(addGoodInfo.goodType) {
            "普通"-> {
                params["productType"] = "0"
            }
            "精选" -> {
                params["productType"] = "1"
            }
            "自营" -> {
                params["productType"] = "2"
            }
            "二手" -> {
                params["productType"] = "3"
            }
            else-> {
                params["productType"] = addGoodInfo.goodType
            }
        }
        // Same boolean-to-string encoding of the deposit flag as in editGood.
        if (addGoodInfo.isSupportDeposit) {
            params["sellType"] = "1"
        } else {
            params["sellType"] = "0"
        }
        params["customType"] = addGoodInfo.customType
        params["publishStatus"] = addGoodInfo.publishStatus
        // Each spec becomes a named node whose children array is built only from local fields,
        // including subPrice from depositPrice. No records from the server are consulted.
        val cloneList = addGoodInfo.specList.toMutableList()
        val jsonArray = JSONArray()
        for (spec in cloneList) {
            val json1 = JSONObject()
            json1.put("name", spec.name)
            val json1Array = JSONArray()
            for (spec1 in spec.list) {
                val json2 = JSONObject()
                json2.put("name", spec1.name)
                json2.put("price", spec1.price)
                json2.put("imageUrl", spec1.imageUrl)
                json2.put("stock", spec1.stock)
                json2.put("unit", spec1.unit)
                json2.put("ruleId", spec1.ruleId)
                json2.put("subPrice", spec1.depositPrice)
                json1Array.put(json2)
            }
            json1.put("children", json1Array)
            jsonArray.put(json1)
        }
        params["specList"] = jsonArray
        // As in editGood, extra is filled and sent whatever hasExtraService is, and extraType
        // alone carries the flag.
        if (addGoodInfo.hasExtraService) {
            params["extraType"] = "1"
        } else {
            params["extraType"] = "0"
        }
        val extra = JSONObject()
        extra.put("name", addGoodInfo.extraServiceName)
        extra.put("price", addGoodInfo.extraServicePrice)
        extra.put("unit", addGoodInfo.extraServiceUnit)
        params["extra"] = extra
        params["service"] = addGoodInfo.serviceDesc
        params["freightPrice"] = addGoodInfo.freightPrice
        params["latitude"] = addGoodInfo.latitude
        params["longitude"] = addGoodInfo.longitude
        params["shipAddr"] = addGoodInfo.shipAddr
        // An empty mainPaths list sends "" as imageUrl. Otherwise only the first path is used.
        params["imageUrl"] = if (addGoodInfo.mainPaths.isEmpty()) "" else addGoodInfo.mainPaths[0]
        params["videoUrl"] = addGoodInfo.videoPath
        params["albumUrlList"] = addGoodInfo.bannerPaths
        params["detailUrlList"] = addGoodInfo.detailPaths
        OkGoHelper.getInstance().postJson(HostConfig.host+ ADD_GOOD,
            params, ADD_GOOD,
            jsonCallback)
    }

    /*
    删除规格
 */
    fun deleteGoodSpec(grade: Int, specId: String, jsonCallback: JsonCallback<ResponseData<String>>) {
        // Uses DELETE with specId in the parameter map rather than the path. The response body is
        // typed as a String.
        val params = HashMap<String, Any>()
        params["specId"] = specId
        OkGoHelper.getInstance().delete(HostConfig.host+ DELETE_GOOD_SPEC,
            params, DELETE_GOOD_SPEC,
            jsonCallback)
    }

    /*
    添加规格
 */
    fun addGoodSpec(
        specInfo: UploadGoodSpecInfo,
        jsonCallback: JsonCallback<ResponseData<UploadGoodSpecInfo>>
    ) {
        // A null grade defaults to 1 and stays an Int. Every other nullable field falls back to
        // "", so all keys are always posted.
        val params = HashMap<String, Any>()
        params["grade"] = specInfo.grade ?: 1
        params["name"] = specInfo.name ?: ""
        params["imageUrl"] = specInfo.imageUrl ?: ""
        params["costPrice"] = specInfo.costPrice ?: ""
        params["price"] = specInfo.price ?: ""
        params["productId"] = specInfo.productId ?: ""
        params["ruleId"] = specInfo.ruleId ?: ""
        params["stock"] = specInfo.stock ?: ""
        params["unit"] = specInfo.unit ?: ""
        params["vipPrice"] = specInfo.vipPrice ?: ""
        // A null parentId is sent as "" rather than left out of the body.
        params["parentId"]=specInfo.parentId?:""
        OkGoHelper.getInstance().postJson(
            HostConfig.host+ ADD_GOOD_SPEC,
            params, ADD_GOOD_SPEC,
            jsonCallback
        )
    }

    /*
    商品注册规格参数
 */
    fun getGoodRuleList(jsonCallback: JsonCallback<ResponseData<ArrayList<GoodRuleInfo>>>) {
        // GET with an empty map. It returns an ArrayList of GoodRuleInfo, whose ids are what the
        // ruleId fields in spec children refer to.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ GOOD_RULE_LIST,
            params, GOOD_RULE_LIST,
            jsonCallback)
    }

    /*
    创建商品ID
 */
    fun createGoodId(jsonCallback: JsonCallback<ResponseData<GoodIdInfo>>) {
        // GET with no parameters that returns a GoodIdInfo. The request carries no product data at
        // all.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ CREATE_GOOD_ID,
            params, CREATE_GOOD_ID,
            jsonCallback)
    }

    /*
    商品类型列表
 */
    fun getGoodTypeList(jsonCallback: JsonCallback<ResponseData<ArrayList<AddGoodTypeInfo>>>) {
        // Returns the product type entries as an ArrayList of AddGoodTypeInfo. No filter
        // parameters are sent.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ PRODUCT_TYPE_LIST,
            params, PRODUCT_TYPE_LIST,
            jsonCallback)
    }

    /*
   商品分类列表
*/
    fun getProductTypeList(jsonCallback: JsonCallback<ResponseData<ArrayList<DemandTypeInfo>>>) {
        // Returns the product categories as DemandTypeInfo, a type from the mine data package. The
        // request has an empty map.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ PRODUCT_CATEGORY_LIST,
            params, PRODUCT_CATEGORY_LIST,
            jsonCallback)
    }

    /*
 商品状态改变
 */
    fun switchProductState(id: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // The product id is appended to the path of this GET, with no indication of the target
        // state. switchSelfGoodStatus sends its id as a parameter instead.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ SWITCH_PRODUCT_STATE + id,
            params, SWITCH_PRODUCT_STATE,
            jsonCallback)
    }

    /*
 店铺广告商品列表
 */
    fun getProductList(keyword: String, pageNum: Int, pageSize: Int, jsonCallback: JsonCallback<ResponseData<PageInfo<ProductInfo>>>) {
        // Lists this shop's products with keyword and page fields. getShopList sends the same
        // parameters to the ad product endpoint.
        val params = HashMap<String, Any>()
        params["keyword"] = keyword
        params["page"] = pageNum
        params["pageSize"] = pageSize
        OkGoHelper.getInstance().get(HostConfig.host+ SHOP_PRODUCT_LIST,
            params, SHOP_PRODUCT_LIST,
            jsonCallback)
    }

    /*
    获取商户信息
     */
    fun getShopInfo(jsonCallback: JsonCallback<ResponseData<QualityShopInfo>>) {
        // GET with no parameters that returns QualityShopInfo. getMyShopInfo returns
        // OpenShopDetail from a different path.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ SHOP_INFO,
            params, SHOP_INFO,
            jsonCallback)
    }

    /*
    我的商户
 */
    fun getMyShopInfo(jsonCallback: JsonCallback<ResponseData<OpenShopDetail>>) {
        // GET with an empty map, parsed as OpenShopDetail. This is the detail type as opposed to
        // the OpenShopInfo that openShop and editShop send.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ GET_MY_SHOP_INFO,
            params, GET_MY_SHOP_INFO,
            jsonCallback)
    }

    /*
广告记录列表
 */
    fun getAdList(pageNum: Int, pageSize: Int, jsonCallback: JsonCallback<ResponseData<PageInfo<AdRecordInfo>>>) {
        // keyword is always sent as an empty string here. Callers can only choose the page and
        // pageSize.
        val params = HashMap<String, Any>()
        params["keyword"] = ""
        params["page"] = pageNum
        params["pageSize"] = pageSize
        OkGoHelper.getInstance().get(HostConfig.host+ AD_RECORD_LIST,
            params, AD_RECORD_LIST,
            jsonCallback)
    }

    /*
    取消广告
 */
    fun cancelAd(id: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // The ad id is appended to CANCEL_AD's path in a GET, with an empty map.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ CANCEL_AD + id,
            params, CANCEL_AD,
            jsonCallback)
    }

    /*
    广告类型
 */
    fun getAdTypeList(jsonCallback: JsonCallback<ResponseData<List<AdTypeInfo>>>) {
        // Returns the ad types as a List of AdTypeInfo. No paging or filters are sent.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ AD_TYPE_LIST,
            params, AD_TYPE_LIST,
            jsonCallback)
    }

    /*
    发布广告
 */
    fun publishAd(adImagePath: String, description: String, name: String, payType: String, positionCode: String, quantity: String, refId: String, type: String, typeId: String, jsonCallback: JsonCallback<ResponseData<PayInfo>>) {
        // Unlike the JSON posts, this sends a multipart request. The text fields are packed into
        // one JSONObject under advertJson, and the image is passed separately in the files map.
        val params = HashMap<String, Any>()
        val files = HashMap<String, Any>()

        val json = JSONObject()
        json.put("description", description)
        json.put("name", name)
        json.put("payType", payType)
        json.put("positionCode", positionCode)
        json.put("quantity", quantity)
        json.put("refId", refId)
        json.put("type", type)
        json.put("typeId", typeId)
        // All nine ad fields are strings, including quantity and typeId, so any numeric conversion
        // happens on the server.
        params["advertJson"] = json

        // A File is built from the path without checking that it exists. What happens with a
        // missing or empty path depends on how OkGoHelper.post reads the files map.
        files["image"] = File(adImagePath)

        // This post overload takes the files map as an extra argument between the parameters and
        // the path constant.
        OkGoHelper.getInstance().post(HostConfig.host+ PUBLISH_AD,
            params, files, PUBLISH_AD,
            jsonCallback)
    }

    /*
    广告价格列表
 */
    fun getAdPriceList(jsonCallback: JsonCallback<ResponseData<List<AdPriceInfo>>>) {
        // GET with an empty map that returns the ad price list. No ad type is sent to narrow it.
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ AD_PRICE_LIST,
            params, AD_PRICE_LIST,
            jsonCallback)
    }

    /*
    商品广告列表
 */
    fun getShopList(keyword: String, pageNum: Int, pageSize: Int, jsonCallback: JsonCallback<ResponseData<PageInfo<AdGoodInfo>>>) {
        // Same keyword and page fields as getProductList, but sent to the ad product endpoint and
        // parsed as AdGoodInfo pages.
        val params = HashMap<String, Any>()
        params["keyword"] = keyword
        params["page"] = pageNum
        params["pageSize"] = pageSize
        OkGoHelper.getInstance().get(HostConfig.host+ SHOP_GOOD_LIST,
            params, SHOP_GOOD_LIST,
            jsonCallback)
    }

    /*
    店铺入驻分类
 */
    fun getShopType(jsonCallback: JsonCallback<ResponseData<List<ShopTypeInfo>>>) {
        val params = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.host+ SHOP_TYPE,
            params, SHOP_TYPE,
            jsonCallback)
    }

    /*
    开通商户
 */
    fun openShop(openShopInfo: OpenShopInfo, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Both address and location are filled from openShopInfo.address, so the two keys always
        // carry the same value.
        val params = HashMap<String, Any>()
        params["address"] = openShopInfo.address
        params["description"] = openShopInfo.description
        params["latitude"] = openShopInfo.latitude
        params["longitude"] = openShopInfo.longitude
        params["location"] = openShopInfo.address
        params["name"] = openShopInfo.shopName
        params["phone"] = openShopInfo.headPhone
        params["recomName"] = openShopInfo.recomName
        params["recomPhone"] = openShopInfo.recomPhone
        params["typeId"] = openShopInfo.typeId
        params["idCard"] = openShopInfo.headIdCard
        params["legalIdCard"] = openShopInfo.legalIdCard
        params["legalName"] = openShopInfo.legalName
        params["legalPhone"] = openShopInfo.legalPhone

        // The image path fields are sent as-is under keys ending in Url. This method uploads no
        // files, so they must already hold whatever the server accepts.
        params["logoUrl"] = openShopInfo.logoPath
        params["advertUrl"] = openShopInfo.shopAdPath
        params["licenseUrl"] = openShopInfo.licensePath
        params["idFrontUrl"] = openShopInfo.idCardFrontImagePath
        params["idBackUrl"] = openShopInfo.idCardBackImage
        params["idHandFrontUrl"] = openShopInfo.idCardHandFrontImage

        OkGoHelper.getInstance().postJson(HostConfig.host+ OPEN_SHOP,
            params, OPEN_SHOP,
            jsonCallback)
    }

    /*
   修改商户
*/
    fun editShop(openShopInfo: OpenShopInfo, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Sends the same fields as openShop plus id, which identifies the shop being modified.
        // location also repeats address here.
        val params = HashMap<String, Any>()
        params["id"] = openShopInfo.id
        params["address"] = openShopInfo.address
        params["description"] = openShopInfo.description
        params["latitude"] = openShopInfo.latitude
        params["longitude"] = openShopInfo.longitude
        params["location"] = openShopInfo.address
        params["name"] = openShopInfo.shopName
        params["phone"] = openShopInfo.headPhone
        params["recomName"] = openShopInfo.recomName
        params["recomPhone"] = openShopInfo.recomPhone
        params["typeId"] = openShopInfo.typeId
        params["idCard"] = openShopInfo.headIdCard
        params["legalIdCard"] = openShopInfo.legalIdCard
        params["legalName"] = openShopInfo.legalName
        params["legalPhone"] = openShopInfo.legalPhone

        params["logoUrl"] = openShopInfo.logoPath
        params["advertUrl"] = openShopInfo.shopAdPath
        params["licenseUrl"] = openShopInfo.licensePath
        params["idFrontUrl"] = openShopInfo.idCardFrontImagePath
        params["idBackUrl"] = openShopInfo.idCardBackImage
        params["idHandFrontUrl"] = openShopInfo.idCardHandFrontImage

        OkGoHelper.getInstance().postJson(HostConfig.host+ MODIFY_SHOP,
            params, MODIFY_SHOP,
            jsonCallback)
    }
}
