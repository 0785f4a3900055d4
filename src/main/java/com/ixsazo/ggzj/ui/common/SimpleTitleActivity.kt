/*
 * Base for screens made of a fixed title bar and a column that subclasses fill; onCreate looks up
 * both views, so they are ready once super.onCreate returns.
 */
package com.ixsazo.ggzj.ui.common

import android.os.Bundle
import android.widget.LinearLayout
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.utils.bind

/**
 * The smallest screen: a title bar whose back finishes, over an empty column that subclasses fill.
 */
abstract class SimpleTitleActivity(private val title: String) : BaseActivity() {
    protected lateinit var titleBinding: LayoutTitleWhiteBinding
    protected lateinit var content: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple)
        titleBinding = LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout))
        content = findViewById(R.id.contentLayout)
    }

    override fun initUI() {
        // A subclass that overrides initUI must call super to keep the title text set here.
        titleBinding.bind(title)
    }

    override fun initData() {
    }
}
