package com.ixsazo.ggzj.data

import com.google.gson.annotations.SerializedName

/**
 * 省份数据（assets/province.json 的一项）：省名及其城市，每个城市带区县列表
 */
class JsonBean(
    val name: String,
    @SerializedName("city") val cityList: List<CityBean>
) {
    /** 选择器第一列显示的文字 */
    val pickerViewText: String get() = name

    override fun toString() = name

    class CityBean(val name: String, val area: List<String>?)
}
