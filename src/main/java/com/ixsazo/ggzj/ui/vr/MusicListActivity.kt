/*
 * Shows a list of local songs and hands the one the user confirms back to the launching activity.
 * The caller starts it through the companion helper with a request code. The song list is loaded
 * in the background into a quick adapter. Tapping a row's confirm view returns that song's path
 * and name as result extras and closes the screen.
 */
package com.ixsazo.ggzj.ui.vr

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.DateUtil
import com.ixsazo.commonlib.utils.MusicUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.databinding.ActivityMusicListBinding
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.view.RVEmptyView

/**
 * 选择背景音乐
 */
class MusicListActivity : BaseActivity() {

    private lateinit var binding: ActivityMusicListBinding
    private lateinit var adapter: MyAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMusicListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("选择音乐", onBackClick = { finish() })
    }

    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Passing null starts the adapter with no rows, so the empty view set below is what shows
        // until the background load delivers songs.
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        adapter.emptyView = RVEmptyView(this).apply { setEmptyText("暂无音乐") }
        // Load the local music list off the main thread, then show it on the UI thread
        AsyncTask.execute {
            val list = MusicUtils.getmusic(this)
            runOnUiThread {
                // setNewData replaces all rows at once; runOnUiThread is needed because the
                // adapter and RecyclerView may only be touched on the main thread.
                adapter.setNewData(list)
            }
        }
    }

    inner class MyAdapter(data: MutableList<MusicUtils.Song>?) :
        BaseQuickAdapter<MusicUtils.Song, BaseViewHolder>(R.layout.adapter_music_item, data) {
        override fun convert(helper: BaseViewHolder, item: MusicUtils.Song) {
            helper.setText(R.id.bgm_tv_name, item.song)
            helper.setText(R.id.durationText, "时长：" + DateUtil.millsecondToFenMiao(item.duration))
            // The listener is set again on every bind, so a recycled row always acts on the item
            // it currently shows.
            helper.getView<View>(R.id.confirmText).setOnClickListener {
                val intent = Intent()
                intent.putExtra(MUSIC_PATH, item.path)
                intent.putExtra(MUSIC_NAME, item.song)
                // Leaving through the title's back action finishes without setResult, so the
                // caller then gets RESULT_CANCELED and no extras.
                setResult(RESULT_OK, intent)
                finish()
            }
        }

    }

    companion object {
        /**
         * The caller must read the extras with these exact keys.
         */
        const val MUSIC_NAME = "name"
        const val MUSIC_PATH = "path"
        /**
         * The requestCode is echoed to the caller's onActivityResult so it can tell this result
         * from others.
         */
        fun startActivity(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, MusicListActivity::class.java), requestCode)
        }
    }

}
