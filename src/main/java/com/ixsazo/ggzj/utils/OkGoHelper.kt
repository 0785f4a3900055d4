/*
 * Sends the app's HTTP requests through one shared OkHttpClient. Each public request method only
 * builds a Request.Builder with its URL and body (query string, form, multipart or JSON) and hands
 * it to send. send adds the shared headers and the tag, enqueues the call and routes every
 * callback to the main thread through onMain. token, latitude and longitude are process-wide state
 * read when send runs, so changing them affects only requests sent afterwards. cancelTag can find
 * calls because every request goes through the same client, whose dispatcher lists them.
 */
package com.ixsazo.ggzj.utils

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.ixsazo.commonlib.network.JsonCallback
import java.io.File
import java.io.IOException
import java.net.URLConnection
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * The app's HTTP client over OkHttp. Each call carries its tag (the path constant) for cancelTag,
 * the headers token/latitude/longitude when set, and reports to its JsonCallback on the main
 * thread: onStart, then onSuccess with the parsed body or onError(code, message), then onFinish.
 */
object OkGoHelper {
    /**
     * Sent as the "token" header by send; when empty the header is left out, and latitude and
     * longitude below work the same way.
     */
    var token: String = ""
    var latitude: String = ""
    var longitude: String = ""

    /**
     * The one client whose dispatcher cancelTag searches, so cancelTag only sees calls made here.
     */
    private val client = OkHttpClient()
    /**
     * Posts blocks to the main thread for onMain.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val gson = Gson()
    /**
     * Content type of the postJson and postJsonArray bodies.
     */
    private val JSON = MediaType.get("application/json; charset=utf-8")

    @JvmStatic
    fun getInstance() = this

    /**
     * Null values are left out of the query and the rest go in through toString, e.g. mapOf("page"
     * to 1, "kw" to null) adds only page=1.
     */
    fun <T> get(url: String, params: Map<String, *>, tag: String, callback: JsonCallback<T>) =
        send(Request.Builder().url(withQuery(url, params)).get(), tag, callback)

    fun <T> delete(url: String, params: Map<String, *>, tag: String, callback: JsonCallback<T>) =
        send(Request.Builder().url(withQuery(url, params)).delete(), tag, callback)

    /**
     * Sends a form-encoded body; as with the query, null values are skipped and other values
     * become their toString.
     */
    fun <T> post(url: String, params: Map<String, *>, tag: String, callback: JsonCallback<T>) {
        val form = FormBody.Builder()
        params.forEach { (k, v) -> if (v != null) form.add(k, v.toString()) }
        send(Request.Builder().url(url).post(form.build()), tag, callback)
    }

    /** Form fields and files (a File or a list of them under each key) in one multipart body. */
    fun <T> post(url: String, params: Map<String, *>, files: Map<String, *>, tag: String, callback: JsonCallback<T>) =
        send(Request.Builder().url(url).post(multipart(params, files)), tag, callback)

    /**
     * toJson turns the map into a JSON object, so nested maps and lists nest too, e.g. mapOf("ids"
     * to listOf(1, 2)) is sent as {"ids":[1,2]}.
     */
    fun <T> postJson(url: String, params: Map<String, *>, tag: String, callback: JsonCallback<T>) =
        send(Request.Builder().url(url).post(RequestBody.create(JSON, toJson(params).toString())), tag, callback)

    fun <T> postJsonArray(url: String, array: JSONArray, tag: String, callback: JsonCallback<T>) =
        send(Request.Builder().url(url).post(RequestBody.create(JSON, array.toString())), tag, callback)

    /**
     * Same request as the multipart post, with files keyed by part name.
     */
    fun <T> uploadFiles(url: String, params: Map<String, *>, files: Map<String, *>, tag: String, callback: JsonCallback<T>) =
        post(url, params, files, tag, callback)

    /** The files go as parts named "file". */
    fun <T> uploadFiles(url: String, params: Map<String, *>, files: List<File>, tag: String, callback: JsonCallback<T>) =
        post(url, params, mapOf("file" to files), tag, callback)

    fun <T> postMultiFileData(url: String, params: Map<String, *>, files: Map<String, *>, tag: String, callback: JsonCallback<T>) =
        post(url, params, files, tag, callback)

    /**
     * Matches calls by equality of their request tag, the string send set. A cancelled call ends
     * in onFailure, which skips onError but still calls onFinish.
     */
    fun cancelTag(tag: Any) {
        val dispatcher = client.dispatcher()
        (dispatcher.queuedCalls() + dispatcher.runningCalls())
            .filter { it.request().tag() == tag }
            .forEach { it.cancel() }
    }

