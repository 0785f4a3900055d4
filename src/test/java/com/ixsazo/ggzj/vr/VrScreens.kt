package com.ixsazo.ggzj.vr

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Files

/** The shown dialogs' roots (popups, confirm and list dialogs), newest first. */
fun shownDialogRoots(): List<View> =
    ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().map { it.window!!.decorView }

/** The first view under root (depth first) that passes test. */
fun View.find(test: (View) -> Boolean): View? {
    if (test(this)) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(test)?.let { return it }
    return null
}

/** Taps the view with this text in the newest shown dialog that has one. */
fun clickInDialog(text: String) {
    shownDialogRoots().firstNotNullOf { root -> root.find { it is TextView && it.isShown && it.text.toString() == text } }.performClick()
}

/** Row i of a list, laid out first so its holder exists. */
fun RecyclerView.row(i: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/** The next activity the screen started, or null. */
fun Activity.nextStarted(): Intent? = shadowOf(this).nextStartedActivity

/** A gallery for the image-picker stand-in holding the named files. */
fun pickGallery(vararg names: String): File {
    val dir = Files.createTempDirectory("gallery").toFile()
    names.forEach { File(dir, it).writeBytes(byteArrayOf(1, 2, 3)) }
    System.setProperty("ggzj.pick.dir", dir.path)
    return dir
}
