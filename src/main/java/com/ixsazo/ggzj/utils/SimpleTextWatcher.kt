/*
 * Gives all three TextWatcher methods empty bodies, so a subclass overrides only the ones it
 * needs.
 */
package com.ixsazo.ggzj.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * 只需重写用到的方法的 TextWatcher
 */
abstract class SimpleTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }
}
