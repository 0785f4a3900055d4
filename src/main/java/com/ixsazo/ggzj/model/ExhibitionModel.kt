/*
 * Wraps the exhibition and procurement HTTP endpoints in one singleton, with one method per
 * endpoint. Each method builds a fresh HashMap of request parameters and joins HostConfig.host
 * with a relative path constant, plus an id for some endpoints. It then hands the URL, the map,
 * the bare path constant and the caller's JsonCallback to OkGoHelper. Most calls use get, the two
 * removals use delete, and creating or editing goods, editing the supplier profile and signing up
 * post the map as JSON. No method returns a value or keeps state: results reach the caller only
 * through the callback, whose type parameter fixes the shape ResponseData is parsed into, and no
 * call must precede another.
 */
package com.ixsazo.ggzj.model

import com.ixsazo.commonlib.mvp.BaseModel
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.distribution.ExhibitionAddGoodInfo
import com.ixsazo.ggzj.data.distribution.ExhibitionInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitHallInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitionGoodInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitionHomeBannerInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitionSeeDataInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitionSignUpPriceInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitionVisitUserInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitionVrInfo
import com.ixsazo.ggzj.data.live.LiveRoomInfo
import com.ixsazo.ggzj.presenter.good.PayInfo
import com.ixsazo.ggzj.utils.OkGoHelper
import java.util.HashMap

/**
 * As an object there is exactly one instance, and its only fields are immutable private path
 * strings. The constants ending in "/" are the ones completed with an id at call time; the rest
 * are used exactly as written.
 */
object ExhibitionModel : BaseModel() {

    //交易采购-采购商端获取采购商首页banner列表接口
    private val EXHIBITION_HOME_BANNER = "exhibit/home/slideshow"

    //交易采购-采购商端获取精彩展馆首页banner列表接口
    private val STAR_BANNER_LIST = "exhibit/star/slideshow"

    //交易采购-采购商端获取供应商列表接口
    private val EXHIBITOR_LIST = "exhibit/company/toplist"

    //交易采购-采购商端按展馆获取供应商列表接口
    private val GET_EXHIBITOR_BY_HALLID = "exhibit/home/company"

    //交易采购-采购商端获取供应商详情接口
    private val GET_EXHIBITOR_DETAIL = "exhibit/company/detail/"

    //交易采购-采购商端获取商品搜索接口
    private val SEARCH_GOOD = "exhibit/product/search"

    //交易采购-采购商端获取商品详情接口
    private val GOOD_DETAIL = "exhibit/product/info/"

    //获取直播间信息
    private val GET_LIVE_INFO = "livePlay/liveRoom/"

    //交易采购-采购商端获取推荐供应商列表接口
    private val GET_RECOMMEND_LIST = "exhibit/home/company/like"

    //交易采购-采购商端获取推荐商品接口
    private val GET_RECOMMEND_GOOD = "exhibit/product/recommend"

    //获取用户浏览过的商品
    private val GET_USER_HISTORY_LIST = "exhibit/data/visitProduct"

    //获取商品访问用户列表
    private val VISIT_USER_LIST = "exhibit/data/visitUser"

    //获取供应商商品列表
    private val GET_GOOD_LIST_BY_ID = "exhibit/company/product"

    //展馆精选列表
    private val GET_STAR_LIST = "exhibit/star/company"

    //交易采购-供应商端获取供应商详情接口
    private val EXHIBITION_INFO = "exhibit/company/info"

    //上报分享次数
    private val REPORT_EXHIBITION_SHARE = "exhibit/share/counter"

    //交易采购-供应商端获取展馆列表接口
    private val EXHIBIT_HALL_LIST = "exhibit/hall/list"

    //交易采购-供应商端商家入驻报名接口
    private val SIGN_UP = "exhibit/company/apply"

    //交易采购-供应商端编辑供应商个人信息接入
    private val EDIT_EXHIBITION_INFO = "exhibit/company/update"

    //交易采购-供应商端查看产品列表接口
    private val EXHIBITION_GOOD_LIST = "exhibit/company/myProductList"

