/*
 * Wraps the app's home-screen back-end calls as one stateless singleton. The calls cover
 * promotions, talent profiles, the message wall, red packets, nearby shops and VR rooms. Each
 * method copies its arguments into a fresh HashMap and joins HostConfig.getHost() with a relative
 * path constant. It then hands both to one of OkGoHelper's get, postJson, delete or
 * postMultiFileData methods, passing the same path constant again as the tag argument. No method
 * returns a value: the parsed ResponseData reaches the caller only through the JsonCallback it
 * supplies, typed per endpoint, and because the methods share no mutable state they can be called
 * in any order.
 */
package com.ixsazo.ggzj.model

import android.util.Log

import com.ixsazo.commonlib.mvp.BaseModel
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.NearbyBusinessInfo
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.good.GoodPromotionInfo
import com.ixsazo.ggzj.data.home.AddFindPersonInfo
import com.ixsazo.ggzj.data.home.AddNearbyBusinessInfo
import com.ixsazo.ggzj.data.home.FindPersonInfo
import com.ixsazo.ggzj.data.home.FloatAdInfo
import com.ixsazo.ggzj.data.home.HomeAdInfo
import com.ixsazo.ggzj.data.home.HomeDirectInfo
import com.ixsazo.ggzj.data.home.HomeMessageCountInfo
import com.ixsazo.ggzj.data.home.HomeNoticeInfo
import com.ixsazo.ggzj.data.home.HomeTypeInfo
import com.ixsazo.ggzj.data.home.InvitePersonInfo
import com.ixsazo.ggzj.data.home.InvitePriceInfo
import com.ixsazo.ggzj.data.home.JobTypeInfo
import com.ixsazo.ggzj.data.home.LimitPurchasePeriodInfo
import com.ixsazo.ggzj.data.home.MessageWallInfo
import com.ixsazo.ggzj.data.home.MessageWallNoticeInfo
import com.ixsazo.ggzj.data.home.MessageWallPersonCountInfo
import com.ixsazo.ggzj.data.home.MessageWallRedPacketInfo
import com.ixsazo.ggzj.data.home.MessageWallReplyInfo
import com.ixsazo.ggzj.data.home.NearbyBusinessCommentInfo
import com.ixsazo.ggzj.data.home.NearbyBusinessDetail
import com.ixsazo.ggzj.data.home.NearbyBusinessTypeInfo
import com.ixsazo.ggzj.data.home.QualityShopInfo
import com.ixsazo.ggzj.data.home.ReceiveRedPacketInfo
import com.ixsazo.ggzj.data.home.ReceivedRedPacketInfo
import com.ixsazo.ggzj.data.home.VRInfo
import com.ixsazo.ggzj.data.home.VRPopupInfo
import com.ixsazo.ggzj.data.home.VrBannerInfo
import com.ixsazo.ggzj.data.message.HomeMessageTypeInfo
import com.ixsazo.ggzj.presenter.good.PayInfo
import com.ixsazo.ggzj.utils.OkGoHelper

import java.io.File
import java.util.HashMap

import org.json.JSONObject

/**
 * As an object, HomeModel has a single instance and holds only the compile-time path constants.
 * The host prefix is not stored here; it is fetched from HostConfig.getHost() again on every call.
 */
