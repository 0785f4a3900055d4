/*
 * Searches messages across all types. Each tap on the search button puts a fresh MessageFragment,
 * with the typed text as its search argument, into the container and replaces the previous
 * results.
 */
package com.ixsazo.ggzj.ui.mine.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.utils.bind

/**
 * 搜索信息：标题或内容含搜索词的信息
 */
class MessageSearchActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MessageSearchActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_search)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("搜索信息")
        findViewById<View>(R.id.searchButton).setOnClickListener {
            val search = findViewById<EditText>(R.id.searchEdit).text.toString()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, MessageFragment.newInstance("", search = search)).commit()
        }
    }

    /**
     * Nothing loads before the first search, because each MessageFragment does its own loading.
     */
    override fun initData() {
    }
}
