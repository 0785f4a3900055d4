/*
 * Wraps the live-room endpoints as methods on one stateless object. Each method copies its
 * arguments into a fresh HashMap under fixed key names. It then hands OkGoHelper the full URL,
 * that map, the bare path constant and the caller's JsonCallback. Every method named get… issues a
 * GET, and all the others issue a POST, so reads and state changes stay split by verb. Nothing is
 * remembered between calls: room methods need groupId passed each time, and results reach the
 * caller only through the callback it supplied.
 */
package com.ixsazo.ggzj.model

import com.ixsazo.commonlib.mvp.BaseModel
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.live.LiveAudienceInfo
import com.ixsazo.ggzj.data.live.LiveCoinInfo
import com.ixsazo.ggzj.data.live.LiveGiftInfo
import com.ixsazo.ggzj.data.live.LiveGiftRecordInfo
import com.ixsazo.ggzj.data.live.LiveGoodInfo
import com.ixsazo.ggzj.data.live.LiveGroupInfo
import com.ixsazo.ggzj.data.live.LiveHotInfoWrapper
import com.ixsazo.ggzj.data.live.LiveRoomInfo
import com.ixsazo.ggzj.data.live.LiveRoomMsgList
import com.ixsazo.ggzj.presenter.good.PayInfo
import com.ixsazo.ggzj.presenter.live.HomeLiveInfo
import com.ixsazo.ggzj.utils.OkGoHelper
import java.util.HashMap

/**
 * Live room calls. As in HomeModel, each appends its path constant to HostConfig.getHost().
 */
object LiveModel : BaseModel() {
    /**
     * Each constant is used twice per call: appended to the host for the URL, and passed alone as
     * OkGoHelper's third argument. Editing a value changes both at once.
     */
    private const val HOME_LIVE_LIST = "live/home/list"
    private const val LIVE_LIKE = "livePlay/like"
    private const val LIVE_GOODS = "livePlay/goods"
    private const val LIVE_INTO = "livePlay/into"
    private const val LIVE_GIFT_SEND = "livePlay/gift/send"
    private const val LIVE_GIFT_LIST = "livePlay/gift/list"
    private const val LIVE_COIN_LIST = "livePlay/coin/list"
    private const val LIVE_COIN_BALANCE = "livePlay/coin/balance"
    private const val LIVE_FOCUS = "livePlay/focus"
    private const val LIVE_EXIT = "livePlay/exit"
    private const val LIVE_STATISTICS = "livePlay/statistics"
    private const val LIVE_HOT_LIST = "livePlay/hot/list"
    private const val LIVE_CLOSE = "livePlay/close"
    private const val LIVE_EXPLAIN = "livePlay/explain"
    private const val LIVE_CANCELEXPLAIN = "livePlay/cancelExplain"
    private const val LIVE_USER_LIST = "livePlay/userList"
    private const val LIVE_GIFT_RECORD = "livePlay/gift/record"
    private const val LIVE_COIN_RECHARGE = "livePlay/coin/recharge"
    private const val LIVE_HOT_PAY = "livePlay/hot/pay"
    private const val LIVE_MY_GOODS = "livePlay/myGoods"
    private const val LIVE_CREATE = "livePlay/create"
    private const val LIVE_ROOM_MSG_SEND = "livePlay/room/msg/send"
    private const val LIVE_ROOM_MSG_LIST = "livePlay/room/msg/list"
    private const val LIVE_ROOM_CUSTOM = "livePlay/room/custom"