    //交易采购-供应商端新增产品接口
    private val EXHIBITOR_ADD_GOOD = "exhibit/product/insert"

    //交易采购-供应商端商家入驻支付费用接口
    private val SIGN_UP_PRICE = "exhibit/price"

    //交易采购-供应商端编辑产品接口
    private val EDIT_GOOD = "exhibit/product/update"

    //供应商商品开启关闭
    private val SWITCH_GOOD_STATE = "exhibit/product/switchStatus/"

    //供应商产品删除
    private val DELETE_GOOD = "exhibit/product/delete/"

    //供应商个人数据
    private val SEE_DATA_COUNT = "exhibit/data/allCount"

    //供应商VR列表
    private val VR_LIST = "exhibit/vr/room/myRoomList"

    //删除供应商VR
    private val DELETE_VR = "exhibit/vr/room/delete/"


    //删除VR
    fun deleteVr(id: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        // The id is concatenated straight after DELETE_VR's trailing slash with no encoding, so id
        // "7" gives host + "exhibit/vr/room/delete/7", and an empty id leaves the URL ending in
        // the slash. The third argument stays the bare constant, so deletes of different rooms
        // pass the same value there.
        OkGoHelper.getInstance().delete(
            HostConfig.host + DELETE_VR + id, map, DELETE_VR,
            jsonCallback
        )
    }

