/*
 * Uploads local files through CommonModel.uploadFile under fixed directory and file type values,
 * and hands the returned URLs back through callback interfaces. Both uploadFiles variants call
 * onStart first, then one of onSuccess or onError, then onFinish. The map variant chains one
 * upload per key and starts the next only after the previous one succeeds.
 */
package com.ixsazo.ggzj.manager

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.model.CommonModel
import java.util.HashMap

/**
 * Uploads local files to the server's file storage (CommonModel.uploadFile) and reports the URLs
 * they are served at, in the order of the paths given.
 */
object OssManager {
    private const val DIR_TYPE = "oss"
    private const val FILE_TYPE = "file"

    interface OssResultCallback {
        fun onStart()
        fun onFinish()
        fun onSuccess(urlList: List<String>)
        fun onError(msg: String)
    }

    interface OssResultCallback2 {
        fun onStart()
        fun onFinish()
        fun onSuccess(resultMap: HashMap<String, List<String>>)
        fun onError(msg: String)
    }

    fun uploadFiles(filePaths: List<String>, callback: OssResultCallback) {
        callback.onStart()
        upload(filePaths, { callback.onSuccess(it); callback.onFinish() }, { callback.onError(it); callback.onFinish() })
    }

    /** Each key's files are uploaded in turn; the first failure ends the batch. */
    fun uploadFiles(fileHashMap: HashMap<String, List<String>>, callback: OssResultCallback2) {
        callback.onStart()
        val result = HashMap<String, List<String>>()
        // The keys are copied so that removing them leaves the caller's map untouched. Their order
        // is HashMap iteration order, so uploads need not follow the order the keys were inserted.
        val keys = fileHashMap.keys.toMutableList()
        fun next() {
            if (keys.isEmpty()) {
                callback.onSuccess(result)
                callback.onFinish()
                return
            }
            val key = keys.removeAt(0)
            upload(fileHashMap[key] ?: listOf(), { result[key] = it; next() }, { callback.onError(it); callback.onFinish() })
        }
        next()
    }

    private fun upload(paths: List<String>, onDone: (List<String>) -> Unit, onFail: (String) -> Unit) {
        // A list with no non-empty path, an empty list included, completes at once with no URLs
        // and no request. For example, {"a": [], "b": [p]} gives a=[] without a network call.
        if (paths.none { it.isNotEmpty() }) {
            onDone(listOf())
            return
        }
        CommonModel.uploadFile(DIR_TYPE, FILE_TYPE, paths,
            object : JsonCallback<ResponseData<List<String>>>(object : TypeToken<ResponseData<List<String>>>() {}) {
                override fun onSuccess(data: ResponseData<List<String>>) {
                    // A reply marked unsuccessful counts as a failure; a null result or message
                    // becomes an empty list or string.
                    if (data.isSuccess) onDone(data.result ?: listOf()) else onFail(data.errmsg ?: "")
                }

                override fun onError(errcode: Int, errmsg: String?) {
                    onFail(errmsg ?: "")
                }
            })
    }
}
