/*
 * Wraps each backend endpoint the app calls for account, card, red packet, message, sharing,
 * verification, upload and push features in one singleton, so callers only pass business values
 * and a typed callback. Every method follows the same path: it collects parameters in a HashMap,
 * JSON value or file list, and builds the URL as HostConfig.host plus an endpoint constant,
 * sometimes with an id appended. It then hands everything to the shared OkGoHelper instance,
 * passing the bare endpoint constant alongside the URL. Methods return nothing; results arrive
 * only through the JsonCallback, whose generic type names the ResponseData payload expected.
 * Nothing is cached or shared between calls.
 */
package com.ixsazo.ggzj.model

import com.ixsazo.commonlib.mvp.BaseModel
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.data.AgreementInfo
import com.ixsazo.ggzj.data.CardInfo
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.data.common.BrokerageInfo
import com.ixsazo.ggzj.data.common.MemberShareInfo
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.common.PersonalInfo
import com.ixsazo.ggzj.data.common.RealNameStatusInfo
import com.ixsazo.ggzj.data.common.RedPInfo
import com.ixsazo.ggzj.data.common.RedPacketInfo
import com.ixsazo.ggzj.data.common.RedPacketStatistics
import com.ixsazo.ggzj.data.common.ShareLinkInfo
import com.ixsazo.ggzj.data.home.OpenAdInfo
import com.ixsazo.ggzj.data.mine.MessageInfo
import com.ixsazo.ggzj.data.mine.MineInfo
import com.ixsazo.ggzj.utils.OkGoHelper
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

object CommonModel : BaseModel() {
    /**
     * Endpoint paths are relative to HostConfig.host and are joined by plain string concatenation,
     * so a leading or trailing slash here ends up in the final URL exactly as written.
     */
    private const val UPLOAD_FILE = "common/upload"
    private const val UPLOAD_PIC = "common/uploadImages"
    private const val GET_USER_INFO = "/myPage/userInfo"
    private const val MINE_PAGE_INFO = "myPage/pageInfo"
    private const val UPDATE_AVATAR = "myPage/user/avatar"
    private const val UPDATE_NICK_NAME = "myPage/user/nickname"

    /**
     * 绑定银行卡
     */
    private const val BIND_CARD = "/userCard/addCard"
    private const val GET_CARD_LIST = "/userCard/list"
    /**
     * Ends with a slash because unBindCard appends the card id directly, e.g. id "7" gives host +
     * "userCard/deleteCard/7".
     */
    private const val DELETE_CARD = "userCard/deleteCard/"

    /**
     * 红包
     */
    private const val SEND_RED_PACKET = "redPacket/send"
    /**
     * Like GET_RED_PACKET_DETAIL below, this takes the red packet id appended after the trailing
     * slash instead of sending it as a parameter.
     */
    private const val GET_RED_PACKET = "redPacket/received/"
    private const val RED_PACKET_TOTAL = "redPacket/total"
    private const val GET_RED_PACKET_LIST = "redPacket/history"
    private const val GET_RED_PACKET_DETAIL = "redPacket/info/"
    private const val GET_REDPACKET_LIST = "sysParam/redbag"

    /**
     * 消息
     */
    private const val MESSAGE_LIST = "/message/list"
    /**
     * MESSAGE_DETAIL and MESSAGE_DELETE both expect the message id concatenated onto the end of
     * the path.
     */
    private const val MESSAGE_DETAIL = "message/info/"
    private const val MESSAGE_DELETE = "message/delete/"
    private const val DELETE_ALL_MESSAGE = "message/deleteAll"

    /**
     * 协议
     */
    private const val GET_AGREEMENT = "agreement/content/"

    /**
     * 分享信息
     */
    private const val GET_SHARE_LINK = "sysParam/shareLink"
    private const val ALL_SHARE_LINK = "sysParam/allShareLink"

    /**
     * 反馈
     */
    private const val FEEDBACK = "feedback/submit"

    /**
     * 认证
     */
    private const val REAL_NAME = "realAuth/apply"
    private const val REAL_NAME_STATUS = "realAuth/status"

