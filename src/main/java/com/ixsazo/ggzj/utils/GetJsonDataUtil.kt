package com.ixsazo.ggzj.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixsazo.ggzj.data.JsonBean

/**
 * 读取 assets 中的省市区 json
 */
object GetJsonDataUtil {

    fun getJson(context: Context, fileName: String): String {
        return try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun parseData(json: String): ArrayList<JsonBean> {
        return try {
            Gson().fromJson<ArrayList<JsonBean>>(json, object : TypeToken<ArrayList<JsonBean>>() {}.type)
                ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }
}
