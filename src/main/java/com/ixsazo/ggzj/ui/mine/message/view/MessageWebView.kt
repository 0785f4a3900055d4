/*
 * A WebView that renders the HTML string handed to setData.
 */
package com.ixsazo.ggzj.ui.mine.message.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * 显示富文本（HTML）内容的 WebView
 */
class MessageWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    fun setData(richText: String?) {
        // A null string loads an empty page; no base URL is given, and the text is read as UTF-8
        // HTML.
        loadDataWithBaseURL(null, richText ?: "", "text/html", "utf-8", null)
    }
}
