/*
 * Shows one exhibitor's details for the user id the activity was started with, and opens that
 * user's VR works from the title bar's right button. initData has the presenter request the
 * detail, and the presenter answers through showExhibitorDetail, which writes the fields into one
 * text view.
 */
package com.ixsazo.ggzj.ui.home.exhibition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.exhibition.GetExhibitorDetailContract
import com.ixsazo.ggzj.data.distribution.ExhibitionInfo
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.model.ExhibitionModel
import com.ixsazo.ggzj.presenter.exhibition.GetExhibitorDetailPresenter
import com.ixsazo.ggzj.ui.vr.PersonalVrListActivity
import com.ixsazo.ggzj.utils.bind

/**
 * 展商详情：one exhibitor (by user id); "VR作品" lists that user's VR works.
 */
class ExhibitionDetailActivity : BaseActivity(), GetExhibitorDetailContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the shared simple-list layout; this screen uses only its title layout and
        // contentText.
        setContentView(R.layout.activity_simple_list)
    }

    override fun initUI() {
        // A missing extra becomes an empty string, and the VR list is then opened with that empty
        // id.
        val userId = intent.getStringExtra("userId") ?: ""
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("展商详情", "VR作品", rightClick = {
            PersonalVrListActivity.startActivity(this, userId)
        })
    }

    override fun initData() {
        // The presenter is registered with the base activity through addPresenter before the
        // request is made.
        val detailPresenter = GetExhibitorDetailPresenter(this, ExhibitionModel)
        addPresenter(detailPresenter)
        // Reads the extra again rather than sharing initUI's local, so both fall back to "" in the
        // same way.
        detailPresenter.getExhibitorDetail(intent.getStringExtra("userId") ?: "")
    }

    override fun showExhibitorDetail(info: ExhibitionInfo?) {
        // Drops null or empty fields and puts each remaining one on its own line. For example,
        // name "A", address null, phone "123" and description "" give "A\n123". A null info gives
        // empty text.
        findViewById<TextView>(R.id.contentText).text =
            listOf(info?.name, info?.address, info?.phone, info?.description).filterNot { it.isNullOrEmpty() }.joinToString("\n")
    }

    companion object {
        /**
         * Puts the id under "userId", the key that initUI and initData read.
         */
        fun startActivity(context: Context, userId: String) {
            context.startActivity(Intent(context, ExhibitionDetailActivity::class.java).putExtra("userId", userId))
        }
    }
}
