package com.ixsazo.ggzj.ui.mine.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.ggzj.view.RVEmptyView

/**
 * 某一信息类型（typeId）下的信息列表
 */
class MessageFragment : BaseFragment() {

    companion object {
        fun newInstance(typeId: String): MessageFragment {
            val fragment = MessageFragment()
            fragment.arguments = Bundle().apply { putString("typeId", typeId) }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = RVEmptyView(requireContext())

    override fun initUI() {
        (view as RVEmptyView).setEmptyText("暂无信息")
    }

    override fun initData() {
    }
}
