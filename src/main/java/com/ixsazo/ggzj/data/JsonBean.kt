/*
 * Province records, each with its cities and their optional area names, displayed by name in a
 * picker.
 */
package com.ixsazo.ggzj.data

/**
 * 省份及其城市、区县，来自 assets/province.json
 */
data class JsonBean(val name: String, val cityList: List<CityBean>) {

    // 选择器显示的文字
    val pickerViewText: String
        get() = name

    override fun toString() = name

    data class CityBean(val name: String, val area: List<String>?)
}