    /**
     * 佣金比例
     */
    private const val BROKERAGE_RATE = "brokerage/rate/"

    /**
     * 注销账号
     */
    private const val CANCEL_ACCOUNT_CODE = "authcode/destroy"
    /**
     * The verification code from getCancelAccountCode is appended here as a path segment, so
     * cancelAccount("123456") requests host + "myPage/user/destroy/123456".
     */
    private const val CANCEL_ACCOUNT = "myPage/user/destroy/"

    /**
     * 广告
     */
    private const val OPEN_AD = "advert/openAdvert"

    /**
     * 会员分享图片
     */
    private const val GET_MEMBER_SHARE_IMAGE = "drp/sharePoster"

    /**
     * 推送相关接口
     */
    private const val UPLOAD_PUSH_TOKEN = "push/huawei/registry/token"
    private const val SUBSCRIBE_PUSH_TOPICS = "push/huawei/registry/topic"

    /**
     * Subscribes to push topics by posting a JSON array body. The array keeps the order of the
     * topics list, and an empty list still sends an empty array.
     */
    fun subscribePushTopics(
        topics: List<String>,
        jsonCallback: JsonCallback<ResponseData<Any>>
    ) {
        val map = HashMap<String, Any>()
        val array = JSONArray()
        topics.forEach { array.put(it) }
        map["topics"] = array
        val url = HostConfig.host + SUBSCRIBE_PUSH_TOPICS
        // postJsonArray receives the JSONArray itself as the request body, so the topics are sent
        // as a bare array with no wrapping object.
        OkGoHelper.getInstance().postJsonArray(url, array, SUBSCRIBE_PUSH_TOPICS, jsonCallback)
    }

    /**
     * Sends the push token with a GET request under the parameter key "tk" instead of in a request
     * body.
     */
    fun uploadPushToken(pushToken: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        map["tk"] = pushToken
        val url = HostConfig.host + UPLOAD_PUSH_TOKEN
        OkGoHelper.getInstance().get(url, map, UPLOAD_PUSH_TOKEN, jsonCallback)
    }

    /*
    会员分享图
     */
    fun getMemberShareImage(jsonCallback: JsonCallback<ResponseData<MemberShareInfo>>) {
        val map = HashMap<String, Any>()
        val url = HostConfig.host + GET_MEMBER_SHARE_IMAGE
        OkGoHelper.getInstance().get(url, map, GET_MEMBER_SHARE_IMAGE, jsonCallback)
    }


    /*
    开屏广告
     */
    fun getOpenAd(jsonCallback: JsonCallback<ResponseData<OpenAdInfo>>) {
        val map = HashMap<String, Any>()
        val url = HostConfig.host + OPEN_AD
        OkGoHelper.getInstance().get(url, map, OPEN_AD, jsonCallback)
    }

    /*
       注销
     */
    fun cancelAccount(code : String , jsonCallback: JsonCallback<ResponseData<Unit>>) {
        val map = HashMap<String, Any>()
        val url = HostConfig.host + CANCEL_ACCOUNT + code
        OkGoHelper.getInstance().get(url, map, CANCEL_ACCOUNT, jsonCallback)
    }

    /*
    获取注销验证码
     */
    fun getCancelAccountCode(jsonCallback: JsonCallback<ResponseData<Unit>>) {
        val map = HashMap<String, Any>()
        val url = HostConfig.host + CANCEL_ACCOUNT_CODE
        OkGoHelper.getInstance().get(url, map, CANCEL_ACCOUNT_CODE, jsonCallback)
    }

    /*
    获取佣金比例
     */
    fun getBrokerageRate(type : String, jsonCallback: JsonCallback<ResponseData<BrokerageInfo>>) {
        val map = HashMap<String, Any>()
        val url = HostConfig.host + BROKERAGE_RATE + type
        OkGoHelper.getInstance().get(url, map, BROKERAGE_RATE, jsonCallback)
    }

