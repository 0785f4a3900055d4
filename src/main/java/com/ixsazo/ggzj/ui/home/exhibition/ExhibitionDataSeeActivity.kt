/*
 * Shows two counts in the contentText of the shared simple-list layout. initData builds the count
 * presenter with ExhibitionModel, registers it through addPresenter and asks for the counts. The
 * presenter answers through showSeeDataCount.
 */
package com.ixsazo.ggzj.ui.home.exhibition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.exhibition.GetSeeDataCountContract
import com.ixsazo.ggzj.data.exhibition.ExhibitionSeeDataInfo
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.model.ExhibitionModel
import com.ixsazo.ggzj.presenter.exhibition.GetSeeDataCountPresenter
import com.ixsazo.ggzj.utils.bind

/**
 * 数据查看：my exhibition's visit and share counts.
 */
class ExhibitionDataSeeActivity : BaseActivity(), GetSeeDataCountContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the simple list layout; only its title and contentText are used here.
        setContentView(R.layout.activity_simple_list)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("数据查看")
    }

    override fun initData() {
        val countPresenter = GetSeeDataCountPresenter(this, ExhibitionModel)
        addPresenter(countPresenter)
        countPresenter.getSeeDataCount()
    }

    override fun showSeeDataCount(info: ExhibitionSeeDataInfo?) {
        // A null info or a null count shows "0"; for example, visitNum 12 with shareNum null gives
        // 访问量：12 and 分享量：0 on two lines.
        findViewById<TextView>(R.id.contentText).text = "访问量：${info?.visitNum ?: "0"}\n分享量：${info?.shareNum ?: "0"}"
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ExhibitionDataSeeActivity::class.java))
        }
    }
}