object HomeModel : BaseModel() {
    /**
     * Every path is relative and is joined to the host by plain string concatenation. Three of
     * them end in "/" (DELETE_VR, GET_NEARBY_BUSINESS_DETAIL, SMS_NOTICE) and get an id appended
     * at the call site, while the tag argument still receives the bare constant.
     */
    private const val ADD_MESSAGE_WALL = "mes/board/add"
    private const val ADD_MESSAGE_WALL_COUNT = "mes/board/addVisitCount"
    private const val ADD_NEARBY_BUSINESS = "near/shop/add"
    private const val ADD_USER_INFO = "info/user/add"
    /**
     * Used only by addVr. It is a different path from ADD_VR_ROOM, which addVRRoom posts to with a
     * different set of fields.
     */
    private const val ADD_VR = "exhibit/vr/room/add"
    private const val ADD_VR_ROOM = "vr/room/add"
    private const val ALL_VR_LIST = "vr/vrList"
    private const val COMMENT_DELETE = "mes/comment/delete"
    private const val COMMENT_LIST = "mes/comment/List"
    private const val COMMENT_MESSAGE_WALL = "mes/comment/add"
    private const val COMMENT_NEARBY_BUSINESS = "near/shop/comment/add"
    private const val COMMENT_NOTICE_LIST = "mes/notify/list"
    private const val COMMENT_REPLY_LIST = "mes/comment/reply/List"
    private const val DELETE_MESSAGE_WALL = "mes/board/delete"
    private const val DELETE_VR = "vr/room/delete/"
    private const val EDIT_ADD_USER_INFO = "info/user/edit"
    private const val EDIT_NEARBY_BUSINESS = "near/shop/edit"
    private const val FIND_PERSON_DETAIL = "info/user/detail"
    private const val FLOAT_AD = "home/top/advert"
    private const val GET_HOME_MESSAGE_COUNT = "home/infoCount"
    private const val GET_HOME_NOTICE = "home/getNotice"
    private const val GET_MESSAGE_TYPE_LIST = "home/infoTypeList"
    private const val GET_MESSAGE_WALL_PERSON_COUNT = "mes/board/count"
    private const val GET_NEARBY_BUSINESS_DETAIL = "near/shop/info/"
    private const val GET_NEARBY_BUSINESS_LIST = "near/shop/list"
    private const val GET_NEARBY_BUSINESS_MY_DETAIL = "near/shop/myInfo"
    private const val GET_NEARBY_BUSINESS_TYPE = "near/shopType/list"
    private const val GET_RECEIVED_RED_PACKET_LIST = "redbag/received/list"
    private const val GET_TOPIC = "home/getTopicList"
    private const val GET_USER_DETAIL = "info/user/myInfo"
    private const val GOOD_PROMOTION = "home/promotion"
    private const val GOOD_PROMOTION_PERIOD = "home/promotion/period"
    private const val GOOD_TYPE = "home/productType"
    private const val HOME_DIRECT = "home/direct"
    private const val HOME_POPUP_AD = "home/dialogList"
    private const val INVITE_PERSON_INFO = "drp/invite/userInfo"
    private const val INVITE_PERSON_LIST = "drp/invite/teamList"
    private const val INVITE_PRICE = "drp/invite/price"
    private const val LIKE_MESSAGE_WALL = "mes/praise/click"
    private const val MESSAGE_WALL_LIST = "mes/board/List"
    private const val MESSAGE_WALL_RED_PACKET_LIST = "redbag/public/list"
    private const val MY_VR_LIST = "vr/myVrList"
    private const val NEARBY_BUSINESS_COMMENT_LIST = "near/shop/comment/List"
    private const val NEARBY_BUSINESS_DELETE_COMMENT = "near/shop/comment/delete"
    private const val PERSONAL_VR_LIST = "vr/userVrList"
    private const val QUALITY_SHOP_LIST = "home/qualityShop"
    private const val RECEIVE_RED_PACKET = "redbag/info/received"
    private const val REWARD_COMMENT = "mes/reward/send"
    private const val SEARCH_USER = "info/user/search/list"
    private const val SEND_RED_PACKET = "redbag/info/sendMulti"
    private const val SMS_NOTICE = "remind/sendRemind/"
    private const val USER_TYPE_LIST = "info/user/typeList"
    private const val VR_BANNER_LIST = "vr/slideshow"
    private const val VR_TIP = "vr/dialog/info"

