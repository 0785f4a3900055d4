/*
 * Shows the supply and demand screen: a titled page that hosts a message list fragment and a
 * button for publishing a new message. initUI and initData both read binding, so they depend on
 * being called after onCreate has inflated it. Publishing is only offered to logged-in users;
 * everyone else is sent to login first.
 */
package com.ixsazo.ggzj.ui.home.nearby

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lxj.xpopup.XPopup
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.databinding.ActivityHomeDemandListBinding
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.ui.mine.message.MessageFragment
import com.ixsazo.ggzj.ui.mine.message.PublishMessagePopup
import com.ixsazo.ggzj.utils.LoginHelper
import com.ixsazo.ggzj.utils.bind

class HomeDemandListActivity : BaseActivity(){

    companion object {
        /**
         * Takes no extras, because everything this screen shows is set in code.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, HomeDemandListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Set in onCreate; reading it any earlier throws because it is lateinit.
     */
    private lateinit var binding: ActivityHomeDemandListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeDemandListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("供需发布", onBackClick = {
            finish()
        })
    }

    override fun initData() {
        // The fragment is added into R.id.container, and the id given to newInstance is fixed for
        // this screen, not taken from the intent. A recreated screen keeps the restored one.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) supportFragmentManager.beginTransaction().add(R.id.container,MessageFragment.newInstance("552833A6C385407F9353802302A807D8")).commit()

        binding.createImage.setOnClickListener {
            // A guest is sent to login and no popup opens, so they must tap again after logging
            // in.
            if (!UserManager.isLogin()) {
                LoginHelper.toLogin(this)
                return@setOnClickListener
            }
            // The popup is given the same string as the fragment added above.
            XPopup.Builder(this)
                .asCustom(PublishMessagePopup(this, "552833A6C385407F9353802302A807D8"))
                .show()
        }
    }

}
