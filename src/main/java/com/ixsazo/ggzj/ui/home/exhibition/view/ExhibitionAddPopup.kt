/*
 * Defines a bottom sheet with two choices. One opens the add-goods screen and the other runs the
 * caller's showVrBlock callback. Either choice, or a tap on the root view, closes the sheet.
 */
package com.ixsazo.ggzj.ui.home.exhibition.view

import android.content.Context
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.ui.home.exhibition.ExhibitionAddGoodActivity

class ExhibitionAddPopup(context: Context) : BottomPopupView(context) {

    /**
     * Runs before the sheet dismisses itself; by default it does nothing.
     */
    var showVrBlock: () -> Unit = {

    }

    override fun onCreate() {
        super.onCreate()

        // A tap on the root view closes the sheet without choosing anything.
        findViewById<View>(R.id.rootView).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.addText).setOnClickListener {
            // Passing null opens the add-goods screen with no item given.
            ExhibitionAddGoodActivity.startActivity(context, null)
            dismiss()
        }

        findViewById<TextView>(R.id.vrText).setOnClickListener {
            showVrBlock()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_exhibition_add
    }


}
