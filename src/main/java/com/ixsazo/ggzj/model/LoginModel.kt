/*
 * Builds the request parameters for each account endpoint and hands the request to OkGoHelper, so
 * callers pass only field values and a JsonCallback that receives the parsed ResponseData. Each
 * URL is HostConfig.getHost() joined with a path constant. The same constant is passed as the
 * request tag, which lets cancelLogin target login requests alone. Passwords go through
 * MD5Util.getMD5Str here, so callers pass the raw text. Only getAuthCode is sent as a GET; the
 * others post JSON bodies.
 */
package com.ixsazo.ggzj.model

import com.ixsazo.commonlib.mvp.BaseModel
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.MD5Util
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.data.UserInfo
import com.ixsazo.ggzj.utils.OkGoHelper

object LoginModel : BaseModel() {
    /** 登录 */
    private const val LOGIN_URL = "login"
    /** 获取验证码 */
    private const val AUTH_CODE_URL = "authcode"
    /** 第三方登录 */
    private const val THIRD_PART_LOGIN_URL = "wx/login"
    /** 注册 */
    private const val REGISTER_URL = "registry"
    /** 找回密码 */
    private const val FORGET_PASSWORD_URL = "retrievePwd"
    /** 绑定手机号码微信登录 */
    private const val BIND_WX = "wx/bind"

    /**
     * type defaults to 0 when omitted. The reply carries no data, so the callback is typed to
     * ResponseData<Unit>.
     */
    fun getAuthCode(type: Int = 0, phone: String, jsonCallback: JsonCallback<ResponseData<Unit>>) {
        val params = HashMap<String, Any>()
        params["type"] = type
        params["phone"] = phone
        OkGoHelper.getInstance().get(HostConfig.getHost() + AUTH_CODE_URL, params, AUTH_CODE_URL, jsonCallback)
    }

    /**
     * 注册
     */
    fun register(phone: String, password: String, code: String, jsonCallback: JsonCallback<ResponseData<UserInfo>>) {
        val params = HashMap<String, Any>()
        params["code"] = code
        params["password"] = MD5Util.getMD5Str(password)
        params["phone"] = phone
        OkGoHelper.getInstance().postJson(HostConfig.getHost() + REGISTER_URL, params, REGISTER_URL, jsonCallback)
    }

    fun bindWx(code: String, phone: String, wxOpenId: String, wxUnionId: String, wxAvatar: String, wxNickname: String, jsonCallback: JsonCallback<ResponseData<UserInfo>>) {
        val params = HashMap<String, Any>()
        params["code"] = code
        params["phone"] = phone
        params["wxOpenId"] = wxOpenId
        params["wxUnionId"] = wxUnionId
        params["wxAvatar"] = wxAvatar
        params["wxNickname"] = wxNickname
        OkGoHelper.getInstance().postJson(HostConfig.getHost() + BIND_WX, params, BIND_WX, jsonCallback)
    }

    /**
     *  登录
     */
    fun login(loginType: Int, phone: String, code: String = "", password: String = "", opToken: String = "", token: String = "",
              operator: String = "", jsonCallback: JsonCallback<ResponseData<UserInfo>>) {
        // Every key is always sent, with unused ones carrying their empty-string defaults.
        val params = HashMap<String, Any>()
        params["loginType"] = loginType
        params["phone"] = phone
        params["code"] = code
        // An empty password is sent as "" rather than hashed, so code- or token-based logins still
        // send the field. For example, password = "" sends "", while "abc" sends the
        // MD5Util.getMD5Str result.
        params["password"] = if (password.isNotEmpty()) MD5Util.getMD5Str(password) else password
        params["mtOpToken"] = opToken
        params["mtToken"] = token
        params["mtOperator"] = operator
        // The phone number goes out twice, under phone and under username.
        params["username"] = phone
        OkGoHelper.getInstance().postJson(HostConfig.getHost() + LOGIN_URL, params, LOGIN_URL, jsonCallback)
    }

    /**
     * 第三方登录
     */
    fun thirdPartLogin(thirdPartId: String, openId: String, wxAvatar: String, wxNickname: String, jsonCallback: JsonCallback<ResponseData<UserInfo>>) {
        val params = HashMap<String, Any>()
        // thirdPartId is sent under the wxUnionId key, so the parameter name differs from the wire
        // name.
        params["wxUnionId"] = thirdPartId
        params["wxOpenId"] = openId
        params["wxAvatar"] = wxAvatar
        params["wxNickname"] = wxNickname
        OkGoHelper.getInstance().postJson(HostConfig.getHost() + THIRD_PART_LOGIN_URL, params, THIRD_PART_LOGIN_URL, jsonCallback)
    }

    /**
     *  重置密码
     */
    fun forgetPassword(code: String, password: String, phone: String, jsonCallback: JsonCallback<ResponseData<Unit>>) {
        val params = HashMap<String, Any>()
        params["code"] = code
        params["password"] = MD5Util.getMD5Str(password)
        params["phone"] = phone
        OkGoHelper.getInstance().postJson(HostConfig.getHost() + FORGET_PASSWORD_URL, params, FORGET_PASSWORD_URL, jsonCallback)
    }

    /**
     * 取消登录
     */
    fun cancelLogin() {
        // Only the login path is named as the tag here; auth code, register, bind and reset
        // requests carry their own tags.
        OkGoHelper.getInstance().cancelTag(LOGIN_URL)
    }
}
