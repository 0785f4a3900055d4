/*
 * Shows the business-center panel and wires each entry to a business screen. Callers use
 * handleGrant to show or hide the grant entry from the user's admin flag, and update to choose
 * where the two shop entries lead based on the shop type. Until update runs, taps on those two
 * shop entries do nothing.
 */
package com.ixsazo.ggzj.ui.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.ixsazo.ggzj.data.mine.MineInfo
import com.ixsazo.ggzj.databinding.ViewBusinessCenterBinding
import com.ixsazo.ggzj.ui.mine.business.GrantListActivity
import com.ixsazo.ggzj.ui.mine.business.MySelfSupportActivity
import com.ixsazo.ggzj.ui.mine.business.PrintDeviceActivity
import com.ixsazo.ggzj.ui.mine.business.QualityBusinessActivity
import com.ixsazo.ggzj.ui.mine.business.QualityShopIntroActivity
import com.ixsazo.ggzj.ui.mine.business.SelfSupportShopIntroActivity

class BusinessCenterView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    private var binding: ViewBusinessCenterBinding

    init {
        // Inflated without attaching and then added by hand, so the binding root becomes a child
        // of this FrameLayout.
        binding = ViewBusinessCenterBinding.inflate(LayoutInflater.from(context), this, false)
        this.addView(binding.root)
        binding.limitTimeText.setOnClickListener {

        }
        binding.goodManageText.setOnClickListener {
            GoodManageActivity.startActivity(context)
        }
        binding.selfShopText.setOnClickListener {

        }
        binding.qualityShopText.setOnClickListener {

        }
        binding.orderManageText.setOnClickListener {
            com.ixsazo.ggzj.ui.mine.business.order.OrderManagerActivity.startActivity(context)
        }
        binding.grantText.setOnClickListener {
            GrantListActivity.startActivity(context)
        }
        binding.printText.setOnClickListener {
            PrintDeviceActivity.startActivity(context)
        }
    }

    /**
     * Only an isAdmin value of exactly "1" shows the grant entry; any other value hides it.
     */
    fun handleGrant(info: MineInfo){
        if (info.isAdmin == "1"){
            binding.grantText.visibility = VISIBLE
        }else{
            binding.grantText.visibility = GONE
        }
    }

    /**
     * Replaces the listeners set in init, and a later call replaces them again with the new
     * shopType. A shopType of "2" opens the shop's own management screens; any other value opens
     * the intro screens.
     */
    fun update(shopType: String){
        binding.qualityShopText.setOnClickListener {
            if (shopType == "2"){
                QualityBusinessActivity.startActivity(context)
            }else{
                QualityShopIntroActivity.startActivity(context)
            }
        }
        binding.selfShopText.setOnClickListener {
            if (shopType == "2"){
                MySelfSupportActivity.startActivity(context)
            }else {
                SelfSupportShopIntroActivity.startActivity(context)
            }
        }
    }
}
