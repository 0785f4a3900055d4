/*
 * A bottom popup that lists each channel in wrapper.infoTypes as a padded text row. Tapping a row
 * dismisses the popup and passes that row's index in infoTypes to the block set through
 * setItemClickBlock.
 */
package com.ixsazo.ggzj.ui.mine.message

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsazo.ggzj.data.message.MessageChannelWrapper
import com.lxj.xpopup.core.BottomPopupView

/**
 * 更多信息频道：点一个频道交给 itemClickBlock（其位置）
 */
class MessageMorePopup(context: Context, private val wrapper: MessageChannelWrapper) : BottomPopupView(context) {

    private var itemClickBlock: ((Int) -> Unit)? = null

    fun setItemClickBlock(block: (Int) -> Unit) {
        itemClickBlock = block
    }

    override fun onCreate() {
        super.onCreate()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // A null infoTypes leaves the list empty.
        wrapper.infoTypes?.forEachIndexed { position, type ->
            list.addView(TextView(context).apply {
                text = type.name
                setPadding(40, 30, 40, 30)
                setOnClickListener {
                    // The popup is dismissed first and then the block is told, so the block runs
                    // with the popup already closing.
                    dismiss()
                    itemClickBlock?.invoke(position)
                }
            })
        }
        addView(list)
    }
}