    /**
     * HttpUrl.get throws IllegalArgumentException for a malformed URL, on the caller's thread and
     * before onStart. Parameters are added after any query the URL already has.
     */
    private fun withQuery(url: String, params: Map<String, *>): HttpUrl {
        val builder = HttpUrl.get(url).newBuilder()
        params.forEach { (k, v) -> if (v != null) builder.addQueryParameter(k, v.toString()) }
        return builder.build()
    }

    /**
     * Each files value is one File or a collection; anything that is not a File is dropped, so a
     * key with no File adds no part. Each part takes the file's name and a content type guessed
     * from that name, or application/octet-stream when the guess fails.
     */
    private fun multipart(params: Map<String, *>, files: Map<String, *>): MultipartBody {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        params.forEach { (k, v) -> if (v != null) body.addFormDataPart(k, v.toString()) }
        files.forEach { (k, v) ->
            val list = if (v is Collection<*>) v else listOf(v)
            list.filterIsInstance<File>().forEach { file ->
                val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
                body.addFormDataPart(k, file.name, RequestBody.create(MediaType.get(type), file))
            }
        }
        return body.build()
    }

    /** Maps, lists and plain objects become JSON; org.json values are kept as they are. */
    private fun toJson(value: Any?): Any = when (value) {
        // JSONObject.NULL keeps a null entry as a JSON null, where a plain null would make
        // JSONObject.put remove the key. Arrays go through the list branch. Other objects are
        // serialized by Gson and parsed back, so they nest as org.json values.
        null -> JSONObject.NULL
        is JSONObject, is JSONArray, is String, is Number, is Boolean -> value
        is Map<*, *> -> JSONObject().also { o -> value.forEach { (k, v) -> o.put(k.toString(), toJson(v)) } }
        is Collection<*> -> JSONArray().also { a -> value.forEach { a.put(toJson(it)) } }
        is Array<*> -> toJson(value.toList())
        else -> JSONTokener(gson.toJson(value)).nextValue()
    }

    /**
     * Headers and tag must be on the builder before build. onStart runs or is posted before
     * enqueue, so on the main handler's queue it always comes ahead of the result.
     */
    private fun <T> send(builder: Request.Builder, tag: String, callback: JsonCallback<T>) {
        if (token.isNotEmpty()) builder.header("token", token)
        if (latitude.isNotEmpty()) builder.header("latitude", latitude)
        if (longitude.isNotEmpty()) builder.header("longitude", longitude)
        onMain { callback.onStart() }
        // This tag is what cancelTag compares.
        client.newCall(builder.tag(tag).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                onMain {
                    // A cancelled call gets no onError, only onFinish; other failures report code
                    // -1.
                    if (!call.isCanceled) callback.onError(-1, e.message ?: e.toString())
                    callback.onFinish()
                }
            }

            // Runs on an OkHttp thread, so the body is read and converted here and only the
            // callbacks go to the main thread.
            override fun onResponse(call: Call, response: Response) {
                val code = response.code()
                val text = try {
                    // use closes the response after reading; a missing body reads as an empty
                    // string.
                    response.use { it.body()?.string() ?: "" }
                } catch (e: IOException) {
                    // A failed body read is reported as a network failure, and return keeps the
                    // success path from running too.
                    onFailure(call, e)
                    return
                }
                var data: T? = null
                var error: String? = null
                // Only a 2xx status is converted; convert returning null, or throwing, becomes an
                // error instead of onSuccess.
                if (response.isSuccessful) {
                    try {
                        data = callback.convert(text)
                        if (data == null) error = "empty response"
                    } catch (e: Exception) {
                        error = "bad response: ${e.message}"
                    }
                } else {
                    error = response.message().ifEmpty { "HTTP $code" }
                }
                onMain {
                    // Error codes are -2 for a 2xx body that was empty or failed to convert,
                    // otherwise the HTTP status; e.g. a 404 with no reason phrase gives
                    // onError(404, "HTTP 404").
                    if (error == null) callback.onSuccess(data) else callback.onError(if (response.isSuccessful) -2 else code, error)
                    callback.onFinish()
                }
            }
        })
    }

    /**
     * On the main thread the block runs at once, which keeps onStart ahead of the request; on any
     * other thread it is posted.
     */
    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
