/*
 * Sends the follow request: addAttention posts type and id to user/attention/add, and the reply
 * goes back only through the caller's callback.
 */
package com.ixsazo.ggzj.model

import com.ixsazo.commonlib.mvp.BaseModel
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.utils.OkGoHelper
import java.util.HashMap

/**
 * User calls. As in HomeModel, each appends its path constant to HostConfig.getHost().
 */
object UserModel : BaseModel() {
    private const val ADD_ATTENTION = "user/attention/add"

    //关注：type 2 关注用户
    fun addAttention(type: Int, id: String, jsonCallback: JsonCallback<ResponseData<Any>>) {
        // type is put as an Int and id as a String. For example, type 2 with a user's id follows
        // that user.
        val map = HashMap<String, Any>()
        map["type"] = type
        map["id"] = id
        OkGoHelper.getInstance().post(HostConfig.getHost() + ADD_ATTENTION, map, ADD_ATTENTION, jsonCallback)
    }
}
