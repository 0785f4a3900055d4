/*
 * Collects where a good ships from, its freight and a service note. A tap on the place row goes
 * through GoodServiceInfoViewCallback, which requests location permission on the hosting activity.
 * Latitude and longitude are set by showData and read through the getters. checkData requires only
 * the place, and getData copies the three texts into an AddGoodInfo.
 */
package com.ixsazo.ggzj.ui.mine.business.view

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.data.business.AddGoodInfo
import com.ixsazo.ggzj.data.business.EditGoodDetail
import com.ixsazo.ggzj.utils.PermissionHelper

/**
 * 商品服务信息：发货地（地图选点）、运费、服务说明
 */
class GoodServiceInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val placeText = TextView(context).apply { hint = "请选择发货地" }
    val freightEdit = EditText(context).apply {
        hint = "运费（元）"
        // Numeric keyboard that allows a decimal point.
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }
    val serviceEdit = EditText(context).apply { hint = "服务说明" }
    /**
     * Empty until showData supplies values; the getters return them as the stored strings.
     */
    private var latitude = ""
    private var longitude = ""

    init {
        orientation = VERTICAL
        listOf(placeText, freightEdit, serviceEdit).forEach { addView(it) }
        placeText.setOnClickListener(GoodServiceInfoViewCallback(this))
    }

    fun setPlace(place: String) {
        placeText.text = place
    }

    fun getLatitude() = latitude

    fun getLongitude() = longitude

    fun checkData(): Boolean {
        if (placeText.text.isEmpty()) {
            ToastUtils.showShort("请选择发货地")
            return false
        }
        return true
    }

    fun getData(data: AddGoodInfo) {
        data.shipAddr = placeText.text.toString()
        data.freightPrice = freightEdit.text.toString()
        data.serviceDesc = serviceEdit.text.toString()
    }

    fun showData(detail: EditGoodDetail) {
        setPlace(detail.shipAddr ?: "")
        freightEdit.setText(detail.freightPrice?.toString() ?: "")
        serviceEdit.setText(detail.service)
        latitude = detail.latitude ?: ""
        longitude = detail.longitude ?: ""
    }
}

//点击发货地：申请定位权限后进入地图选点
class GoodServiceInfoViewCallback(val outer: GoodServiceInfoView) : View.OnClickListener {
    override fun onClick(v: View) {
        // The view's context must be a ComponentActivity, or the cast throws ClassCastException.
        PermissionHelper.locationPermission(outer.context as ComponentActivity, GoodServiceInfoViewPermissionCallback(this))
    }
}

//GPS 未开启时去系统设置打开
internal class GoodServiceInfoViewGpsAction(private val outer: GoodServiceInfoViewPermissionCallback) : () -> Unit {
    override fun invoke() {
        // The outer chain leads back through the permission callback and the click callback to the
        // view, whose context opens the system location settings screen.
        outer.outer.outer.context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