    /*
    获取认证状态
     */
    fun getRealNameStatus(jsonCallback: JsonCallback<ResponseData<RealNameStatusInfo>>) {
        val map = HashMap<String, Any>()
        val url = HostConfig.host + REAL_NAME_STATUS
        OkGoHelper.getInstance().get(url, map, REAL_NAME_STATUS, jsonCallback)
    }

    /**
     * 实名认证
     */
    fun realName(
        name: String, idCard: String,
        idCardFrontPath: String,
        idCardBackPath: String,
        idCardHandFrontPath: String,
        jsonCallback: JsonCallback<ResponseData<Any>>
    ) {
        // Text fields and images are kept in separate maps: map carries the name and ID number
        // nested as one JSONObject under "realAuthJson", and fileMap carries the three images.
        val map = HashMap<String, Any>()
        val fileMap = HashMap<String, Any>()
        val json = JSONObject()
        json.put("name", name)
        json.put("number", idCard)
        map["realAuthJson"] = json
        // File(path) only wraps the path and does not check that the file exists, so an empty or
        // wrong path is not caught at this point.
        fileMap["idFront"] = File(idCardFrontPath)
        fileMap["idBack"] = File(idCardBackPath)
        fileMap["idUser"] = File(idCardHandFrontPath)
        val url = HostConfig.host + REAL_NAME
        OkGoHelper.getInstance().post(url, map, fileMap, REAL_NAME, jsonCallback)
    }


    /*
      获取分享信息
     */
    fun getAllShareLink(jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        val url = HostConfig.host + ALL_SHARE_LINK
        OkGoHelper.getInstance().get(url, map, ALL_SHARE_LINK, jsonCallback)
    }

    /*
      提交反馈
     */
    fun feedback(content: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        map["content"] = content
        val url = HostConfig.host + FEEDBACK
        // Sends the feedback text as a JSON body through postJson, while updateNickName sends its
        // single field through post.
        OkGoHelper.getInstance().postJson(url, map, FEEDBACK, jsonCallback)
    }

    /*
       获取分享信息
     */
    fun getShareLink(type: Int, jsonCallback: JsonCallback<ResponseData<ShareLinkInfo>>) {
        val map = HashMap<String, Any>()
        // The share type goes as an Int request parameter named "type" on a GET request.
        map["type"] = type
        val url = HostConfig.host + GET_SHARE_LINK
        OkGoHelper.getInstance().get(url, map, GET_SHARE_LINK, jsonCallback)
    }

    /*
   获取协议
  */
    fun getAgreement(code: String, jsonCallback: JsonCallback<ResponseData<AgreementInfo>>) {
        val map = HashMap<String, Any>()
        val url = HostConfig.host + GET_AGREEMENT + code
        OkGoHelper.getInstance().get(url, map, GET_AGREEMENT, jsonCallback)
    }

    /*
     清空消息
    */
    fun deleteAllMessage(jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        val url = HostConfig.host + DELETE_ALL_MESSAGE
        // Sends an HTTP DELETE with no id and no parameters.
        OkGoHelper.getInstance().delete(url, map, DELETE_ALL_MESSAGE, jsonCallback)
    }

    /*
  消息详情
   */
    fun getMessageDetail(id: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        // Unlike getMessageList, the message id goes into the path rather than the parameter map.
        val url = HostConfig.host + MESSAGE_DETAIL + id
        OkGoHelper.getInstance().get(url, map, MESSAGE_DETAIL, jsonCallback)
    }

    /*
删除消息
*/
    fun deleteMessage(id: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        val url = HostConfig.host + MESSAGE_DELETE + id
        OkGoHelper.getInstance().delete(url, map, MESSAGE_DELETE, jsonCallback)
    }

    /*
   获取消息列表
    */
    fun getMessageList(
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<MessageInfo>>>
    ) {
        val map = HashMap<String, Any>()
        // Paging is driven by the caller: page and pageSize are forwarded unchanged, and no bounds
        // are checked here.
        map["page"] = pageNum
        map["pageSize"] = pageSize
        val url = HostConfig.host + MESSAGE_LIST
        OkGoHelper.getInstance().get(url, map, MESSAGE_LIST, jsonCallback)
    }


