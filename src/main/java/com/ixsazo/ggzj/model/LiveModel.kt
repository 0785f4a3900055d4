package com.ixsazo.ggzj.model

import com.ixsazo.commonlib.mvp.BaseModel
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.presenter.live.HomeLiveInfo
import com.ixsazo.ggzj.utils.OkGoHelper
import java.util.HashMap

/**
 * Live room calls. As in HomeModel, each appends its path constant to HostConfig.getHost().
 */
object LiveModel : BaseModel() {
    private const val HOME_LIVE_LIST = "live/home/list"

    //首页直播列表
    fun getHomeLiveList(jsonCallback: JsonCallback<ResponseData<List<HomeLiveInfo>>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.getHost() + HOME_LIVE_LIST, map, HOME_LIVE_LIST, jsonCallback)
    }
}
