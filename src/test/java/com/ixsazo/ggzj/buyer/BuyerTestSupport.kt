/*
 * Shared helpers for the buyer tests: opening fully started activities through Robolectric,
 * walking view trees, tapping in the most recent dialog, and seeding or reading carts and orders
 * through GoodModel and Store. open accepts intents taken from nextStartedActivity because it sets
 * their component itself. addToCart and cartList go through the app's own GoodModel calls and wait
 * on Store or the reply, so their results are in place when they return.
 */
package com.ixsazo.ggzj.buyer

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.Reply
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.data.good.CartInfo
import com.ixsazo.ggzj.data.good.OrderInfo
import com.ixsazo.ggzj.data.good.OrderSpec
import com.ixsazo.ggzj.model.GoodModel
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.Store

/** The buyer the stand-in's seed gives addresses and orders. */
const val BUYER = "13800000010"

/**
 * setup() drives the activity through create, start and resume and makes it visible; the intent's
 * component is set to cls, so any intent can be passed in.
 */
fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
    Robolectric.buildActivity(cls, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup().get()

/** Every view of type T under root, in layout order. */
inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

/**
 * Pre-order depth-first walk: each view comes before its children, and children follow in index
 * order.
 */
fun View.tree(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: listOf())

/** Taps the view showing this text in the dialog shown last. */
fun tapInDialog(text: String) {
    // Runs pending main-thread work first so a dialog that was just requested is actually showing.
    shadowOf(Looper.getMainLooper()).idle()
    val dialog: Dialog = ShadowDialog.getLatestDialog()
    // The first TextView whose text equals the argument wins, and first throws if none matches.
    var view: View = dialog.window!!.decorView.all<TextView>().first { it.text.toString() == text }
    // The text view itself often has no listener, so this climbs to the nearest ancestor that
    // handles the click.
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
}

fun addToCart(productId: String, specId: String) {
    // Every field is blank or zero except the product id, the spec id and a quantity of 1.
    GoodModel.addCart("0", OrderSpec("", 0.0, "", 0, 0.0, productId, 1, "", specId, 0.0, 0.0, "", "", 0.0),
        Reply(object : TypeToken<ResponseData<Any>>() {}).callback)
    // Waits until Store holds a cart row with this spec; an existing row with the same spec
    // satisfies it at once.
    awaitUntil { Store.table("carts").any { it.get("specId")?.asString == specId } }
}

fun cartList(): ArrayList<CartInfo> {
    val reply = Reply(object : TypeToken<ResponseData<MutableList<CartInfo>>>() {})
    GoodModel.getCartList(reply.callback)
    // await blocks until the reply arrives, and the !! fail the call if data or result is null.
    return ArrayList(reply.await().data!!.result!!)
}

/**
 * Maps the stored JSON onto OrderInfo with Gson, so field names must match the stored keys.
 */
fun order(orderSn: String): OrderInfo = Gson().fromJson(Store.find("orders", "orderSn", orderSn), OrderInfo::class.java)

/**
 * Null when no order with this number is stored.
 */
fun status(orderSn: String): String? = Store.find("orders", "orderSn", orderSn)?.get("status")?.asString