    /**
     * 获取红包信息
     */
    fun getRedPacketDetail(id: String, jsonCallback: JsonCallback<ResponseData<RedPacketInfo>>) {
        val map = HashMap<String, Any>()
        val url = HostConfig.host + GET_RED_PACKET_DETAIL + id
        OkGoHelper.getInstance().get(url, map, GET_RED_PACKET_DETAIL, jsonCallback)
    }

    /**
     * 获取统计红包信息
     */
    fun getRedPacketStatistics(jsonCallback: JsonCallback<ResponseData<RedPacketStatistics>>) {
        val map = HashMap<String, Any>()
        val url = HostConfig.host + RED_PACKET_TOTAL
        OkGoHelper.getInstance().get(url, map, RED_PACKET_TOTAL, jsonCallback)
    }

    /**
     * 获取红包列表
     */
    fun getRedPacketList(
        type: Int,
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<RedPacketInfo>>>
    ) {
        val map = HashMap<String, Any>()
        // type, page and pageSize are all sent as request parameters, so fetching a different list
        // type means passing a different type value, not calling a different URL.
        map["type"] = type
        map["page"] = pageNum
        map["pageSize"] = pageSize
        val url = HostConfig.host + GET_RED_PACKET_LIST
        OkGoHelper.getInstance().get(url, map, GET_RED_PACKET_LIST, jsonCallback)
    }

    /**
     * 领取红包
     */
    fun getRedPacket(id: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Claims the packet through a GET request with the packet id appended to the path, e.g. id
        // "88" gives host + "redPacket/received/88".
        val map = HashMap<String, Any>()
        val url = HostConfig.host + GET_RED_PACKET + id
        OkGoHelper.getInstance().get(url, map, GET_RED_PACKET, jsonCallback)
    }

    /**
     * 发红包
     */
    fun sendRedPacket(
        amount: Double, code: String, receivedUserName: String, receivedNickname: String,
        description: String, title: String, jsonCallback: JsonCallback<ResponseData<RedPacketInfo>>
    ) {
        // Values are sent under the server's field names, so the receivedUserName argument goes
        // out as "receivedUserAccount". The amount stays a Double and is serialized by postJson.
        val map = HashMap<String, Any>()
        map["amount"] = amount
        map["code"] = code
        map["receivedUserAccount"] = receivedUserName
        map["receivedNickname"] = receivedNickname
        map["description"] = description
        map["title"] = title
        val url = HostConfig.host + SEND_RED_PACKET
        OkGoHelper.getInstance().postJson(url, map, SEND_RED_PACKET, jsonCallback)
    }

    /**
     * 解绑银行卡
     */
    fun unBindCard(id: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        val url = HostConfig.host + DELETE_CARD + id
        // Uses DELETE with the card id in the path and an empty parameter map.
        OkGoHelper.getInstance().delete(url, map, DELETE_CARD, jsonCallback)
    }

    /**
     * 获取卡片列表
     */
    fun getCartList(jsonCallback: JsonCallback<ResponseData<List<CardInfo>>>) {
        val map = HashMap<String, Any>()
        val url = HostConfig.host + GET_CARD_LIST
        OkGoHelper.getInstance().get(url, map, GET_CARD_LIST, jsonCallback)
    }

    /**
     * 绑定银行卡
     */
    fun bindCard(
        accountId: String, account: String, name: String,
        realName: String, type: String, jsonCallback: JsonCallback<ResponseData<Any>>
    ) {
        val map = HashMap<String, Any>()
        // All five card fields travel in one JSON body. HashMap does not keep insertion order, so
        // the order of these puts does not fix the order of the JSON keys.
        map["account"] = account
        map["accountId"] = accountId
        map["name"] = name
        map["realName"] = realName
        map["type"] = type
        val url = HostConfig.host + BIND_CARD
        OkGoHelper.getInstance().postJson(url, map, BIND_CARD, jsonCallback)
    }

