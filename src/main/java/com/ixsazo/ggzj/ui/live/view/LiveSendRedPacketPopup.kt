/*
 * Collects the anchor's red packet input. The send button passes the amount, count and code text
 * exactly as typed to sendRedPacketBlock, and the code button calls sendCodeBlock. The popup stays
 * open in both cases.
 */
package com.ixsazo.ggzj.ui.live.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.ixsazo.ggzj.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 主播发红包：金额、个数、钱包验证码
 */
@SuppressLint("ViewConstructor")
class LiveSendRedPacketPopup(context: Context) : BottomPopupView(context) {
    var sendCodeBlock: () -> Unit = {}
    var sendRedPacketBlock: (String, String, String) -> Unit = { _, _, _ -> }
    /**
     * Assigned only in onCreate. Because it is lateinit, reading it before the popup is created
     * throws.
     */
    lateinit var sendCodeText: TextView

    override fun getImplLayoutId() = R.layout.popup_live_send_red_packet

    override fun onCreate() {
        super.onCreate()
        sendCodeText = findViewById(R.id.sendCodeText)
        sendCodeText.setOnClickListener { sendCodeBlock() }
        findViewById<TextView>(R.id.sendText).setOnClickListener {
            sendRedPacketBlock(
                findViewById<EditText>(R.id.moneyEdit).text.toString(),
                findViewById<EditText>(R.id.countEdit).text.toString(),
                findViewById<EditText>(R.id.codeEdit).text.toString()
            )
        }
    }
}