    //首页直播列表
    fun getHomeLiveList(jsonCallback: JsonCallback<ResponseData<List<HomeLiveInfo>>>) {
        // The map stays empty because the home list takes no parameters, but it is still passed so
        // every call has the same OkGoHelper signature.
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.getHost() + HOME_LIVE_LIST, map, HOME_LIVE_LIST, jsonCallback)
    }

    /**
     * num goes in as an Int beside groupId. For example, groupId "g1" with num 3 posts
     * {groupId=g1, num=3} to livePlay/like.
     */
    fun liveLike(groupId: String, num: Int, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        map["groupId"] = groupId
        map["num"] = num
        OkGoHelper.getInstance().post(HostConfig.getHost() + LIVE_LIKE, map, LIVE_LIKE, jsonCallback)
    }

    /**
     * The reply is a PageInfo, yet only groupId is sent. No page or size key is put here, unlike
     * getLiveUserList.
     */
    fun getLiveBindGood(groupId: String, jsonCallback: JsonCallback<ResponseData<PageInfo<LiveGoodInfo>>>) {
        val map = HashMap<String, Any>()
        map["groupId"] = groupId
        OkGoHelper.getInstance().get(HostConfig.getHost() + LIVE_GOODS, map, LIVE_GOODS, jsonCallback)
    }

    /**
     * Sends the same single groupId key as audienceExitLive; the two calls differ only in path
     * (livePlay/into versus livePlay/exit).
     */
    fun intoLiveRoom(groupId: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        map["groupId"] = groupId
        OkGoHelper.getInstance().post(HostConfig.getHost() + LIVE_INTO, map, LIVE_INTO, jsonCallback)
    }

    /**
     * Both ids are sent as strings; giftId is expected to come from the list returned by
     * getLiveGiftList.
     */
    fun sendGift(groupId: String, giftId: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        map["groupId"] = groupId
        map["giftId"] = giftId
        OkGoHelper.getInstance().post(HostConfig.getHost() + LIVE_GIFT_SEND, map, LIVE_GIFT_SEND, jsonCallback)
    }

    /**
     * No parameters; the gift catalogue is requested with an empty map.
     */
    fun getLiveGiftList(jsonCallback: JsonCallback<ResponseData<List<LiveGiftInfo>>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.getHost() + LIVE_GIFT_LIST, map, LIVE_GIFT_LIST, jsonCallback)
    }

    /**
     * No parameters; each LiveCoinInfo in the reply carries an id that coinRecharge later sends as
     * coinId.
     */
    fun getCoinPriceList(jsonCallback: JsonCallback<ResponseData<List<LiveCoinInfo>>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.getHost() + LIVE_COIN_LIST, map, LIVE_COIN_LIST, jsonCallback)
    }

    /**
     * The balance arrives as a bare Int inside ResponseData, with no wrapper object.
     */
    fun getMyCoinBalance(jsonCallback: JsonCallback<ResponseData<Int>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.getHost() + LIVE_COIN_BALANCE, map, LIVE_COIN_BALANCE, jsonCallback)
    }

    /**
     * Keyed by pushId, not groupId, unlike the other room calls, so callers must pass that id
     * here.
     */
    fun shortVideoFocus(pushId: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        map["pushId"] = pushId
        OkGoHelper.getInstance().post(HostConfig.getHost() + LIVE_FOCUS, map, LIVE_FOCUS, jsonCallback)
    }

    fun audienceExitLive(groupId: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        map["groupId"] = groupId
        OkGoHelper.getInstance().post(HostConfig.getHost() + LIVE_EXIT, map, LIVE_EXIT, jsonCallback)
    }

    /**
     * Room figures come back as one LiveGroupInfo for the given groupId.
     */
    fun getLiveStatisticsData(groupId: String, jsonCallback: JsonCallback<ResponseData<LiveGroupInfo>>) {
        val map = HashMap<String, Any>()
        map["groupId"] = groupId
        OkGoHelper.getInstance().get(HostConfig.getHost() + LIVE_STATISTICS, map, LIVE_STATISTICS, jsonCallback)
    }

    /**
     * The reply is wrapped in LiveHotInfoWrapper rather than a plain list. Its entries supply the
     * hotId that payLiveHot posts.
     */
    fun getLiveHotInfoList(jsonCallback: JsonCallback<ResponseData<LiveHotInfoWrapper>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.getHost() + LIVE_HOT_LIST, map, LIVE_HOT_LIST, jsonCallback)
    }

    /**
     * Posts only groupId to livePlay/close; any follow-up such as refreshing statistics is left to
     * the caller.
     */
    fun closeLive(groupId: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        map["groupId"] = groupId
        OkGoHelper.getInstance().post(HostConfig.getHost() + LIVE_CLOSE, map, LIVE_CLOSE, jsonCallback)
    }

    /**
     * explain and cancelExplain build identical maps {groupId, goodId} and differ only in path. A
     * caller toggling a good must choose the method, not a flag.
     */
    fun explain(groupId: String, goodId: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        map["groupId"] = groupId
        map["goodId"] = goodId
        OkGoHelper.getInstance().post(HostConfig.getHost() + LIVE_EXPLAIN, map, LIVE_EXPLAIN, jsonCallback)
    }

    /**
     * Same two keys as explain; sending a goodId here for a good that was never explained is not
     * checked on this side.
     */
    fun cancelExplain(groupId: String, goodId: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        val map = HashMap<String, Any>()
        map["groupId"] = groupId
        map["goodId"] = goodId
        OkGoHelper.getInstance().post(HostConfig.getHost() + LIVE_CANCELEXPLAIN, map, LIVE_CANCELEXPLAIN, jsonCallback)
    }

    //直播间观众列表
    fun getLiveUserList(groupId: String, page: Int, size: Int, jsonCallback: JsonCallback<ResponseData<PageInfo<LiveAudienceInfo>>>) {
        // Paging keys here are page and size, while MessageModel.getMessageList uses page and
        // pageSize, so key names are fixed per endpoint. For example, page 2 with size 20 sends
        // {groupId, page=2, size=20} as query values.
        val map = HashMap<String, Any>()
        map["groupId"] = groupId
        map["page"] = page
        map["size"] = size
        OkGoHelper.getInstance().get(HostConfig.getHost() + LIVE_USER_LIST, map, LIVE_USER_LIST, jsonCallback)
    }

    //直播间礼物记录
    fun getGiftRecord(groupId: String, jsonCallback: JsonCallback<ResponseData<PageInfo<LiveGiftRecordInfo>>>) {
        // Only groupId is sent; there are no paging keys although the reply is a PageInfo.
        val map = HashMap<String, Any>()
        map["groupId"] = groupId
        OkGoHelper.getInstance().get(HostConfig.getHost() + LIVE_GIFT_RECORD, map, LIVE_GIFT_RECORD, jsonCallback)
    }

    //充值广告币：下单后按 payType 支付
    fun coinRecharge(coinId: String, payType: String, jsonCallback: JsonCallback<ResponseData<PayInfo>>) {
        // Returns a PayInfo rather than a plain result; payType is forwarded unchanged for the
        // caller's chosen payment channel.
        val map = HashMap<String, Any>()
        map["coinId"] = coinId
        map["payType"] = payType
        OkGoHelper.getInstance().post(HostConfig.getHost() + LIVE_COIN_RECHARGE, map, LIVE_COIN_RECHARGE, jsonCallback)
    }

    //用广告币购买直播加热
    fun payLiveHot(hotId: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Posts only hotId; the purchase is made against the coin balance that getMyCoinBalance
        // reports.
        val map = HashMap<String, Any>()
        map["hotId"] = hotId
        OkGoHelper.getInstance().post(HostConfig.getHost() + LIVE_HOT_PAY, map, LIVE_HOT_PAY, jsonCallback)
    }

    //可绑定到直播间的商品（我的店铺商品）
    fun getMyLiveGoods(jsonCallback: JsonCallback<ResponseData<PageInfo<LiveGoodInfo>>>) {
        // No parameters. The reply type matches getLiveBindGood, so the same LiveGoodInfo items
        // can feed the goodIds string of createLiveRoom.
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.getHost() + LIVE_MY_GOODS, map, LIVE_MY_GOODS, jsonCallback)
    }

    //开播：创建直播间，goodIds 逗号分隔
    fun createLiveRoom(title: String, coverUrl: String, goodIds: String, jsonCallback: JsonCallback<ResponseData<LiveRoomInfo>>) {
        // Ids are joined by the caller before this call; for example, goods 12 and 34 are sent as
        // "12,34".
        val map = HashMap<String, Any>()
        map["title"] = title
        // The coverUrl parameter is sent under the key imageUrl, so renaming either side alone
        // changes the request body.
        map["imageUrl"] = coverUrl
        map["goodIds"] = goodIds
        OkGoHelper.getInstance().post(HostConfig.getHost() + LIVE_CREATE, map, LIVE_CREATE, jsonCallback)
    }

    //直播间消息：cmd 为空是文本消息
    fun sendRoomMsg(groupId: String, cmd: String, msg: String, userName: String, userAvatar: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Every one of the five keys is put on each call, even when a string is empty, so the body
        // always carries the same key set.
        val map = HashMap<String, Any>()
        map["groupId"] = groupId
        map["cmd"] = cmd
        map["msg"] = msg
        map["userName"] = userName
        map["userAvatar"] = userAvatar
        OkGoHelper.getInstance().post(HostConfig.getHost() + LIVE_ROOM_MSG_SEND, map, LIVE_ROOM_MSG_SEND, jsonCallback)
    }

    //拉取 after 之后的直播间消息和直播间状态
    fun getRoomMsgList(groupId: String, after: Long, jsonCallback: JsonCallback<ResponseData<LiveRoomMsgList>>) {
        // after stays a Long in the map, so values above the Int range are sent without narrowing.
        val map = HashMap<String, Any>()
        map["groupId"] = groupId
        map["after"] = after
        OkGoHelper.getInstance().get(HostConfig.getHost() + LIVE_ROOM_MSG_LIST, map, LIVE_ROOM_MSG_LIST, jsonCallback)
    }

    //直播间自定义字段（如点赞数 praise）
    fun setRoomCustomInfo(groupId: String, op: String, key: String, value: Any, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // value is typed Any and stored in the HashMap<String, Any> unchanged, so a number such as
        // a praise count and a string can both be sent. How it is encoded is left to OkGoHelper.
        val map = HashMap<String, Any>()
        map["groupId"] = groupId
        map["op"] = op
        map["key"] = key
        map["value"] = value
        OkGoHelper.getInstance().post(HostConfig.getHost() + LIVE_ROOM_CUSTOM, map, LIVE_ROOM_CUSTOM, jsonCallback)
    }
}
