/*
 * Lets the user choose a place and returns it to a caller that started this screen through
 * startActivityForResult. The search runs in PlaceSearchFragment, which is added over the content
 * once and shown again on later taps; its pick comes back through onSearchPlaceClick. That place
 * is wrapped in a PoiItem and reverse geocoded for province and city. It is then sent back under
 * "data" with RESULT_OK before the screen closes.
 */
package com.ixsazo.ggzj.ui.mine.business

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.databinding.ActivitySelectLatLngBinding
import com.ixsazo.ggzj.utils.bind

/**
 * 选择位置：搜索商圈（PlaceSearchFragment），选中后逆地理编码出省、市，以 "data"（PoiItem）返回给调用页
 */
class SelectLatLngActivity : BaseActivity(), PlaceSearchFragment.OnSearchPlaceClickListener {

    private lateinit var binding: ActivitySelectLatLngBinding

    companion object {
        /**
         * isSearchShow 为 true 时直接打开搜索；isInfoShow 为 true 时显示所选位置信息栏
         */
        fun startActivity(
            activity: Activity, requestCode: Int,
            isSearchShow: Boolean = false, isInfoShow: Boolean = false
        ) {
            val intent = Intent(activity, SelectLatLngActivity::class.java)
            intent.putExtra("isSearchShow", isSearchShow)
            intent.putExtra("isInfoShow", isInfoShow)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectLatLngBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("选择位置", onBackClick = { finish() })
        // The place info bar is hidden unless the caller passed isInfoShow.
        binding.workPlaceLayout.visibility =
            if (intent.getBooleanExtra("isInfoShow", false)) View.VISIBLE else View.GONE
    }

    override fun initData() {
        binding.searchLayout.setOnClickListener { showSearch() }
        if (intent.getBooleanExtra("isSearchShow", false)) showSearch()
    }

    private fun showSearch() {
        // Reuses the fragment found by its tag, so repeated taps do not stack several search
        // fragments.
        val fragment = supportFragmentManager.findFragmentByTag(PlaceSearchFragment.TAG)
        val transaction = supportFragmentManager.beginTransaction()
        if (fragment == null) {
            transaction.add(android.R.id.content, PlaceSearchFragment(), PlaceSearchFragment.TAG)
        } else {
            transaction.show(fragment)
        }
        transaction.commit()
    }

    override fun onSearchPlaceClick(latLng: LatLng, name: String, address: String) {
        val point = LatLonPoint(latLng.latitude, latLng.longitude)
        // The PoiItem gets an empty id. businessArea is the address followed by the name, so
        // address "A路1号" and name "B广场" give "A路1号B广场".
        val poiItem = PoiItem("", point, name, address)
        poiItem.businessArea = address + name
        val search = GeocodeSearch(this)
        search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                // When the lookup returns no address, the item is still returned, only without
                // province and city; rCode is not checked.
                result?.regeocodeAddress?.let {
                    poiItem.provinceName = it.province
                    poiItem.cityName = it.city
                }
                setResult(RESULT_OK, Intent().putExtra("data", poiItem))
                finish()
            }
        })
        // Uses a 200 radius in the AMap coordinate system. The result arrives asynchronously in
        // the listener above, which ends the activity.
        search.getFromLocationAsyn(RegeocodeQuery(point, 200f, GeocodeSearch.AMAP))
    }
}
