/*
 * A chat input dialog that fills the screen, sits at the bottom, and opens the soft keyboard
 * shortly after its view is built. It tells a listener when the keyboard is shown or hidden.
 * Keyboard state comes from global layout passes. Each pass compares the bottom of the window's
 * visible display frame with the first value measured, and any shrink is treated as keyboard
 * height. Sending trims the text, hands it to the send listener, hides the keyboard and dismisses.
 * Tapping the container, or the keyboard closing by other means, also dismisses.
 */
package com.ixsazo.ggzj.ui.live.view

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.ixsazo.ggzj.R

class LiveInputMsgDialog(context: Context? = null) : DialogFragment() {
    /**
     * A rect reused by getWindowVisibleHeight. When the dialog or its window is null, the previous
     * bottom value (initially 0) is returned unchanged.
     */
    private val outRect = Rect()
    private lateinit var viewContainer: FrameLayout
    private lateinit var etContent: EditText
    private lateinit var tvSend: TextView
    private lateinit var imm: InputMethodManager

    //最大字数限制
    private val maxNumber = 50

    //窗口默认值
    private var windowDefaultVisibleHeight: Int = 0

    //键盘是否显示
    private var keyboardShowing = false

    //文字发送事件
    private var textSendListener: ((content: String) -> Unit)? = null

    //键盘显示
    private var keyboardListener: ((showing: Boolean, bottomMargin: Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.InputDialog)
        // imm is fetched here so it is ready before onViewCreated calls showSoftInput.
        imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window is adjusted before inflation. If the dialog or its window is null,
        // restoreWindow does nothing.
        restoreWindow()
        return inflater.inflate(R.layout.popup_live_input_msg, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // Focus and the keyboard request are posted 100 ms later, so the first layout pass can
        // record a keyboard-free baseline.
        showSoftInput()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Later layout passes stop reporting to the caller. The send listener is kept.
        keyboardListener = null
    }

    fun setOnTextSendListener(listener: (content: String) -> Unit) {
        this.textSendListener = listener
    }

    fun setKeyboardListener(listener: (showing: Boolean, bottomMargin: Int) -> Unit) {
        this.keyboardListener = listener
    }

    private fun initView(view: View) {
        viewContainer = view.findViewById(R.id.view_container)
        etContent = view.findViewById(R.id.et_content)
        tvSend = view.findViewById(R.id.tv_send)
        tvSend.setOnClickListener {
            // Whitespace-only input is ignored and the dialog stays open. For example, "  hi " is
            // sent as "hi".
            val content = etContent.text.toString()
            val result = content.trim()
            if (result.isEmpty()) {
                return@setOnClickListener
            }
            // The listener receives the text before the field is cleared.
            textSendListener?.invoke(result)
            etContent.setText("")
            keyboardListener?.invoke(false, 0)
            imm.hideSoftInputFromWindow(etContent.windowToken, 0)
            // The flag is reset before dismiss so the layout listener's hide branch does not
            // report false a second time or dismiss again.
            keyboardShowing = false
            dismiss()
        }
        viewContainer.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The baseline is captured once, on the first pass where the value is still 0.
                if (windowDefaultVisibleHeight == 0) {
                    windowDefaultVisibleHeight = getWindowVisibleHeight()
                }
                // The keyboardShowing flag limits reports to transitions, so each show and each
                // hide is reported once across repeated layout passes.
                if (isKeyboardShow() && !keyboardShowing) {
                    keyboardShowing = true
                    keyboardListener?.invoke(true, getBottomMargin())
                }
                if (!isKeyboardShow() && keyboardShowing) {
                    keyboardShowing = false
                    keyboardListener?.invoke(false, 0)
                    // A keyboard closed by the user closes the dialog. The isShowing check skips
                    // dismiss when the dialog is already gone.
                    if (dialog != null && dialog!!.isShowing) {
                        dismiss()
                    }
                }
            }

        })
        // A tap on the container outside the input closes everything, the same way a send does.
        viewContainer.setOnClickListener {
            keyboardShowing = false
            keyboardListener?.invoke(false, 0)
            imm.hideSoftInputFromWindow(etContent.windowToken, 0)
            dismiss()
        }
    }

    private fun restoreWindow() {
        dialog?.window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)
            window.decorView.apply {
                val layoutParams = window.attributes
                layoutParams.gravity = Gravity.BOTTOM
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = layoutParams
            }
            // On API 23 and above, the layout extends behind a transparent status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                val decorView = window.decorView
                val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                decorView.systemUiVisibility = option
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT  //设置状态栏背景色
            }
        }
    }

    private fun showSoftInput() {
        etContent.postDelayed({
            etContent.requestFocus()
            // The flag value 1 equals InputMethodManager.SHOW_IMPLICIT.
            imm.showSoftInput(etContent, 1)
        }, 100L)

    }

    //获取底部距离
    private fun getBottomMargin(): Int {
        var bottomMargin = 0
        if (isKeyboardShow()) {
            // Example: baseline 2000, current 1200, keyboard height 800, field height 120, giving
            // a bottom margin of 920.
            bottomMargin = getKeyboardHeight() + etContent.height
        }
        return bottomMargin
    }

    //获取键盘高度
    private fun getKeyboardHeight(): Int {
        return windowDefaultVisibleHeight - getWindowVisibleHeight()
    }

    //键盘是否显示
    private fun isKeyboardShow(): Boolean {
        // A positive difference means the visible frame has shrunk below the baseline.
        return windowDefaultVisibleHeight - getWindowVisibleHeight() > 0
    }

    //获取窗口高度
    private fun getWindowVisibleHeight(): Int {
        dialog?.window?.let {
            // The frame is written in screen coordinates, and only its bottom is used.
            it.decorView?.getWindowVisibleDisplayFrame(outRect)
        }
        return outRect.bottom
    }

}
