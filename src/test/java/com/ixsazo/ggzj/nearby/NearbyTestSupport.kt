package com.ixsazo.ggzj.nearby

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.data.UserInfo
import com.ixsazo.ggzj.data.UserLocationInfo
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.startBackend
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.Store

/** Fresh stand-in, a logged-in user located in 贵阳, and the home screen that opens nearby screens. */
fun nearbyLogin(phone: String = "13900000001"): UserInfo {
    startBackend()
    val user = loginAs(phone)
    UserManager.saveUserInfo(user)
    UserManager.saveLocation(UserLocationInfo("贵州省", "贵阳", "云岩区", "", 26.58, 106.71))
    return user
}

/** An activity to start screens from, as the home tab does. */
fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** The screen the app just asked to start, created and shown. */
fun <T : Activity> launched(cls: Class<T>): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(cls.name, intent.component!!.className)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

@Suppress("UNCHECKED_CAST")
fun <T> rows(rv: RecyclerView): List<T> = (rv.adapter as BaseQuickAdapter<T, *>).data

/** Lays the list out so its rows are bound, and returns the row at position. */
fun row(rv: RecyclerView, position: Int): View {
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 4000)
    return rv.findViewHolderForAdapterPosition(position)!!.itemView
}

fun toast(): String? = ShadowToast.getTextOfLatestToast()

/** The view of type T in the popup (or dialog) shown last. */
inline fun <reified T : View> latestPopup(): T = find(ShadowDialog.getLatestDialog().window!!.decorView, T::class.java)!!

fun <T : View> find(view: View, cls: Class<T>): T? {
    if (cls.isInstance(view)) return cls.cast(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), cls)?.let { return it }
    return null
}

/** Clicks the text view inside root that shows text. */
fun clickText(root: View, text: String) {
    val hit = mutableListOf<View>()
    fun walk(v: View) {
        if (v is TextView && v.text.toString().trim() == text) hit.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    hit.first().performClick()
}

/** A nearby business record as the stand-in keeps it. */
fun nearShop(name: String, address: String, location: String, userId: String = "900") = Store.add("nearShops",
    JsonObject().apply {
        addProperty("userId", userId); addProperty("name", name); addProperty("label", "餐饮")
        addProperty("address", address); addProperty("location", location); addProperty("phone", "13800000777")
        addProperty("logoUrl", ""); addProperty("description", "$name 简介"); addProperty("pics", "")
        addProperty("videoUrl", ""); addProperty("vrRoomId", "")
    })
