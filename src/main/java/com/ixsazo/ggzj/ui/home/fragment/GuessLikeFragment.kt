/*
 * A feeds tab that newInstance builds with the given id stored under "id" in its arguments, and
 * that reports an empty typeId to FeedsFragment.
 */
package com.ixsazo.ggzj.ui.home.fragment

import android.os.Bundle

/**
 * 猜你喜欢：首页第一个分类页，不分分类的全部商品
 */
class GuessLikeFragment : FeedsFragment() {

    companion object {
        fun newInstance(id: String) = GuessLikeFragment().apply { arguments = Bundle().apply { putString("id", id) } }
    }

    override val typeId get() = ""
}
