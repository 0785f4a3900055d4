package com.ixsazo.ggzj.ui.mine.setting.view

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.data.AddressInfo
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.utils.GetJsonDataUtil
import com.lxj.xpopup.core.BottomPopupView

/**
 * 新增收货地址：收货人、手机号码、所在地区（省市区选择器，数据来自 assets/province.json）、详细地址、是否默认；
 * 空的一项提示它，保存成功后关闭并回调 addedBlock
 */
class AddAddressPopup(context: Context, private val addedBlock: () -> Unit) : BottomPopupView(context) {

    private val info = AddressInfo()

    override fun getImplLayoutId(): Int = R.layout.popup_add_address

    override fun onCreate() {
        super.onCreate()
        val areaText = findViewById<TextView>(R.id.areaText)
        areaText.setOnClickListener {
            val provinces = GetJsonDataUtil.parseData(GetJsonDataUtil.getJson(context, "province.json"))
            val picker = OptionsPickerBuilder(context, OnOptionsSelectListener { p, c, d, _ ->
                val city = provinces[p].cityList[c]
                info.province = provinces[p].name
                info.city = city.name
                info.district = city.area?.getOrNull(d) ?: ""
                areaText.text = "${info.province} ${info.city} ${info.district}"
            }).setTitleText("所在地区").build<String>()
            picker.setPicker(provinces.map { it.name }, provinces.map { p -> p.cityList.map { it.name } },
                provinces.map { p -> p.cityList.map { it.area ?: listOf("") } })
            picker.show()
        }
        findViewById<View>(R.id.submitText).setOnClickListener {
            info.name = findViewById<EditText>(R.id.nameEdit).text.toString().trim()
            info.phone = findViewById<EditText>(R.id.phoneEdit).text.toString().trim()
            info.address = findViewById<EditText>(R.id.addressEdit).text.toString().trim()
            info.isDefault = if (findViewById<CheckBox>(R.id.defaultCheck).isChecked) "1" else "0"
            val error = when {
                info.name.isEmpty() -> "请输入收货人"
                info.phone.isEmpty() -> "请输入手机号码"
                info.province.isNullOrEmpty() -> "请选择所在地区"
                info.address.isEmpty() -> "请输入详细地址"
                else -> null
            }
            if (error != null) return@setOnClickListener ToastUtils.showShort(error)
            GoodModel.addAddress(info, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
                override fun onSuccess(data: ResponseData<Any>) {
                    if (!data.isSuccess) return ToastUtils.showShort(data.errmsg)
                    ToastUtils.showShort("添加成功")
                    addedBlock()
                    dismiss()
                }

                override fun onError(errcode: Int, errmsg: String?) {
                    ToastUtils.showShort(errmsg)
                }
            })
        }
    }
}
