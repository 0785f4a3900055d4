package com.ixsazo.ggzj.ui.main

import com.ixsazo.ggzj.ui.home.HomeFragmentV2

/**
 * 首页的旧名：其 TAG 即首页 HomeFragmentV2 的 TAG
 */
class HomeFragment {
    companion object {
        val TAG: String get() = HomeFragmentV2.TAG
    }
}