    //获取VR列表
    fun getVrList(jsonCallback: JsonCallback<ResponseData<List<ExhibitionVrInfo>>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.host + VR_LIST,
            map, VR_LIST,
            jsonCallback
        )
    }

    //交易采购-采购商端获取精彩栏目banner列表接口
    fun getStarBannerList(jsonCallback: JsonCallback<ResponseData<MutableList<ExhibitionHomeBannerInfo>>>) {
        // Parses into the same MutableList<ExhibitionHomeBannerInfo> shape as
        // getExhibitionHomeBanner; only the path differs, so one banner display can serve both.
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.host + STAR_BANNER_LIST,
            map, STAR_BANNER_LIST,
            jsonCallback
        )
    }

    //交易采购-采购商端获取用户看的数据
    fun getUserHistoryList(
        userId: String,
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<ExhibitionGoodInfo>>>
    ) {
        val map = HashMap<String, Any>()
        // The caller's pageNum is sent under the key "page"; with pageNum 2 and pageSize 20 the
        // request carries page=2 and pageSize=20 alongside userId. Whether pages count from 0 or 1
        // is not decided here.
        map["userId"] = userId
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.host + GET_USER_HISTORY_LIST,
            map, GET_USER_HISTORY_LIST,
            jsonCallback
        )
    }

    //获取访问过商品的用户
    fun getVisitUserList(
        productId: String,
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<ExhibitionVisitUserInfo>>>
    ) {
        // Uses the same paging keys as getUserHistoryList but filters by productId, so it asks for
        // the users who visited one product rather than the products one user visited.
        val map = HashMap<String, Any>()
        map["productId"] = productId
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.host + VISIT_USER_LIST,
            map, VISIT_USER_LIST,
            jsonCallback
        )
    }

    //获取个人数据统计
    fun getSeeDataCount(jsonCallback: JsonCallback<ResponseData<ExhibitionSeeDataInfo>>) {
        // Sends no parameters and gets one ExhibitionSeeDataInfo object back rather than a
        // PageInfo page.
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.host + SEE_DATA_COUNT,
            map, SEE_DATA_COUNT,
            jsonCallback
        )
    }

    //交易采购-采购商端获取供应商推荐商品接口
    fun getExhibitorRecommendGood(
        productId: String,
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<ExhibitionGoodInfo>>>
    ) {
        // The recommendation request is keyed by productId, sent with page and pageSize to
        // GET_RECOMMEND_GOOD, and parsed as a page of ExhibitionGoodInfo.
        val map = HashMap<String, Any>()
        map["productId"] = productId
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.host + GET_RECOMMEND_GOOD,
            map, GET_RECOMMEND_GOOD,
            jsonCallback
        )
    }

    //交易采购-采购商端获取展馆精选列表接口
    fun getStarList(
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<ExhibitionInfo>>>
    ) {
        // getStarList, getRecommendList and getExhibitorList send only the two paging keys and
        // differ only in path; all three parse into PageInfo<ExhibitionInfo>.
        val map = HashMap<String, Any>()
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.host + GET_STAR_LIST,
            map, GET_STAR_LIST,
            jsonCallback
        )
    }

    //交易采购-采购商端获取推荐供应商列表接口
    fun getRecommendList(
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<ExhibitionInfo>>>
    ) {
        val map = HashMap<String, Any>()
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.host + GET_RECOMMEND_LIST,
            map, GET_RECOMMEND_LIST,
            jsonCallback
        )
    }

    /**
     * Reports a share as a GET with two query parameters. This code does not interpret the values
     * of type, and refId identifies the shared item. The reply is typed Any, so the callback can
     * tell success from failure but receives no typed payload.
     */
    fun reportExhibitionShare(
        type: Int,
        refId: String,
        jsonCallback: JsonCallback<ResponseData<Any>>
    ) {
        val map = HashMap<String, Any>()
        map["type"] = type
        map["refId"] = refId
        OkGoHelper.getInstance().get(
            HostConfig.host + REPORT_EXHIBITION_SHARE,
            map, REPORT_EXHIBITION_SHARE,
            jsonCallback
        )
    }

    //获取直播间信息
    fun getLiveInfo(groupId: String, jsonCallback: JsonCallback<ResponseData<LiveRoomInfo>>) {
        // The group id travels in the path, so "abc" requests host + "livePlay/liveRoom/abc"; that
        // is why the map stays empty.
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.host + GET_LIVE_INFO + groupId,
            map, GET_LIVE_INFO,
            jsonCallback
        )
    }

    fun getGoodListById(
        userId: String,
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<ExhibitionGoodInfo>>>
    ) {
        // The supplier whose goods are listed is selected by userId rather than a company id,
        // together with page and pageSize.
        val map = HashMap<String, Any>()
        map["userId"] = userId
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.host + GET_GOOD_LIST_BY_ID,
            map, GET_GOOD_LIST_BY_ID,
            jsonCallback
        )

    }

    /**
     * Detail by id in the path, following the same pattern as getGoodDetail; it returns the same
     * ExhibitionInfo type that the supplier list endpoints page over.
     */
    fun getExhibitorDetail(id: String, jsonCallback: JsonCallback<ResponseData<ExhibitionInfo>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.host + GET_EXHIBITOR_DETAIL + id,
            map, GET_EXHIBITOR_DETAIL,
            jsonCallback
        )

    }

    fun getExhibitorListById(
        hallId: String,
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<ExhibitionInfo>>>
    ) {
        // Same paging as getExhibitorList plus hallId, which narrows the supplier list to one
        // hall.
        val map = HashMap<String, Any>()
        map["hallId"] = hallId
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.host + GET_EXHIBITOR_BY_HALLID,
            map, GET_EXHIBITOR_BY_HALLID,
            jsonCallback
        )
    }

    fun getExhibitionHomeBanner(jsonCallback: JsonCallback<ResponseData<MutableList<ExhibitionHomeBannerInfo>>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.host + EXHIBITION_HOME_BANNER,
            map, EXHIBITION_HOME_BANNER,
            jsonCallback
        )
    }

    //交易采购-采购商端获取商品搜索接口
    fun searchGood(
        keyword: String,
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<ExhibitionGoodInfo>>>
    ) {
        // The keyword is sent as given, with no trimming. An empty keyword still sends the key
        // with an empty value, and how that is treated is up to the endpoint.
        val map = HashMap<String, Any>()
        map["keyword"] = keyword
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.host + SEARCH_GOOD,
            map, SEARCH_GOOD,
            jsonCallback
        )
    }

    //供应商商品开启关闭
    fun switchGoodState(id: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // The state change is sent as a GET with the id in the path and no parameters. Its payload
        // is typed Any, so the callback gets no typed on/off value back and a caller needing the
        // new state must fetch it separately.
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.host + SWITCH_GOOD_STATE + id,
            map, SWITCH_GOOD_STATE,
            jsonCallback
        )
    }

    fun getGoodDetail(id: String, jsonCallback: JsonCallback<ResponseData<ExhibitionGoodInfo>>) {
        // The URL carries the id, but the third argument is the bare constant: for id "9" the URL
        // is host + "exhibit/product/info/9" and the third argument is "exhibit/product/info/".
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.host + GOOD_DETAIL + id,
            map, GOOD_DETAIL,
            jsonCallback
        )
    }

    //供应商产品删除
    fun deleteGood(id: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Same removal pattern as deleteVr: the id is appended to the path, the map is empty, and
        // the reply is typed Any.
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().delete(
            HostConfig.host + DELETE_GOOD + id, map, DELETE_GOOD,
            jsonCallback
        )
    }

    //交易采购-供应商端查看产品列表接口
    fun getGoodList(
        keyword: String,
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<ExhibitionGoodInfo>>>
    ) {
        // Takes the same keyword, page and pageSize parameters as searchGood but targets the
        // supplier-side EXHIBITION_GOOD_LIST path.
        val map = HashMap<String, Any>()
        map["keyword"] = keyword
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.host + EXHIBITION_GOOD_LIST,
            map, EXHIBITION_GOOD_LIST,
            jsonCallback
        )

    }

    fun editExhibitionGood(
        addGoodInfo: ExhibitionAddGoodInfo,
        jsonCallback: JsonCallback<ResponseData<ExhibitionGoodInfo>>
    ) {
        val map = HashMap<String, Any>()
        // The only key this builds beyond addExhibitionGood is "id", which identifies the existing
        // product whose fields are replaced by the rest of the map.
        map["id"] = addGoodInfo.id
        // Local property names are renamed to request keys: goodName→name, goodDesc→description,
        // afterSaleDetail→afterInfo, mainPath→imageUrl, goodVideoPath→videoUrl,
        // bannerPaths→albumUrls, detailPaths→detailUrls. Since map values are non-null Any, these
        // properties must be non-null for this to compile, which is why no null fallback appears
        // here.
        map["name"] = addGoodInfo.goodName
        map["description"] = addGoodInfo.goodDesc
        map["afterInfo"] = addGoodInfo.afterSaleDetail
        map["hallId"] = addGoodInfo.hallId
        map["hallName"] = addGoodInfo.hallName

        map["price"] = addGoodInfo.price
        map["imageUrl"] = addGoodInfo.mainPath


        map["videoUrl"] = addGoodInfo.goodVideoPath
        // The album and detail collections are placed in the map as they are, not joined into a
        // string, and postJson sends them inside the JSON body.
        map["albumUrls"] = addGoodInfo.bannerPaths
        map["detailUrls"] = addGoodInfo.detailPaths

        OkGoHelper.getInstance()
            .postJson(HostConfig.host + EDIT_GOOD, map, EDIT_GOOD, jsonCallback)

    }

    //交易采购-供应商端新增产品接口
    fun addExhibitionGood(
        addGoodInfo: ExhibitionAddGoodInfo,
        jsonCallback: JsonCallback<ResponseData<ExhibitionGoodInfo>>

    ) {
        // Builds the same keys as editExhibitionGood except "id". The two key lists are written
        // out twice rather than shared, so adding or renaming a field means changing both.
        val map = HashMap<String, Any>()
        map["name"] = addGoodInfo.goodName
        map["description"] = addGoodInfo.goodDesc
        map["afterInfo"] = addGoodInfo.afterSaleDetail
        map["hallId"] = addGoodInfo.hallId
        map["hallName"] = addGoodInfo.hallName

        map["price"] = addGoodInfo.price
        map["imageUrl"] = addGoodInfo.mainPath


        map["videoUrl"] = addGoodInfo.goodVideoPath
        map["albumUrls"] = addGoodInfo.bannerPaths
        map["detailUrls"] = addGoodInfo.detailPaths

        // The map goes out as a JSON body rather than as query parameters, which is the difference
        // from the paged get calls.
        OkGoHelper.getInstance()
            .postJson(HostConfig.host + EXHIBITOR_ADD_GOOD, map, EXHIBITOR_ADD_GOOD, jsonCallback)
    }

    //交易采购-供应商端编辑供应商个人信息
    fun editExhibitionInfo(
        info: ExhibitionInfo,
        jsonCallback: JsonCallback<ResponseData<ExhibitionInfo>>

    ) {
        val map = HashMap<String, Any>()
        // ExhibitionInfo fields are nullable, so each null is replaced by "". As a result all
        // twelve keys are always sent, and a cleared field reaches the server as an empty string
        // rather than as a missing key; that includes id.
        map["name"] = info.name ?: ""
        map["address"] = info.address ?: ""
        map["afterPhone"] = info.afterPhone ?: ""
        map["description"] = info.description ?: ""
        map["hallId"] = info.hallId ?: ""
        map["id"] = info.id ?: ""
        map["linkUrl"] = info.linkUrl ?: ""
        map["phone"] = info.phone ?: ""
        map["principal"] = info.principal ?: ""
        map["logoUrl"] = info.logoUrl ?: ""
        map["imageUrl"] = info.imageUrl ?: ""
        map["pics"] = info.pics ?: ""
        OkGoHelper.getInstance()
            .postJson(HostConfig.host + EDIT_EXHIBITION_INFO, map, EDIT_EXHIBITION_INFO, jsonCallback)

    }

    //交易采购-获取供应商列表接口
    fun getExhibitorList(
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<ExhibitionInfo>>>

    ) {
        val map = HashMap<String, Any>()
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.host + EXHIBITOR_LIST,
            map, EXHIBITOR_LIST,
            jsonCallback
        )

    }


    //交易采购-供应商端获取供应商详情接口
    fun getExhibitionInfo(jsonCallback: JsonCallback<ResponseData<ExhibitionInfo>>) {
        // Unlike getExhibitorDetail, no id is placed in the path or the map; the request names no
        // supplier itself.
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.host + EXHIBITION_INFO, map, EXHIBITION_INFO,
            jsonCallback
        )
    }

    //交易采购-供应商端商家入驻报名接口
    fun exhibitionSignUp(
        name: String,
        address: String,
        leaderName: String,
        leaderPhone: String,
        hallId: String,
        logoUrl: String,
        description: String,
        payType: String,
        payAmount: Int,
        jsonCallback: JsonCallback<ResponseData<PayInfo>>
    ) {
        val map = HashMap<String, Any>()
        map["address"] = address
        map["description"] = description
        map["hallId"] = hallId
        map["logoUrl"] = logoUrl
        map["name"] = name
        map["payType"] = payType
        // The parameter names differ from the request keys: leaderPhone goes out as "phone" and
        // leaderName as "principal", the same keys editExhibitionInfo uses for those fields.
        map["phone"] = leaderPhone
        map["principal"] = leaderName
        // payAmount is an Int, so it is serialised as a JSON number rather than a string. The
        // amount comes from the caller; this method does not look it up through getSignUpPrice.
        map["payAmount"] = payAmount

        // The reply parses into PayInfo, so a sign-up hands payment data back to the caller rather
        // than the new supplier record.
        OkGoHelper.getInstance()
            .postJson(HostConfig.host + SIGN_UP, map, SIGN_UP, jsonCallback)
    }

    fun getExhibitHallList(
        jsonCallback: JsonCallback<ResponseData<MutableList<ExhibitHallInfo>>>
    ) {
        // The halls come back as a plain MutableList rather than a PageInfo, so the whole list
        // arrives in one response and no paging keys are sent.
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance()
            .get(HostConfig.host + EXHIBIT_HALL_LIST, map, EXHIBIT_HALL_LIST, jsonCallback)
    }

    fun getSignUpPrice(
        jsonCallback: JsonCallback<ResponseData<ExhibitionSignUpPriceInfo>>
    ) {
        // Fetches the entry price as a single ExhibitionSignUpPriceInfo with an empty parameter
        // map.
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance()
            .get(HostConfig.host + SIGN_UP_PRICE, map, SIGN_UP_PRICE, jsonCallback)
    }
}
