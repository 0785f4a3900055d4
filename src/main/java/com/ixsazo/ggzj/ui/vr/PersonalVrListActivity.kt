/*
 * Shows one user's paged list of VR works, filtered by a keyword, and opens a web page for any
 * tapped item. The user id comes in as an intent extra set by startActivity. initData connects
 * refresh, load-more, text changes and the search button to the presenter, and each of these sets
 * loadType before it makes a request. The presenter's callbacks, showPersonalVRList and
 * hideProgress, read that shared loadType to decide whether to replace or append rows and which
 * indicator to stop. page tracks the next page to request, and keyword holds the current filter.
 */
package com.ixsazo.ggzj.ui.vr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.home.GetPersonalVRListContract
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.VRInfo
import com.ixsazo.ggzj.databinding.ActivityPersonalVrListBinding
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.home.GetPersonalVRListPresenter
import com.ixsazo.ggzj.ui.common.WebViewActivity
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.view.RVEmptyView

class PersonalVrListActivity : BaseActivity(),GetPersonalVRListContract.View{

    private lateinit var binding:ActivityPersonalVrListBinding
    private lateinit var adapter: MyAdapter
    private lateinit var vrListPresenter: GetPersonalVRListPresenter
    /**
     * Next page number for load-more; after page 1 arrives through a refresh it is set to 2.
     */
    private var page=1
    /**
     * 200 marks a first-page load, and any other value (100 here) marks an append; it is set
     * before each request and read when the reply arrives, so requests that overlap share one
     * value.
     */
    private var loadType=0
    private var keyword=""


    companion object{
        /**
         * The id is read back under the same "userId" key in initData.
         */
        fun startActivity(context:Context,userId:String){
            val intent=Intent(context, PersonalVrListActivity::class.java)
            intent.putExtra("userId",userId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityPersonalVrListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("VR作品列表",null,{
            finish()
        })
        binding.recyclerView.layoutManager=LinearLayoutManager(this)
        adapter= MyAdapter(null)
        binding.recyclerView.adapter=adapter
        adapter.setEmptyView(RVEmptyView(this).apply { setEmptyText("暂无VR作品！") })
    }

    override fun initData() {
        // A missing extra gives an empty user id rather than null.
        val userId=intent.getStringExtra("userId") ?: ""

        vrListPresenter=GetPersonalVRListPresenter(this,HomeModel)
        addPresenter(vrListPresenter)

        binding.refreshLayout.setOnRefreshListener {
            loadType=200
            // Refresh always asks for page 1 with 10 rows, using the keyword stored last.
            vrListPresenter.getPersonalVRList(userId,keyword,1,10)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadType=100
            // Requests the counter's page; for example, after a refresh it asks for page 2, then
            // page 3 once that page arrives.
            vrListPresenter.getPersonalVRList(userId,keyword,page,10)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val data=adapter.data[position] as VRInfo
            val intent=Intent(this,WebViewActivity::class.java)
            intent.putExtra("extra_key_title","VR展示")
            // Null ids and null user ids become empty strings in both the show URL and the share
            // URL.
            intent.putExtra("extra_key_url", HostConfig.getVrShowUrl("",data.id?:""))
            intent.putExtra("title_bar",true)
            intent.putExtra("extra_key_vr_share",true)
            intent.putExtra("thumbUrl",data.imageUrl)
            intent.putExtra("vr_share_title",data.name)
            intent.putExtra("desc",data.description)
            intent.putExtra("vr_share_url",HostConfig.getVrShareUrl(data.userId?:"",data.id?:""))
            startActivity(intent)
        }

        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edit: Editable) {//编辑后的监听
                val contents = edit.toString()
                // The delete button is visible only when the text has non-blank characters.
                if (contents.trim().isNotEmpty()) {
                    binding.deleteImage.visibility = View.VISIBLE
                } else {
                    binding.deleteImage.visibility = View.INVISIBLE
                }

                // Each edit reloads page 1 with the trimmed text. loadType is set to 200,
                // and showPersonalVRList uses it to decide how the result is merged.
                keyword=edit.toString().trim()
                loadType=200
                vrListPresenter.getPersonalVRList(userId,keyword,1,10)
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {//编辑前的监听
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // The keyboard search action goes through the search button, so both paths store the
        // keyword and refresh the same way.
        binding.contentEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //处理事件
                binding.searchText.performClick()
                true
            } else {
                false
            }
        }

        binding.deleteImage.setOnClickListener {
            // Clearing the text fires afterTextChanged, which reloads page 1 with an empty
            // keyword.
            binding.contentEdit.setText("")
        }

        binding.searchText.setOnClickListener {
            keyword = binding.contentEdit.text.toString().trim()
            DisplayUtil.hideSoftInputFromWindow(this@PersonalVrListActivity)
            // autoRefresh fires the refresh listener, which sets loadType to 200 and requests page
            // 1.
            binding.refreshLayout.autoRefresh()
        }

        // The first load also goes through the refresh path.
        binding.refreshLayout.autoRefresh()
    }

    override fun hideProgress() {
        super.hideProgress()
        // Stops the indicator that matches the type of the last request.
        if(loadType==200){
            binding.refreshLayout.finishRefresh()
        }else{
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun showPersonalVRList(datas: PageInfo<VRInfo>?) {
        if(datas==null){
            // A null result leaves both the rows and page unchanged.
            return
        }
        if(loadType==200){
            adapter.setNewData(datas.list)
            page=2
        }else{
            adapter.addData(datas.list)
            page++
        }
        // Load-more stays on while the server total exceeds the adapter's item count; for example,
        // a total of 25 with 20 rows keeps it on, and 25 rows turns it off.
        binding.refreshLayout.setEnableLoadMore(datas.total>adapter.itemCount)
    }


    /**
     * Binds each VRInfo to one row; a null visit count is shown as 0.
     */
    private class MyAdapter(data: List<VRInfo>?) :
        BaseQuickAdapter<VRInfo, BaseViewHolder>(R.layout.adapter_vr_all_item,data){

        override fun convert(helper: BaseViewHolder, item: VRInfo) {
            GlideHelper.loadImage(mContext,helper.getView(R.id.logoImage),item.imageUrl)
            helper.setText(R.id.nameText,item.name)
            helper.setText(R.id.descText,item.description)
            helper.setText(R.id.countText,(item.visitNum?:0).toString())
        }
    }

}
