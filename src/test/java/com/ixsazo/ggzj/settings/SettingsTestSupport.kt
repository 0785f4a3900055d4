package com.ixsazo.ggzj.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.Reply
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.model.CommonModel
import standin.backend.Store
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.manager.UserManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Logs in through the stand-in and keeps the user as the app does after its login screen. */
fun loginUser(phone: String) = loginAs(phone).also { UserManager.saveUserInfo(it) }

/** Starts the activity the intent names, as Android would, through create, start and resume. */
fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
    Robolectric.buildActivity(cls, intent).setup().get()

/** The activity `from` started last, launched. */
fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    check(intent.component?.className == cls.name) { "started ${intent.component?.className}" }
    return launch(cls, intent)
}

/** The first view under root showing exactly this text. */
fun View.withText(text: String): View = findText(this, text) ?: throw AssertionError("no view shows \"$text\"")

private fun findText(v: View, text: String): View? {
    if (v is TextView && v.text.toString() == text) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
    return null
}

fun dialogRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView

fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** Binds a withdrawal account of this type ("zfb" or "wx") for the logged-in user. */
fun bindCard(type: String) {
    CommonModel.bindCard("acc-$type", "acc-$type", type, "张三", type,
        Reply(object : TypeToken<ResponseData<Any>>() {}).callback)
    awaitUntil { Store.table("cards").any { it.get("type").asString == type } }
}
