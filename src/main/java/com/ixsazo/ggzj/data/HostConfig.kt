package com.ixsazo.ggzj.data

import com.ixsazo.ggzj.manager.UserManager
import java.net.URLEncoder

object HostConfig {
    private val HOST_DEBUG = System.getProperty("ggzj.host") ?: "http://192.168.1.115/dev-api/mobile/"

    private val HOST_TEST = System.getProperty("ggzj.host") ?: "http://203.0.113.10/prod-api/mobile/"
    /**
     * Default for currentHost, so the app targets production until switchDebug or switchTest is
     * called. While the setting ggzj.host is given, every host here is that setting.
     */
    private val HOST_PRODUCT = System.getProperty("ggzj.host") ?: "https://shop-host.example/prod-api/mobile/"

    /**
     * 当前url
     */
    private var currentHost: String = HOST_PRODUCT

    //正式地址
    fun switchProduct() {
        currentHost = HOST_PRODUCT
    }

    // 测试地址
    fun switchDebug() {
        currentHost = HOST_DEBUG
    }

    //预发地址
    fun switchTest() {
        currentHost = HOST_TEST
    }

    //vr编辑
    fun getVrEditUrl(index: Int, id: String = "") = "https://www.shop-host.example/vr/pages/edit/index?token=${UserManager.getUserToken()}&index=${index}&id=${id}"

    //vr 分享
    fun getVrShareUrl(userId: String, id: String = "") = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WX_APP_ID&redirect_uri=${URLEncoder.encode("${getVrShowUrl(userId, id)}", "utf-8")}&response_type=code&scope=snsapi_userinfo&state=STATE#wechat_redirect"

    /**
     * Used as the share link's redirect_uri, where it is URL-encoded so its own ? and & stay
     * inside that single parameter.
     */
    fun getVrShowUrl(userId: String, id: String = "") = "https://www.shop-host.example/vr/pages/show/index?userId=${userId}&id=${id}"

    fun getNearbyBusinessShareUrl(shopId: String) = "https://shop-host.example/vr/pages/near/storeInfo?storeId=$shopId"

    fun getHost() = currentHost

    @get:JvmName("host")
    val host get() = currentHost

    fun getCurrentHost() = currentHost
}