    //获取首页特卖列表
    fun getGoodPromotion(
        period: Int,
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<GoodPromotionInfo>>>
    ) {
        // Builds the query for one page of promotions in the chosen period.
        val map = HashMap<String, Any>()
        // Any negative period is sent as an empty string instead of a number. For example, period
        // -1 becomes period="", while 0 or 3 is sent unchanged. The map is typed HashMap<String,
        // Any> so that both Int and String values fit.
        if (period >= 0) map["period"] = period
        else map["period"] = ""
        // page and pageSize are forwarded exactly as given, with no bounds applied here.
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + GOOD_PROMOTION, map,
            GOOD_PROMOTION, jsonCallback
        )
    }

    //获取首页特卖时段
    fun getGoodPromotionPeriod(
        jsonCallback: JsonCallback<ResponseData<List<LimitPurchasePeriodInfo>>>
    ) {
        // The empty map only fills the parameter slot of get, and no parameters are added here.
        // Every parameterless method below follows the same pattern.
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + GOOD_PROMOTION_PERIOD, map,
            GOOD_PROMOTION_PERIOD, jsonCallback
        )
    }

    //获取商品类型列表
    fun getGoodType(
        jsonCallback: JsonCallback<ResponseData<List<HomeTypeInfo>>>
    ) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + GOOD_TYPE, map,
            GOOD_TYPE, jsonCallback
        )
    }

    //获取优质商家列表
    fun getQualityShopList(
        search: String? = "",
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<QualityShopInfo>>>
    ) {
        // The map allows null values (Any?) because search is nullable, so a null search is stored
        // as a null keyword entry. search has a default but comes before required parameters, so
        // callers get the "" default only when they pass the later arguments by name.
        val map = HashMap<String, Any?>()
        map["keyword"] = search
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + QUALITY_SHOP_LIST, map,
            QUALITY_SHOP_LIST, jsonCallback
        )
    }


    //首页浮动广告
    //获取首页悬浮广告
    fun getFloatAd(jsonCallback: JsonCallback<ResponseData<FloatAdInfo>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + FLOAT_AD, map,
            FLOAT_AD, jsonCallback
        )
    }


    //获取话题
    fun getTopic(jsonCallback: JsonCallback<ResponseData<List<String>>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + GET_TOPIC, map,
            GET_TOPIC, jsonCallback
        )
    }

    //首页发布广告
    //获取发布消息类型列表
    fun getMessageTypeList(jsonCallback: JsonCallback<ResponseData<HomeMessageTypeInfo>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + GET_MESSAGE_TYPE_LIST, map,
            GET_MESSAGE_TYPE_LIST, jsonCallback
        )
    }

    //首页通告消息
    //获取通告消息
    fun getHomeNoticeMsg(jsonCallback: JsonCallback<ResponseData<List<HomeNoticeInfo>>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + GET_HOME_NOTICE, map,
            GET_HOME_NOTICE, jsonCallback
        )
    }

    //人才
    //添加用户信息
    fun addUserInfo(info: AddFindPersonInfo, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // map carries the single text part, userJson, which holds the JSONObject itself rather
        // than its string form. map1 carries the file parts, keyed by upload field name.
        val map = HashMap<String, Any>()
        val map1 = HashMap<String, Any>()

        // JSONObject.put removes the key when the value is null, so any field of info that is null
        // is left out of userJson rather than sent as null.
        var jsonObject = JSONObject()
        jsonObject.put("name", info.name)
        jsonObject.put("sex", info.sex)
        jsonObject.put("typeId", info.typeId)
        jsonObject.put("typeName", info.typeName)
        jsonObject.put("phone", info.phone)
        jsonObject.put("idNumber", info.idNumber)
        jsonObject.put("workAge", info.workAge)
        jsonObject.put("brief", info.brief)
        jsonObject.put("experience", info.experience)
        jsonObject.put("address", info.address)
        jsonObject.put("latitude", info.latitude)
        jsonObject.put("longitude", info.longitude)
        // Each ID photo is wrapped in a one-element list, the same list shape used for every file
        // key in map1. The hand-held photo path goes under the key "idUser". File(...) only wraps
        // the path, and nothing here checks that the file exists.
        map1["idFront"] = listOf(File(info.idFrontPath))
        map1["idBack"] = listOf(File(info.idBackPath))
        map1["idUser"] = listOf(File(info.idHandPath))
        // Every work image path becomes a File. An empty workImageList still puts an empty list
        // under workImageList.
        val list = arrayListOf<File>()
        info.workImageList.forEach {
            list.add(File(it))
        }
        map1["workImageList"] = list
        map["userJson"] = jsonObject
        Log.e("lxx", jsonObject.toString())
        // The text part and all file parts travel together in one postMultiFileData request to
        // ADD_USER_INFO.
        OkGoHelper.getInstance().postMultiFileData(
            HostConfig.getHost() + ADD_USER_INFO, map, map1,
            ADD_USER_INFO, jsonCallback
        )
    }

    //编辑用户信息，已是网络地址的图片不再上传文件
    fun editUserInfo(info: AddFindPersonInfo, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Uses the same split into a userJson text part and file parts as addUserInfo. Images that
        // are already remote are kept as URLs instead of being uploaded again.
        val map = HashMap<String, Any>()
        val map1 = HashMap<String, Any>()

        var jsonObject = JSONObject()
        jsonObject.put("name", info.name)
        jsonObject.put("sex", info.sex)
        jsonObject.put("typeId", info.typeId)
        jsonObject.put("typeName", info.typeName)
        jsonObject.put("phone", info.phone)
        jsonObject.put("idNumber", info.idNumber)
        jsonObject.put("workAge", info.workAge)
        jsonObject.put("brief", info.brief)
        jsonObject.put("experience", info.experience)
        jsonObject.put("address", info.address)
        jsonObject.put("latitude", info.latitude)
        jsonObject.put("longitude", info.longitude)
        // The stored URLs are written first so that the branches below can blank only the photos
        // being replaced. put on an existing key overwrites the earlier value.
        jsonObject.put("idBackUrl", info.idBackUrl)
        jsonObject.put("idFrontUrl", info.idFrontUrl)
        jsonObject.put("idUserUrl", info.idUserUrl)
        // workPics keeps only the entries containing "http", joined with commas. For example, a
        // remote entry R1, a local path L2 and a remote R3 give "R1,R3", while L2 is uploaded
        // below. If no entry matches, the result is "".
        jsonObject.put(
            "workPics",
            info.workImageList.filter { it.contains("http") }.joinToString(",")
        )
        // An entry counts as remote if "http" appears anywhere in it, not only as a prefix. When
        // the front photo is a local path, its file is attached and idFrontUrl is reset to "", so
        // the payload pairs the new file with an empty URL.
        if (!info.idFrontPath.contains("http")) {
            map1["idFront"] = listOf(File(info.idFrontPath))
            jsonObject.put("idFrontUrl", "")
        }
        // The back photo follows the same rule, resetting idBackUrl when a local file is attached.
        if (!info.idBackPath.contains("http")) {
            map1["idBack"] = listOf(File(info.idBackPath))
            jsonObject.put("idBackUrl", "")
        }
        // The hand-held photo follows the same rule, but its file key is idUser and its URL key is
        // idUserUrl, as in addUserInfo.
        if (!info.idHandPath.contains("http")) {
            map1["idUser"] = listOf(File(info.idHandPath))
            jsonObject.put("idUserUrl", "")

        }
        // Only the work images without "http" are uploaded, so in the example above this list
        // holds just File(L2). The two opposite filters put each entry in exactly one place:
        // workPics or the upload list.
        val list = arrayListOf<File>()
        info.workImageList.filter { !it.contains("http") }.forEach {
            list.add(File(it))
        }
        map1["workImageList"] = list
        map["userJson"] = jsonObject
        Log.e("lxx", jsonObject.toString())
        OkGoHelper.getInstance().postMultiFileData(
            HostConfig.getHost() + EDIT_ADD_USER_INFO, map, map1,
            EDIT_ADD_USER_INFO, jsonCallback
        )
    }

    //获取求职类型列表
    fun getJobTypeList(jsonCallback: JsonCallback<ResponseData<List<JobTypeInfo>>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + USER_TYPE_LIST, map,
            USER_TYPE_LIST, jsonCallback
        )
    }

    /**
     * Searches talent profiles. All five keys are put unconditionally, so an empty keyword,
     * address or typeName is still part of the map.
     */
    fun searchUser(
        keyword: String,
        address: String,
        typeName: String,
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<FindPersonInfo>>>
    ) {
        val map = HashMap<String, Any>()
        map["keyword"] = keyword
        map["address"] = address
        map["page"] = pageNum
        map["pageSize"] = pageSize
        map["typeName"] = typeName
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + SEARCH_USER, map,
            SEARCH_USER, jsonCallback
        )
    }

    //获取人才详情
    fun getFindPersonDetail(id: String, jsonCallback: JsonCallback<ResponseData<FindPersonInfo>>) {
        val map = HashMap<String, Any>()
        // The profile is named by the id query parameter. getPersonDetail returns the same
        // FindPersonInfo type without taking any id.
        map["id"] = id
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + FIND_PERSON_DETAIL, map,
            FIND_PERSON_DETAIL, jsonCallback
        )
    }

    //获取分销用户信息
    fun getInvitePersonInfo(jsonCallback: JsonCallback<ResponseData<InvitePersonInfo>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + INVITE_PERSON_INFO, map,
            INVITE_PERSON_INFO, jsonCallback
        )
    }

    //获取分销商团队列表
    fun getInvitePersonList(
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<InvitePersonInfo>>>
    ) {
        val map = HashMap<String, Any>()
        // Pages through the invite team with the same page/pageSize keys used by every list call
        // in this object.
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + INVITE_PERSON_LIST, map,
            INVITE_PERSON_LIST, jsonCallback
        )
    }

    //获取邀请价格
    fun getInvitePrice(jsonCallback: JsonCallback<ResponseData<InvitePriceInfo>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + INVITE_PRICE, map,
            INVITE_PRICE, jsonCallback
        )
    }

    //获取本人信息
    fun getPersonDetail(jsonCallback: JsonCallback<ResponseData<FindPersonInfo>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + GET_USER_DETAIL, map,
            GET_USER_DETAIL, jsonCallback
        )
    }

    //直连页
    //分享短信告知
    fun smsNotice(userId: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // userId is appended to the path rather than sent as a parameter. For example, userId "42"
        // requests host + "remind/sendRemind/42", while the tag stays the bare SMS_NOTICE.
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + SMS_NOTICE + userId, map,
            SMS_NOTICE, jsonCallback
        )
    }

    //获取直连页详情
    fun homeDirect(jsonCallback: JsonCallback<ResponseData<HomeDirectInfo>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + HOME_DIRECT, map,
            HOME_DIRECT, jsonCallback
        )
    }

    //消息墙
    //添加留言墙
    fun addMessageWall(content: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Writes to the wall use postJson with the map as the body, while reads of the wall use
        // get with the map as the query.
        val map = HashMap<String, Any>()
        map["content"] = content
        OkGoHelper.getInstance().postJson(
            HostConfig.getHost() + ADD_MESSAGE_WALL, map,
            ADD_MESSAGE_WALL, jsonCallback
        )
    }

    //获取留言墙列表
    fun getMessageWallList(
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<MessageWallInfo>>>
    ) {
        val map = HashMap<String, Any>()
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + MESSAGE_WALL_LIST, map,
            MESSAGE_WALL_LIST, jsonCallback
        )
    }

    //删除留言墙
    fun deleteMessageWall(id: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        // The post to delete is named by mesId in the map, not in the path as deleteHomeVr does.
        map["mesId"] = id
        OkGoHelper.getInstance().delete(
            HostConfig.getHost() + DELETE_MESSAGE_WALL, map,
            DELETE_MESSAGE_WALL, jsonCallback
        )
    }

    //点赞留言墙
    fun likeMessageWall(id: String, num: Int, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        // num is forwarded as given; this method neither derives nor limits it.
        map["mesId"] = id
        map["num"] = num
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + LIKE_MESSAGE_WALL, map,
            LIKE_MESSAGE_WALL, jsonCallback
        )
    }

    //评论留言墙
    fun commentMessageWall(
        msgId: String,
        content: String,
        grade: String,
        parentId: String,
        jsonCallback: JsonCallback<ResponseData<MessageWallReplyInfo>>
    ) {
        // grade and parentId pass through as strings with no checks. The created reply comes back
        // as MessageWallReplyInfo, the same type that getCommentReplyList and
        // getMessageWallCommentList page through.
        val map = HashMap<String, Any>()
        map["mesId"] = msgId
        map["content"] = content
        map["grade"] = grade
        map["parentId"] = parentId
        OkGoHelper.getInstance().postJson(
            HostConfig.getHost() + COMMENT_MESSAGE_WALL, map,
            COMMENT_MESSAGE_WALL, jsonCallback
        )
    }

    //获取留言回复列表
    fun getCommentReplyList(
        id: String,
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<MessageWallReplyInfo>>>
    ) {
        val map = HashMap<String, Any>()
        // This list names its parent with the key id, whereas getMessageWallCommentList uses
        // mesId. Both return pages of MessageWallReplyInfo.
        map["id"] = id
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + COMMENT_REPLY_LIST, map,
            COMMENT_REPLY_LIST, jsonCallback
        )
    }

    //获取留言评论列表
    fun getMessageWallCommentList(
        id: String,
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<MessageWallReplyInfo>>>
    ) {
        val map = HashMap<String, Any>()
        map["mesId"] = id
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + COMMENT_LIST, map,
            COMMENT_LIST, jsonCallback
        )
    }


    //删除留言评论
    fun deleteMessageWallComment(id: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        // Comment deletion sends the key id, whereas deleteMessageWall sends mesId; both use
        // delete.
        map["id"] = id
        OkGoHelper.getInstance().delete(
            HostConfig.getHost() + COMMENT_DELETE, map,
            COMMENT_DELETE, jsonCallback
        )
    }

    //打赏
    fun rewardMessageWall(
        mesId: String,
        payAmount: Double,
        payType: String,
        jsonCallback: JsonCallback<ResponseData<PayInfo>>
    ) {
        // The amount is a Double sent unchanged. The callback yields PayInfo, the same type that
        // sendRedPacket returns.
        val map = HashMap<String, Any>()
        map["mesId"] = mesId
        map["payAmount"] = payAmount
        map["payType"] = payType
        OkGoHelper.getInstance().postJson(
            HostConfig.getHost() + REWARD_COMMENT, map,
            REWARD_COMMENT, jsonCallback
        )
    }

    //发表vr
    //添加vr
    fun addVr(
        name: String,
        factoryName: String,
        phone: String,
        logoUrl: String,
        jsonCallback: JsonCallback<ResponseData<Any>>
    ) {
        // Posts name, factoryName, phone and logoUrl to ADD_VR. addVRRoom further down posts to a
        // different path with its own fields.
        val map = HashMap<String, Any>()
        map["name"] = name
        map["factoryName"] = factoryName
        map["phone"] = phone
        map["logoUrl"] = logoUrl
        OkGoHelper.getInstance().postJson(
            HostConfig.getHost() + ADD_VR, map,
            ADD_VR, jsonCallback
        )
    }

    //获取评论通知列表
    fun getCommentNoticeList(
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<MessageWallNoticeInfo>>>
    ) {
        val map = HashMap<String, Any>()
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + COMMENT_NOTICE_LIST, map,
            COMMENT_NOTICE_LIST, jsonCallback
        )
    }

    //消息墙红包
    //发红包
    fun sendRedPacket(
        money: Double,
        count: Int,
        title: String,
        payType: String,
        jsonCallback: JsonCallback<ResponseData<PayInfo>>
    ) {
        // count is sent under the key quantity, and money is sent as a Double; both are passed
        // through unchanged.
        val map = HashMap<String, Any>()
        map["money"] = money
        map["quantity"] = count
        map["title"] = title
        map["payType"] = payType
        OkGoHelper.getInstance().postJson(
            HostConfig.getHost() + SEND_RED_PACKET, map,
            SEND_RED_PACKET, jsonCallback
        )
    }

    //获取消息墙红包列表
    fun getMessageWallRedPacketList(
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<MessageWallRedPacketInfo>>>
    ) {
        val map = HashMap<String, Any>()
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + MESSAGE_WALL_RED_PACKET_LIST, map,
            MESSAGE_WALL_RED_PACKET_LIST, jsonCallback
        )
    }

    //领取红包
    fun receiveRedPacket(id: String, jsonCallback: JsonCallback<ResponseData<ReceiveRedPacketInfo>>) {
        val map = HashMap<String, Any>()
        // Claiming a packet uses get with the packet id as a query parameter, and the result
        // arrives as ReceiveRedPacketInfo.
        map["id"] = id
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + RECEIVE_RED_PACKET, map,
            RECEIVE_RED_PACKET, jsonCallback
        )
    }

    //获取领取的红包列表
    fun getReceivedRedPacketList(
        id: String,
        jsonCallback: JsonCallback<ResponseData<List<ReceivedRedPacketInfo>>>
    ) {
        val map = HashMap<String, Any>()
        // Lists, under the same id key, the claims already made on one packet, returned as a plain
        // list rather than a page.
        map["id"] = id
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + GET_RECEIVED_RED_PACKET_LIST, map,
            GET_RECEIVED_RED_PACKET_LIST, jsonCallback
        )
    }

    //访问计数
    fun addMessageWallCount(jsonCallback: JsonCallback<ResponseData<Any>>) {
        // The counterpart of getMessageWallCount. This call sends no parameters and expects no
        // typed data (ResponseData<Any>).
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + ADD_MESSAGE_WALL_COUNT, map,
            ADD_MESSAGE_WALL_COUNT, jsonCallback
        )
    }

    //获取访问数
    fun getMessageWallCount(jsonCallback: JsonCallback<ResponseData<MessageWallPersonCountInfo>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + GET_MESSAGE_WALL_PERSON_COUNT, map,
            GET_MESSAGE_WALL_PERSON_COUNT, jsonCallback
        )
    }

    //附近商家
    //获取商家类型列表
    fun getNearbyBusinessTypeList(jsonCallback: JsonCallback<ResponseData<List<NearbyBusinessTypeInfo>>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + GET_NEARBY_BUSINESS_TYPE, map,
            GET_NEARBY_BUSINESS_TYPE, jsonCallback
        )
    }

    //发布
    fun addNearbyBusiness(info: AddNearbyBusinessInfo, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // The payload has eleven keys. Every value comes straight from info except location, which
        // is built from two fields.
        val map = HashMap<String, Any>()
        map["address"] = info.address
        map["description"] = info.description
        map["idFrontUrl"] = info.idFrontUrl
        // Latitude and longitude are joined into one "lat,lng" string through their toString
        // forms. For example, 30.5 and 114.3 become "30.5,114.3".
        map["location"] = info.latitude.toString() + "," + info.longitude
        map["logoUrl"] = info.logoUrl
        map["name"] = info.name
        map["phone"] = info.phone
        map["pics"] = info.pics
        map["label"] = info.label
        map["videoUrl"] = info.videoUrl
        map["vrRoomId"] = info.vrRoomId
        OkGoHelper.getInstance().postJson(
            HostConfig.getHost() + ADD_NEARBY_BUSINESS, map,
            ADD_NEARBY_BUSINESS, jsonCallback
        )
    }

    //获取附近商家列表
    fun getNearbyBusinessList(
        keyword: String,
        city: String,
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<NearbyBusinessInfo>>>
    ) {
        val map = HashMap<String, Any>()
        // keyword and city are put unconditionally next to the paging keys, so an empty string is
        // still part of the map.
        map["keyword"] = keyword
        map["city"] = city
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + GET_NEARBY_BUSINESS_LIST, map,
            GET_NEARBY_BUSINESS_LIST, jsonCallback
        )
    }

    //获取附近商家详情
    fun getNearbyBusinessDetail(
        id: String,
        jsonCallback: JsonCallback<ResponseData<NearbyBusinessDetail>>
    ) {
        // The shop id goes into the path, because GET_NEARBY_BUSINESS_DETAIL ends with "/". For
        // example, id "9" requests host + "near/shop/info/9". The map stays empty.
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + GET_NEARBY_BUSINESS_DETAIL + id, map,
            GET_NEARBY_BUSINESS_DETAIL, jsonCallback
        )
    }

    //获取个人商家详情
    fun getSelfNearbyBusinessDetail(
        jsonCallback: JsonCallback<ResponseData<NearbyBusinessDetail>>
    ) {
        // Returns the same NearbyBusinessDetail type as getNearbyBusinessDetail, but no id is
        // passed in this request.
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + GET_NEARBY_BUSINESS_MY_DETAIL, map,
            GET_NEARBY_BUSINESS_MY_DETAIL, jsonCallback
        )
    }

    //编辑
    fun editNearbyBusiness(
        info: AddNearbyBusinessInfo,
        jsonCallback: JsonCallback<ResponseData<Any>>
    ) {
        // Builds exactly the same eleven entries as addNearbyBusiness, including the combined
        // location, and differs only in the path. No separate id key is sent, so any field added
        // to one method needs adding to the other.
        val map = HashMap<String, Any>()
        map["address"] = info.address
        map["description"] = info.description
        map["idFrontUrl"] = info.idFrontUrl
        map["location"] = info.latitude.toString() + "," + info.longitude
        map["logoUrl"] = info.logoUrl
        map["name"] = info.name
        map["phone"] = info.phone
        map["pics"] = info.pics
        map["label"] = info.label
        map["videoUrl"] = info.videoUrl
        map["vrRoomId"] = info.vrRoomId
        OkGoHelper.getInstance().postJson(
            HostConfig.getHost() + EDIT_NEARBY_BUSINESS, map,
            EDIT_NEARBY_BUSINESS, jsonCallback
        )
    }

    //商家评论
    fun commentNearbyBusiness(
        shopId: String,
        content: String,
        grade: String,
        parentId: String,
        jsonCallback: JsonCallback<ResponseData<NearbyBusinessCommentInfo>>
    ) {
        // Has the same shape as commentMessageWall, but it is keyed by shopId and the created
        // comment is typed as NearbyBusinessCommentInfo.
        val map = HashMap<String, Any>()
        map["shopId"] = shopId
        map["content"] = content
        map["grade"] = grade
        map["parentId"] = parentId
        OkGoHelper.getInstance().postJson(
            HostConfig.getHost() + COMMENT_NEARBY_BUSINESS, map,
            COMMENT_NEARBY_BUSINESS, jsonCallback
        )
    }

    //获取商家评论列表
    fun getNearbyBusinessCommentList(
        shopId: String,
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<NearbyBusinessCommentInfo>>>
    ) {
        val map = HashMap<String, Any>()
        map["shopId"] = shopId
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + NEARBY_BUSINESS_COMMENT_LIST, map,
            NEARBY_BUSINESS_COMMENT_LIST, jsonCallback
        )
    }

    //删除商家评论
    fun deleteNearbyBusinessComment(id: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        // Deletes a shop comment by the id key in the map, matching how deleteMessageWallComment
        // names its target.
        map["id"] = id
        OkGoHelper.getInstance().delete(
            HostConfig.getHost() + NEARBY_BUSINESS_DELETE_COMMENT, map,
            NEARBY_BUSINESS_DELETE_COMMENT, jsonCallback
        )
    }

    //vr
    //获取vr详情弹窗内容
    fun getVRTip(jsonCallback: JsonCallback<ResponseData<VRPopupInfo>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + VR_TIP, map,
            VR_TIP, jsonCallback
        )
    }

    //获取vr主页广告
    fun getVRBanner(jsonCallback: JsonCallback<ResponseData<List<VrBannerInfo>>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + VR_BANNER_LIST, map,
            VR_BANNER_LIST, jsonCallback
        )
    }

    //添加vr室
    fun addVRRoom(
        name: String,
        imageUrl: String,
        phone: String,
        description: String,
        audioUrl: String,
        jsonCallback: JsonCallback<ResponseData<VRInfo>>
    ) {
        // The created room comes back as VRInfo, the same type the three VR list calls page
        // through.
        val map = HashMap<String, Any>()
        map["name"] = name
        map["description"] = description
        map["phone"] = phone
        map["imageUrl"] = imageUrl
        map["audioUrl"] = audioUrl
        // sort is fixed at 0 on every call, and callers have no parameter to set it.
        map["sort"] = 0
        OkGoHelper.getInstance().postJson(
            HostConfig.getHost() + ADD_VR_ROOM, map,
            ADD_VR_ROOM, jsonCallback
        )
    }

    //删除vr室
    fun deleteHomeVr(id: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // The room id goes into the path after DELETE_VR, while the map is empty. For example, id
        // "7" requests host + "vr/room/delete/7".
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().delete(
            HostConfig.getHost() + DELETE_VR + id, map,
            DELETE_VR, jsonCallback
        )
    }

    //获取我的vr列表
    fun getMyVRList(
        keyword: String,
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<VRInfo>>>
    ) {
        val map = HashMap<String, Any>()
        // getMyVRList and getAllVRList build identical maps and differ only in their path.
        // getPersonalVRList adds a userId key.
        map["keyword"] = keyword
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + MY_VR_LIST, map,
            MY_VR_LIST, jsonCallback
        )
    }

    //获取所有vr列表
    fun getAllVRList(
        keyword: String,
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<VRInfo>>>
    ) {
        val map = HashMap<String, Any>()
        map["keyword"] = keyword
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + ALL_VR_LIST, map,
            ALL_VR_LIST, jsonCallback
        )
    }

    //获取个人vr列表
    fun getPersonalVRList(
        userId: String,
        keyword: String,
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<VRInfo>>>
    ) {
        val map = HashMap<String, Any>()
        // userId sits in the map beside keyword and paging, not in the path.
        map["userId"] = userId
        map["keyword"] = keyword
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + PERSONAL_VR_LIST, map,
            PERSONAL_VR_LIST, jsonCallback
        )
    }

    //获取首页各种消息数量统计
    fun getHomeMessageCount(jsonCallback: JsonCallback<ResponseData<HomeMessageCountInfo>>) {
        // The counts arrive as one HomeMessageCountInfo object rather than a list.
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + GET_HOME_MESSAGE_COUNT, map,
            GET_HOME_MESSAGE_COUNT, jsonCallback
        )
    }

    //请求获取首页广告列表
    fun getHomePopupAd(jsonCallback: JsonCallback<ResponseData<List<HomeAdInfo>>>) {
        // Returns a list of HomeAdInfo from HOME_POPUP_AD. This differs from getFloatAd, which
        // returns a single FloatAdInfo from FLOAT_AD.
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + HOME_POPUP_AD, map,
            HOME_POPUP_AD, jsonCallback
        )
    }
}
