/*
 * A centered popup that shows the title and description from its constructor and closes when
 * confirmText is tapped. Its maximum width is the full screen width.
 */
package com.ixsazo.ggzj.ui.common

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.ggzj.R

class GoodDescPopup(context: Context, var title:String, var desc:String) : CenterPopupView(context) {
    override fun getMaxWidth(): Int {
        return DisplayUtil.getScreenWidth()
    }
    override fun getImplLayoutId(): Int {
        return R.layout.popup_good_desc
    }


    override fun onCreate() {
        super.onCreate()
        // title and desc are copied into the views only here. Changing them later does not refresh
        // what is shown.
        findViewById<TextView>(R.id.titleText).text = title
        findViewById<TextView>(R.id.descText).text = desc
        findViewById<TextView>(R.id.confirmText).setOnClickListener {
            dismiss()
        }
    }



}
