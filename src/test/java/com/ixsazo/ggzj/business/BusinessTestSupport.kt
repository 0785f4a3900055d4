package com.ixsazo.ggzj.business

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.mine.business.PlaceSearchFragment
import com.ixsazo.ggzj.ui.mine.business.SelectLatLngActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.Store

/** Picks the first place found for keyword in the SelectLatLngActivity that form just started. */
fun pickPlace(form: android.app.Activity, keyword: String) {
    val select = shadowOf(form).nextStartedActivityForResult
    val map = Robolectric.buildActivity(SelectLatLngActivity::class.java, select.intent).setup().get()
    map.findViewById<View>(R.id.searchLayout).performClick()
    shadowOf(android.os.Looper.getMainLooper()).idle()
    val search = map.supportFragmentManager.findFragmentByTag(PlaceSearchFragment.TAG)!!.requireView()
    search.type(R.id.contentEdit, keyword)
    search.click(R.id.searchText)
    val tips = search.findViewById<RecyclerView>(R.id.recyclerView)
    awaitUntil { tips.adapter!!.itemCount > 0 }
    longRow(tips, 0).performClick()
    awaitUntil { map.isFinishing }
    shadowOf(form).receiveResult(select.intent, android.app.Activity.RESULT_OK, shadowOf(map).resultIntent)
}

/** Fresh stand-in, twelve orders of the seeded shop 701 (one of each status, newest last), its owner logged in. */
fun ownerLogin(phone: String = "13800000950") {
    startBackend()
    val orders = object {}.javaClass.getResourceAsStream("/business/shop-orders.json")!!.reader()
    com.google.gson.JsonParser.parseReader(orders).asJsonArray.forEach { Store.add("orders", it.asJsonObject) }
    UserManager.saveUserInfo(loginAs(phone))
}

/** The window of the popup or dialog shown last. */
fun popupRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView

fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

/** The screen the app just asked to start, created and shown, with its controller. */
fun <T : android.app.Activity> opened(cls: Class<T>): org.robolectric.android.controller.ActivityController<T> {
    val intent = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
    org.junit.Assert.assertEquals(cls.name, intent.component!!.className)
    return org.robolectric.Robolectric.buildActivity(cls, intent).setup()
}

fun View.text(id: Int) = findViewById<android.widget.TextView>(id).text.toString()

fun View.click(id: Int) = findViewById<View>(id).performClick()

/** Whether a shown text view under root shows text. */
fun hasText(root: View, text: String): Boolean = when {
    root is android.widget.TextView && root.isShown && root.text.toString() == text -> true
    root is android.view.ViewGroup -> (0 until root.childCount).any { hasText(root.getChildAt(it), text) }
    else -> false
}

/** Lays a long list out so all its rows are bound, and returns the row at position. */
fun longRow(rv: androidx.recyclerview.widget.RecyclerView, position: Int): View {
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 40000)
    return rv.findViewHolderForAdapterPosition(position)!!.itemView
}
