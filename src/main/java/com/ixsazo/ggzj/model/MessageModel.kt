/*
 * Builds the requests behind the information (supply and demand) screens. The three lookup lists
 * take no arguments and pass a new empty HashMap inline. getMessageList and publishMessage fill a
 * map with fixed keys. Reading uses GET and publishing uses POST. getMessageDetail is the one call
 * that carries its argument in the URL path instead of the map.
 */
package com.ixsazo.ggzj.model

import com.ixsazo.commonlib.mvp.BaseModel
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.message.GgzjMessageInfo
import com.ixsazo.ggzj.data.message.MessageChannelWrapper
import com.ixsazo.ggzj.data.message.MessageTabInfo
import com.ixsazo.ggzj.data.message.MessageTypeInfo
import com.ixsazo.ggzj.utils.OkGoHelper
import java.util.HashMap

/**
 * 信息（供需）calls. As in HomeModel, each appends its path constant to HostConfig.getHost().
 */
object MessageModel : BaseModel() {
    /**
     * MESSAGE_DETAIL ends with a slash because getMessageDetail appends the id directly after it.
     */
    private const val NAVIGATE_TAB_LIST = "info/navigate/list"
    private const val MESSAGE_TYPE_LIST = "info/type/list"
    private const val MESSAGE_CHANNEL_LIST = "info/channel/list"
    private const val MESSAGE_LIST = "info/list"
    private const val MESSAGE_DETAIL = "info/detail/"
    private const val PUBLISH_MESSAGE = "info/publish"

    //信息导航栏
    fun getNavigateTabList(jsonCallback: JsonCallback<ResponseData<MutableList<MessageTabInfo>>>) {
        // The empty map is created inline since there is nothing to send.
        OkGoHelper.getInstance().get(HostConfig.getHost() + NAVIGATE_TAB_LIST, HashMap<String, Any>(), NAVIGATE_TAB_LIST, jsonCallback)
    }

    //信息类型
    fun getMessageTypeList(jsonCallback: JsonCallback<ResponseData<MutableList<MessageTypeInfo>>>) {
        OkGoHelper.getInstance().get(HostConfig.getHost() + MESSAGE_TYPE_LIST, HashMap<String, Any>(), MESSAGE_TYPE_LIST, jsonCallback)
    }

    //信息频道（全部类型）
    fun getMessageChannelList(jsonCallback: JsonCallback<ResponseData<MessageChannelWrapper>>) {
        OkGoHelper.getInstance().get(HostConfig.getHost() + MESSAGE_CHANNEL_LIST, HashMap<String, Any>(), MESSAGE_CHANNEL_LIST, jsonCallback)
    }

    //信息列表：某频道（"0" 推荐为全部）、某用户的发布或搜索的结果
    fun getMessageList(
        typeId: String,
        search: String,
        userName: String,
        pageNum: Int,
        pageSize: Int,
        jsonCallback: JsonCallback<ResponseData<PageInfo<GgzjMessageInfo>>>
    ) {
        // All five keys are always put, and pageNum goes under the key page. For example, typeId
        // "3", search "steel", pageNum 2 and pageSize 10 send {typeId=3, search=steel, userName=…,
        // page=2, pageSize=10}.
        val map = HashMap<String, Any>()
        map["typeId"] = typeId
        map["search"] = search
        map["userName"] = userName
        map["page"] = pageNum
        map["pageSize"] = pageSize
        OkGoHelper.getInstance().get(HostConfig.getHost() + MESSAGE_LIST, map, MESSAGE_LIST, jsonCallback)
    }

    //信息详情
    fun getMessageDetail(id: String, jsonCallback: JsonCallback<ResponseData<GgzjMessageInfo>>) {
        // The id becomes part of the path: id "42" yields host + "info/detail/42". The third
        // argument stays the bare "info/detail/" for every id.
        OkGoHelper.getInstance().get(HostConfig.getHost() + MESSAGE_DETAIL + id, HashMap<String, Any>(), MESSAGE_DETAIL, jsonCallback)
    }

    //发布信息
    fun publishMessage(typeId: String, title: String, content: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // Posts the three fields as given.
        val map = HashMap<String, Any>()
        map["typeId"] = typeId
        map["title"] = title
        map["content"] = content
        OkGoHelper.getInstance().post(HostConfig.getHost() + PUBLISH_MESSAGE, map, PUBLISH_MESSAGE, jsonCallback)
    }
}
