/*
 * Shows a place's name, address and coordinates, all taken from the intent extras that
 * startActivity puts in.
 */
package com.ixsazo.ggzj.ui.home.find

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.utils.bind

/**
 * 位置信息：地点名称、地址及经纬度
 */
class LocationInfoActivity : BaseActivity() {

    companion object {
        /**
         * The extra keys here must match the ones initData reads.
         */
        fun startActivity(
            context: Context, name: String, address: String, latitude: Double, longitude: Double
        ) {
            val intent = Intent(context, LocationInfoActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("address", address)
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_info)
    }

    override fun initUI() {
        // The back button simply finishes the activity.
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("位置信息", onBackClick = {
            finish()
        })
    }

    override fun initData() {
        // A missing extra gives null, which the text view shows as empty.
        findViewById<TextView>(R.id.nameText).text = intent.getStringExtra("name")
        findViewById<TextView>(R.id.addressText).text = intent.getStringExtra("address")
        // Missing coordinates read as 0.0. Latitude 31.2 and longitude 121.5 show as "31.2,121.5".
        findViewById<TextView>(R.id.locationText).text =
            "${intent.getDoubleExtra("latitude", 0.0)},${intent.getDoubleExtra("longitude", 0.0)}"
    }
}
