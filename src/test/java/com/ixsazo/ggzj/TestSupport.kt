package com.ixsazo.ggzj

import android.os.Looper
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.model.LoginModel
import com.ixsazo.ggzj.utils.OkGoHelper
import com.google.gson.reflect.TypeToken
import com.ixsazo.ggzj.data.UserInfo
import android.widget.Toast
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import standin.backend.BackendServer

/** Starts the backend stand-in (once per JVM) and clears its state to the seed. */
fun startBackend(): String {
    val base = BackendServer.start()
    BackendServer.reset()
    OkGoHelper.token = ""
    return base
}

/** Runs main-looper callbacks, with short sleeps, until cond holds; fails after timeoutMs. */
fun awaitUntil(timeoutMs: Long = 15000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(10)
    }
}

private var lastToastAwaited: Toast? = null

/**
 * Waits for a toast with this text among the toasts shown since the one awaited last, so a toast
 * shown right after it can't hide it.
 */
fun awaitToast(text: String) = awaitUntil {
    val shown = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
    val hit = shown.drop(shown.indexOf(lastToastAwaited) + 1)
        .firstOrNull { ReflectionHelpers.getField<String>(Shadow.extract<ShadowToast>(it), "text") == text }
    if (hit != null) lastToastAwaited = hit
    hit != null
}

/** The reply a JsonCallback got: the parsed body, or the error. */
class Reply<T>(token: TypeToken<T>) {
    var data: T? = null
    var error: String? = null
    var done = false
    val callback = object : JsonCallback<T>(token) {
        override fun onSuccess(data: T) {
            this@Reply.data = data
        }

        override fun onError(errcode: Int, errmsg: String?) {
            error = "$errcode $errmsg"
        }

        override fun onFinish() {
            done = true
        }
    }

    fun await(): Reply<T> = also { awaitUntil { done } }
}

/** Logs in with the SMS code the stand-in issued and sends its token from now on. */
fun loginAs(phone: String): UserInfo {
    LoginModel.getAuthCode(0, phone, Reply(object : TypeToken<ResponseData<Unit>>() {}).callback)
    awaitUntil { BackendServer.smsCode(phone) != null }
    val reply = Reply(object : TypeToken<ResponseData<UserInfo>>() {})
    LoginModel.login(1, phone, code = BackendServer.smsCode(phone)!!, jsonCallback = reply.callback)
    val user = reply.await().data!!.result!!
    OkGoHelper.token = user.token!!
    return user
}

/** A view that keeps what its presenter showed, in order. */
open class RecordingView : BaseView {
    val shown = mutableListOf<String>()

    override fun showProgress(message: String?) {
        shown.add("progress")
    }

    override fun hideProgress() {
        shown.add("hide")
    }

    override fun showError(message: String?) {
        shown.add("error: $message")
    }
}
