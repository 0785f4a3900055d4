/*
 * Lets the user type a keyword, queries AMap input tips asynchronously, and lists the results so
 * that a picked place can be handed back to the host activity. The search button, or the
 * keyboard's search action that clicks it, hides the keyboard and runs doQuery, whose callback
 * replaces the adapter's data. Tapping a row builds a LatLng from the tip and reports it to the
 * listener found in onActivityCreated. It then clicks the back button, which hides this fragment
 * and the keyboard. initUI creates the list adapter, and it must exist before initData attaches
 * the row click handler.
 */
package com.ixsazo.ggzj.ui.mine.business

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.databinding.FragmentPlaceSearchBinding

/**
 * 商圈查询
 */
class PlaceSearchFragment : BaseFragment() {

    private lateinit var binding: FragmentPlaceSearchBinding
    /**
     * Stays null when the host activity does not implement the interface, so picking a row then
     * only closes the search.
     */
    private var listener: OnSearchPlaceClickListener? = null
    private var adapter: PlaceSearchAdapter? = null

    interface OnSearchPlaceClickListener {
        fun onSearchPlaceClick(latLng: LatLng, name: String, address: String)
    }

    companion object {
        val TAG: String = PlaceSearchFragment::class.java.name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPlaceSearchBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (getActivity() is OnSearchPlaceClickListener) {
            listener = getActivity() as OnSearchPlaceClickListener
        }
    }

    override fun initUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(getContext())
        adapter = PlaceSearchAdapter()
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {

        //输入文字监听
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                val inputText = s.toString()
                // Whitespace-only text counts as empty, so typing three spaces keeps the clear
                // button invisible; INVISIBLE rather than GONE keeps its space in the layout.
                if (inputText.trim().toString().length > 0) {
                    binding.deleteImage.visibility = View.VISIBLE
                } else {
                    binding.deleteImage.visibility = View.INVISIBLE
                }

            }
        })
        //点击搜索按钮
        binding.contentEdit.setOnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索，关闭输入法
                binding.searchText.performClick()
                // Returning true consumes the search action, while any other action falls through
                // to the default handling.
                true
            } else {
                false
            }

        }
        binding.deleteImage.setOnClickListener {
            binding.contentEdit.setText("")
        }
        binding.searchText.setOnClickListener {
            val keywords = binding.contentEdit.text.toString().trim()
            DisplayUtil.hideSoftInputFromWindow(activity!!)
            doQuery(keywords)
        }
        binding.backImage.setOnClickListener {
            if (activity != null) {
                val fragmentTransaction = activity!!.supportFragmentManager.beginTransaction()
                // Hiding rather than removing keeps the fragment, its typed text and its result
                // list for the next time it is shown.
                fragmentTransaction.hide(this@PlaceSearchFragment).commit()
                DisplayUtil.hideSoftInputFromWindow(activity!!)
            }
        }

        // Because of the safe call, no click handler is set if initUI has not created the adapter
        // yet.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val tip = adapter.data[position] as Tip
            // tip.point is non-null here because doQuery drops tips without a point before they
            // reach the adapter.
            val location = LatLng(tip.point.latitude, tip.point.longitude)
            val mCurrentPoi = PoiItem(
                "", LatLonPoint(
                    tip.point.latitude, tip.point.longitude
                ), "", ""
            )
            mCurrentPoi.businessArea = tip.district + tip.name

            // The address passed is the district followed by the address, the same text the row
            // shows under the title.
            listener?.onSearchPlaceClick(location, tip.name, tip.district + tip.address)
            binding.backImage.performClick()


        }
    }

    private fun doQuery(keywords: String) {
        val inputQuery = InputtipsQuery(keywords, "")
        inputQuery.cityLimit = false//不限制在当前城市
        val inputTips = Inputtips(
            getContext(), inputQuery
        )
        // Runs when the async query finishes; on any non-success code the current list is left
        // unchanged.
        inputTips.setInputtipsListener { tipList, rCode ->
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
                //没有坐标或者id的数据为垃圾数据，不显示
                val sortList = tipList?.filterTo(ArrayList()) { tip ->
                    tip.poiID != null && tip.point != null
                }
                // A null tip list clears the list instead of keeping the previous results.
                adapter?.setNewData(sortList ?: emptyList())
            }
        }

        //异步查询
        inputTips.requestInputtipsAsyn()
    }


    private class PlaceSearchAdapter(
        layoutResId: Int = R.layout.adapter_place_search,
        data: List<Tip>? = null
    ) : BaseQuickAdapter<Tip, BaseViewHolder>(layoutResId, data) {

        /**
         * Binds one tip per row, with the name as the title and the district plus the address as
         * the second line.
         */
        override fun convert(helper: BaseViewHolder, item: Tip) {

            helper.setText(R.id.tv_title, item.name)
            helper.setText(R.id.tv_address, item.district + item.address)

        }
    }
}