    /**
     * 更新头像
     */
    fun updateAvatar(filePath: String, jsonCallback: JsonCallback<ResponseData<String>>) {
        // Wraps the single path in a one-element list stored under "file". In this call the file
        // map is the third argument to uploadFiles and the empty pathMap is the second, which is
        // the reverse of how uploadPic and uploadFile pass a parameter map and a bare List<File>.
        val list = listOf(File(filePath))
        val map = HashMap<String, Any>()
        map["file"] = list
        val pathMap = HashMap<String, Any>()
        val url = HostConfig.host + UPDATE_AVATAR
        OkGoHelper.getInstance().uploadFiles(url, pathMap, map, UPDATE_AVATAR, jsonCallback)
    }

    /**
     * 修改昵称
     */
    fun updateNickName(nickname: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        // Uses post with a plain map instead of postJson, unlike the other single-field write in
        // feedback.
        map["nickname"] = nickname
        val url = HostConfig.host + UPDATE_NICK_NAME
        OkGoHelper.getInstance().post(url, map, UPDATE_NICK_NAME, jsonCallback)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(jsonCallback: JsonCallback<ResponseData<PersonalInfo>>) {
        val map = HashMap<String, Any>()
        val url = HostConfig.host + GET_USER_INFO
        OkGoHelper.getInstance().get(url, map, GET_USER_INFO, jsonCallback)
    }

    /**
     * 获取我的页面数据
     */
    fun getMinePageData(jsonCallback: JsonCallback<ResponseData<MineInfo>>) {
        val map = HashMap<String, Any>()
        val url = HostConfig.host + MINE_PAGE_INFO
        OkGoHelper.getInstance().get(url, map, MINE_PAGE_INFO, jsonCallback)
    }


    /**
     * 上传单张/多张 图片
     */
    fun uploadPic(
        flag: String,
        dirType: String,
        filePaths: List<String>,
        jsonCallback: JsonCallback<ResponseData<List<String>>>
    ) {
        // Blank paths are dropped before files are built, e.g. ["a.jpg", "", "b.jpg"] becomes two
        // Files. If every path is empty, the upload still runs with an empty list.
        val list = filePaths.filter { it.isNotEmpty() }.map { File(it) }
        val map = HashMap<String, Any>()
        // Only dirType is sent as a form parameter; uploadFile also sends fileType.
        map["dirType"] = dirType
        val url = HostConfig.host + UPLOAD_PIC
        OkGoHelper.getInstance().uploadFiles(url, map, list, UPLOAD_PIC, jsonCallback)
    }

    /**
     * 上传文件
     */
    fun uploadFile(
        dirType: String,
        fileType: String,
        filePaths: List<String>,
        jsonCallback: JsonCallback<ResponseData<List<String>>>
    ) {
        // Filters and maps paths the same way as uploadPic, but posts to UPLOAD_FILE and adds
        // fileType next to dirType.
        val list = filePaths.filter { it.isNotEmpty() }.map { File(it) }
        val map = HashMap<String, Any>()
        map["dirType"] = dirType
        map["fileType"] = fileType
        val url = HostConfig.host + UPLOAD_FILE
        OkGoHelper.getInstance().uploadFiles(url, map, list, UPLOAD_FILE, jsonCallback)
    }


    /*
   获取红包列表
    */
    fun getRedPacketList2(jsonCallback: JsonCallback<ResponseData<List<RedPInfo>>>) {
        // Reads the red packet system parameter list from GET_REDPACKET_LIST with a GET request,
        // sending one fixed string under the "password" key. The result decodes to a plain list of
        // RedPInfo rather than the paged RedPacketInfo list returned by getRedPacketList.
        val map = HashMap<String, Any>()
        map["password"] = "YOUR_REDBAG_LIST_PASSWORD"
        val url = HostConfig.host + GET_REDPACKET_LIST
        OkGoHelper.getInstance().get(url, map, GET_REDPACKET_LIST, jsonCallback)
    }

}
