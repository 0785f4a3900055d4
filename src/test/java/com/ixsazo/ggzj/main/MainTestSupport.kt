package com.ixsazo.ggzj.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.databinding.ActivityMainBinding
import com.ixsazo.ggzj.databinding.FragmentMineBinding
import com.ixsazo.ggzj.ui.main.MainActivity
import com.ixsazo.ggzj.ui.main.MineFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** MainActivity as the manifest's launcher intent starts it. */
fun launchApp(): MainActivity = appController().setup().get()

fun appController(): ActivityController<MainActivity> {
    val launcher = RuntimeEnvironment.getApplication().packageManager
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
    return Robolectric.buildActivity(MainActivity::class.java, launcher.addCategory(Intent.CATEGORY_LAUNCHER)).also { launched += it }
}

private val launched = mutableListOf<ActivityController<MainActivity>>()

/** Opens the app's Mine tab and hands its views. */
fun MainActivity.mineTab(): FragmentMineBinding {
    ActivityMainBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).mineButton.performClick()
    awaitUntil { supportFragmentManager.findFragmentByTag(MineFragment.TAG)?.view != null }
    return FragmentMineBinding.bind(supportFragmentManager.findFragmentByTag(MineFragment.TAG)!!.view!!)
}

/** Destroys the apps launched, so their event subscriptions end with the test. */
fun closeApps() {
    launched.forEach { runCatching { it.pause().stop().destroy() } }
    launched.clear()
}

/** The texts of the shown text views under root, in layout order. */
fun View.shownTexts(): List<String> =
    if (!isShown) emptyList()
    else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else listOfNotNull((this as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() })

/** The texts of the dialogs showing. */
fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.shownTexts() }

/** Taps the view showing this text in a dialog showing. */
fun tapInDialog(text: String) {
    shadowOf(Looper.getMainLooper()).idle()
    var view: View = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { it.window!!.decorView.allTexts() }.first { it.text.toString() == text }
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
}

private fun View.allTexts(): List<TextView> =
    if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).allTexts() } else listOfNotNull(this as? TextView)
