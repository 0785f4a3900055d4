/*
 * Runs a business-order search screen that hosts a single BusinessOrderFragment in the container
 * and pushes the trimmed keyword into it through doSearch. The keyword field is shared state. The
 * text watcher, the search button and the keyboard's search action all write it, and then search()
 * forwards it. Typing searches on every edit, while the button also hides the keyboard first. The
 * activity implements the order-list view contract, but its callback is empty.
 */
package com.ixsazo.ggzj.ui.mine.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.business.order.GetBusinessOrderListContract
import com.ixsazo.ggzj.data.business.BusinessOrderInfo
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.databinding.ActivityBusinessOrderSearchBinding
import com.ixsazo.ggzj.ui.mine.business.order.BusinessOrderFragment

class BusinessOrderSearchActivity : BaseActivity(), GetBusinessOrderListContract.View {

    private lateinit var binding: ActivityBusinessOrderSearchBinding
    private var searchFragment: BusinessOrderFragment? = null
    /**
     * Always stored trimmed. It stays empty until the first edit or button press.
     */
    private var keyword = ""

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, BusinessOrderSearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusinessOrderSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun initUI() {
        setStatusBarColor()
        binding.backImage.setOnClickListener { finish() }
        // Starts with an empty keyword, then later searches pass the keyword to this one fragment.
        // A recreated screen keeps the fragment restored into the container.
        searchFragment = supportFragmentManager.findFragmentById(R.id.container) as? BusinessOrderFragment
        if (searchFragment == null) {
            searchFragment = BusinessOrderFragment.newInstance("")
            supportFragmentManager.beginTransaction().add(R.id.container, searchFragment!!).commit()
        }
    }

    override fun initData() {
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Shows the clear icon only while the trimmed text is non-empty. INVISIBLE rather
                // than GONE keeps the icon's space, so the field does not shift.
                if (s.toString().trim() > "") binding.deleteImage.visibility =
                    View.VISIBLE
                else binding.deleteImage.visibility = View.INVISIBLE
                keyword = s.toString().trim()
                // Searches on every edit with no delay, so each keystroke triggers a new doSearch.
                search()
            }
        })
        binding.contentEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Routes the keyboard's search key through the button handler, so both paths trim
                // the text and hide the keyboard the same way. Returning true consumes the action.
                binding.searchText.performClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.deleteImage.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides the icon and searches again
            // with an empty keyword.
            binding.contentEdit.setText("")
        }

        binding.searchText.setOnClickListener {
            keyword = binding.contentEdit.text.toString().trim()
            DisplayUtil.hideSoftInputFromWindow(this)
            search()
        }
    }
    private fun search(){
        // Does nothing if the fragment is not set yet, because of the safe call.
        searchFragment?.doSearch(keyword)
    }

    override fun showOrderList(pageInfo: PageInfo<BusinessOrderInfo>) {

    }
}
