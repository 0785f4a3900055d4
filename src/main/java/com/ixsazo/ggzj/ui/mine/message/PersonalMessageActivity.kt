/*
 * Fetches the message channel list through GetMessageChannelListPresenter. Once showMessageChannel
 * receives the list, it builds one MessageFragment page per channel in a ViewPager tied to a
 * TabLayout. The userName extra picks the header title and the user filter passed to every page;
 * the name "zx" shows all users' messages under the channel title. The position extra selects the
 * starting tab.
 */
package com.ixsazo.ggzj.ui.mine.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.message.GetMessageChannelListContract
import com.ixsazo.ggzj.data.message.MessageChannelWrapper
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.model.MessageModel
import com.ixsazo.ggzj.presenter.message.GetMessageChannelListPresenter
import com.ixsazo.ggzj.utils.bind

/**
 * 个人信息主页：userName 的发布（"zx" 为全部信息），按信息频道分页，position 为选中的频道
 */
class PersonalMessageActivity : BaseActivity(), GetMessageChannelListContract.View {

    companion object {
        fun startActivity(context: Context, userName: String, position: Int = 0) {
            context.startActivity(Intent(context, PersonalMessageActivity::class.java)
                .putExtra("userName", userName).putExtra("position", position))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_message)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout))
            .bind(if (intent.getStringExtra("userName") == "zx") "信息频道" else "我的发布")
    }

    override fun initData() {
        // The presenter is handed to addPresenter before its request is sent; the reply arrives in
        // showMessageChannel.
        GetMessageChannelListPresenter(this, MessageModel).apply { addPresenter(this) }.getMessageChannelList()
    }

    override fun showMessageChannel(wrapper: MessageChannelWrapper) {
        val types = wrapper.infoTypes
        if (types == null) {
            showError("获取信息类型出错!")
            return
        }
        // Both "zx" and a missing extra become an empty userName, so the pages list every
        // publisher's messages.
        val userName = intent.getStringExtra("userName").takeIf { it != "zx" } ?: ""
        val pager = findViewById<ViewPager>(R.id.viewpager)
        pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int) = MessageFragment.newInstance(types[position].id ?: "", userName)
            override fun getCount() = types.size
            override fun getPageTitle(position: Int) = types[position].name
        }
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(pager)
        // This is set after the adapter and the tabs exist; ViewPager clamps a position beyond the
        // last channel.
        pager.currentItem = intent.getIntExtra("position", 0)
    }
}
