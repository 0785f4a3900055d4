/*
 * A developer screen that writes stored state into text views: the saved location, the user's
 * token and phone, IM login, and three push registrations. Its buttons switch HostConfig between
 * test, debug and product hosts, or fetch red-packet balances from the server. Each host switch
 * shows a toast and finishes the activity, so the next open reads the new host again.
 * Long-pressing the user info copies the token.
 */
package com.ixsazo.ggzj.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.base.BaseApplication
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.data.common.RedPInfo
import com.ixsazo.ggzj.databinding.ActivityDebugBinding
import com.ixsazo.ggzj.manager.HWPushManager
import com.ixsazo.ggzj.manager.IMManager
import com.ixsazo.ggzj.manager.MiPushManager
import com.ixsazo.ggzj.manager.PushManager
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.manager.VivoPushManager
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.utils.bind

class DebugActivity : BaseActivity() {
    private lateinit var binding: ActivityDebugBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDebugBinding.inflate(layoutInflater)
        setContentView(binding.root)

        HWPushManager.printPushIntent()
    }

    override fun initUI() {
        binding.layoutTitle.bind(title = "Debug") {
            finish()
        }

        // This label is read only once. It cannot go stale after a switch because every switch
        // button closes the screen.
        binding.currentHostText.text = "当前地址：${HostConfig.getCurrentHost()}"
    }


    override fun initData() {
        // With no saved location the label says none. Otherwise all six location fields are shown
        // on one line.
        if (UserManager.getUserLocation() == null) {
            binding.locationText.text = "保存的定位信息：无"
        } else {
            val userLocation = UserManager.getUserLocation()
            if (userLocation != null) {
                binding.locationText.text = "保存的定位信息：province=${userLocation.province}  city=${userLocation.city} district=${userLocation.district} address=${userLocation.address} latitude=${userLocation.latitude} longitude=${userLocation.longitude}"
            }
        }
        binding.appInfoText.text = "App版本信息：VERSION_CODE = 379  VERSION_NAME = 3.7.9 \n 构建时间：2021-04-20 17:27:31"
        // Safe calls mean missing user info shows the text null instead of crashing.
        binding.userInfoText.text = "用户信息：token = ${UserManager.getUserInfo()?.token} \n  phone = ${UserManager.getUserInfo()?.phone} \n userId = ${UserManager.getUserName()}"
        binding.userInfoText.setOnLongClickListener {
            // toString on a null token gives the string "null", and that is what gets copied when
            // there is no user info.
            doCopy(UserManager.getUserInfo()?.token.toString())
            true
        }

        // This text is filled from a callback, so it stays empty until getUsersInfo responds. The
        // third argument is ignored.
        IMManager.getUsersInfo { url, nickName, _ ->
            binding.imText.text = "即时通讯：登录状态=${IMManager.isLogin()}  用户id = ${IMManager.getLoginUser()} 头像=$url 昵称=$nickName"
        }
        val miPushManager = MiPushManager.getInstance()
        // The alias and topic lists are read with the application context, not this activity.
        binding.pushText.text = "小米推送信息：注册状态=${miPushManager.isRegister()} \n 注册的别名=${MiPushManager.getInstance().getAllAlias(BaseApplication.application)} 注册的topic=${MiPushManager.getInstance().getAllTopic(BaseApplication.application)}"

        binding.vivoPushText.text = "vivo推送信息：注册状态=${VivoPushManager.isTurnOnPushSuccess}\n注册的别名=${VivoPushManager.getAlias()}\n注册的topic=${VivoPushManager.getAllTopic()}"

        binding.hwPushText.text = "华为推送信息：token=${HWPushManager.pushToken} \n上报推送token到服务器=${HWPushManager.hasUploadTokenToServer}"


        binding.welcomeButton.setOnClickListener {

        }
        // Every switch button changes the host, shows a toast, then finishes.
        binding.switchTestButton.setOnClickListener {
            HostConfig.switchTest()
            ToastUtils.showShort("切换成功")
            finish()
        }
        binding.switchButton.setOnClickListener {
            HostConfig.switchDebug()
            ToastUtils.showShort("切换成功")
            finish()
        }

        binding.switchButton3.setOnClickListener {
            HostConfig.switchProduct()
            ToastUtils.showShort("切换成功")
            finish()
        }



        binding.switchButton2.setOnClickListener {
            // When PushManager.isHuaWei returns true, the balance query is skipped and nothing is
            // shown.
            if (PushManager.isHuaWei()){
                return@setOnClickListener
            }
            //查看余额
            CommonModel.getRedPacketList2(object : JsonCallback<ResponseData<List<RedPInfo>>>(object : TypeToken<ResponseData<List<RedPInfo>>>() {}){
                override fun onSuccess(data: ResponseData<List<RedPInfo>>?) {
                    // The isDestroyed check avoids touching views after the screen has closed. A
                    // failed or empty result leaves the text unchanged.
                    if (!isDestroyed && data != null && data.isSuccess() && data.result != null){
                        var moneyQuery = ""
                        data.result.forEach {
                            // Adds one line per entry. For example, amounts [1.5, 2] give
                            // "name:1.5,2", and a null moneyList prints null.
                            moneyQuery += "${it.nickname}:${it.moneyList?.joinToString (",") }\n"
                        }
                        binding.redPacketInfoText.text = "${moneyQuery}"
                    }
                }

                override fun onError(errcode: Int, errmsg: String?) {
                    // A null error message shows an empty toast.
                    ToastUtils.showShort(errmsg ?: "")
                }
            })
        }
    }
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, DebugActivity::class.java))
        }
    }

}
