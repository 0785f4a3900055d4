/*
 * Drives the nearby-business list, its create and edit screen, and the pickers that screen starts
 * for results, then checks what the backend's Store saved. @Before fills a temp gallery with two
 * images and a video, points ggzj.pick.dir at it, grants fine location and enables GPS; @After
 * clears the property and deletes the folder. openFromList waits until the list has looked up the
 * user's own business before tapping create, and the screen then opens in create or edit mode.
 * runForResult runs a started picker by hand and feeds its result back to the caller, because
 * Robolectric does not deliver results between activities on its own.
 */
package com.ixsazo.ggzj.nearby

import com.ixsazo.ggzj.awaitToast
import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.contract.home.NearbyBusinessInfo
import com.ixsazo.ggzj.data.home.NearbyBusinessTypeInfo
import com.ixsazo.ggzj.ui.home.nearby.CreateNearbyBusinessActivity
import com.ixsazo.ggzj.ui.home.nearby.NearbyBusinessActivity
import com.ixsazo.ggzj.ui.home.nearby.NearbyBusinessTypePopup
import com.ixsazo.ggzj.ui.mine.business.SelectLatLngActivity
import com.ixsazo.ggzj.ui.vr.SelectVrActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.Store
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class NearbyCreateTest {
    /**
     * A temp folder made fresh for each test; the pick actions in these tests return files from
     * it.
     */
    private lateinit var gallery: File

    @Before
    fun gallery() {
        gallery = Files.createTempDirectory("gallery").toFile()
        // Each file's content is the bytes of its own name, so no two files are the same.
        for (name in listOf("a.jpg", "b.jpg", "v.mp4")) File(gallery, name).writeBytes(name.toByteArray())
        System.setProperty("ggzj.pick.dir", gallery.path)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Location permission and an enabled GPS provider are in place before any screen starts.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun noGallery() {
        System.clearProperty("ggzj.pick.dir")
        gallery.deleteRecursively()
    }

    /** The create (or edit) screen as the list's create button opens it once my business is known. */
    private fun openFromList(): Pair<NearbyBusinessActivity, CreateNearbyBusinessActivity> {
        NearbyBusinessActivity.startActivity(host())
        val list = launched(NearbyBusinessActivity::class.java)
        // Reads the list's private hasGetSelfInfo flag by reflection and waits for it to become
        // true before tapping create.
        val field = list.javaClass.getDeclaredField("hasGetSelfInfo").apply { isAccessible = true }
        awaitUntil { field.getBoolean(list) }
        list.findViewById<View>(R.id.createImage).performClick()
        val create = launched(CreateNearbyBusinessActivity::class.java)
        // Once typeList is set the business types have loaded, and the label popup lists them.
        awaitUntil { create.typeList != null }
        return list to create
    }

    private fun <T : Activity> runForResult(from: Activity, cls: Class<T>, work: (T) -> Unit) {
        // Takes the next activity started for result and fails if it is not of the expected class.
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(cls.name, started.intent.component!!.className)
        // Builds and sets up the picker from that exact intent, runs the given steps on it, then
        // waits until it finishes.
        val screen = Robolectric.buildActivity(cls, started.intent).setup().get()
        work(screen)
        awaitUntil { screen.isFinishing }
        // Hands the picker's result code and data back to the caller as if the system had returned
        // them.
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    private fun edit(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    /**
     * Opens the label popup, taps the rows at the given zero-based positions, then submits.
     */
    private fun pickLabels(screen: CreateNearbyBusinessActivity, vararg positions: Int) {
        screen.findViewById<View>(R.id.labelText).performClick()
        val popup = latestPopup<NearbyBusinessTypePopup>()
        val tags = popup.findViewById<RecyclerView>(R.id.recyclerView)
        positions.forEach { row(tags, it).performClick() }
        popup.findViewById<View>(R.id.submitButton).performClick()
    }

    @Test
    fun createMyBusinessThenItIsListedInMyCity() {
        val user = nearbyLogin()
        // A VR room owned by this user is stored first, so the VR picker later lists exactly one
        // row.
        val vr = Store.add("vrRooms", JsonObject().apply {
            addProperty("name", "我的全景"); addProperty("userId", user.id); addProperty("description", "")
        })
        val (list, screen) = openFromList()
        assertEquals("创建附近商家", screen.findViewById<TextView>(R.id.tv_title).text.toString())

        edit(screen, R.id.nameEdit, "甲秀小面")
        // Rows 0 and 1 give their labels joined by a comma in row order.
        pickLabels(screen, 0, 1)
        assertEquals("餐饮,酒店", screen.findViewById<TextView>(R.id.labelText).text.toString())

        screen.findViewById<View>(R.id.locationText).performClick()
        runForResult(screen, SelectLatLngActivity::class.java) { place ->
            place.findViewById<View>(R.id.searchLayout).performClick()
            // Idling the main looper lets the search page show before the query is typed.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            edit(place, R.id.contentEdit, "甲秀楼")
            place.findViewById<View>(R.id.searchText).performClick()
            // the search page's list, not the map page's
            val tips = place.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // The query yields one tip; tapping it sets the address and finishes the picker.
            awaitUntil { tips.adapter!!.itemCount == 1 }
            row(tips, 0).performClick()
        }
        assertEquals("贵州省贵阳市南明区翠微巷8号甲秀楼", screen.findViewById<TextView>(R.id.locationText).text.toString())

        edit(screen, R.id.phoneEdit, "13912345678")
        // Each tap picks from the gallery: the logo takes a.jpg and the video takes v.mp4.
        screen.findViewById<View>(R.id.avatarLayout).performClick()
        screen.findViewById<View>(R.id.idCardFrontImage).performClick()
        edit(screen, R.id.introduceText, "正宗贵阳小面")
        row(screen.findViewById(R.id.recyclerView), 0).findViewById<View>(R.id.image).performClick()
        screen.findViewById<View>(R.id.videoImage).performClick()
        assertTrue(screen.logoPath.endsWith("a.jpg") && screen.videoPath!!.endsWith("v.mp4"))

        screen.findViewById<View>(R.id.vRText).performClick()
        runForResult(screen, SelectVrActivity::class.java) { pick ->
            val vrs = pick.findViewById<RecyclerView>(R.id.recyclerView)
            awaitUntil { rows<Any>(vrs).size == 1 }
            row(vrs, 0).performClick()
        }
        assertEquals("我的全景", screen.findViewById<TextView>(R.id.vRText).text.toString())

        // Submit must end with the success toast and close the screen, with the shop saved under
        // its name.
        screen.findViewById<View>(R.id.submitButton).performClick()
        awaitToast("创建成功！")
        assertTrue(screen.isFinishing)
        val saved = Store.find("nearShops", "name", "甲秀小面")
        assertEquals("餐饮,酒店", saved.get("label").asString)
        // The location is saved as latitude,longitude from the picked tip.
        assertEquals("26.571,106.714", saved.get("location").asString)
        assertEquals(vr.get("id").asString, saved.get("vrRoomId").asString)
        // Logo, ID front and video plus the photos make five, so the photos field holds two
        // entries, and all five must be URLs under the host's files path.
        val files = listOf("logoUrl", "idFrontUrl", "videoUrl").map { saved.get(it).asString } +
            saved.get("pics").asString.split(",")
        assertEquals(5, files.size)
        assertTrue(files.all { it.startsWith(System.getProperty("ggzj.host") + "files/") })

        // It is listed in its city with its types and distance, and the create button turns to edit.
        list.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { rows<NearbyBusinessInfo>(rv).any { it.name == "甲秀小面" } }
        val mine = rows<NearbyBusinessInfo>(rv).first { it.name == "甲秀小面" }
        assertEquals("餐饮,酒店", mine.label)
        assertEquals("1.08", mine.distance)
    }

    @Test
    fun editMyBusinessKeepsItsUploadedFilesAndItsOneLabel() {
        val user = nearbyLogin()
        val host = System.getProperty("ggzj.host")
        // The existing shop belongs to the user, has one label and files already under the host,
        // so the screen opens in edit mode with these values.
        nearShop("旧店名", "贵州省贵阳市云岩区2号", "26.59,106.70", userId = user.id!!).apply {
            addProperty("label", "超市"); addProperty("logoUrl", "${host}files/logo.jpg")
            addProperty("idFrontUrl", "${host}files/id.jpg"); addProperty("pics", "${host}files/p1.jpg")
            addProperty("videoUrl", "${host}files/v.mp4")
        }
        val (_, screen) = openFromList()
        assertEquals("编辑附近商家", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("旧店名", screen.findViewById<EditText>(R.id.nameEdit).text.toString())
        assertEquals("超市", screen.findViewById<TextView>(R.id.labelText).text.toString())
        // Only the third type is selected, matching the single stored label.
        assertEquals(listOf(false, false, true), screen.typeList!!.take(3).map { it.isSelect })

        edit(screen, R.id.nameEdit, "新店名")
        // more photos: only they are uploaded, the stored ones are sent again as they are
        row(screen.findViewById(R.id.recyclerView), 1).findViewById<View>(R.id.image).performClick()
        screen.findViewById<View>(R.id.submitButton).performClick()
        awaitToast("提交成功，等待平台审核成功后才展示")
        val saved = Store.find("nearShops", "userId", user.id)
        assertEquals("新店名", saved.get("name").asString)
        // The stored location 26.59,106.70 comes back as 26.59,106.7, with the trailing zero
        // dropped.
        assertEquals("26.59,106.7", saved.get("location").asString)
        assertEquals("${host}files/logo.jpg", saved.get("logoUrl").asString)
        assertEquals("${host}files/id.jpg", saved.get("idFrontUrl").asString)
        assertEquals("${host}files/v.mp4", saved.get("videoUrl").asString)
        val pics = saved.get("pics").asString.split(",")
        assertEquals(listOf("${host}files/p1.jpg"), pics.drop(2))
        // pics[1] starting with the host's files path shows that the new picks were uploaded
        // rather than sent as local paths.
        assertTrue(pics[0].endsWith("a.jpg") && pics[1].endsWith("b.jpg") && pics[1].startsWith("${host}files/"))
    }

    @Test
    fun createChecksRunInOrder() {
        nearbyLogin()
        CreateNearbyBusinessActivity.startActivity(host(), null)
        val screen = launched(CreateNearbyBusinessActivity::class.java)
        val submit = screen.findViewById<View>(R.id.submitButton)
        // Each pair is the toast that submit should show and the step that clears that check, so
        // the checks must fire in list order; the last check has no step.
        val steps = listOf<Pair<String, () -> Unit>>(
            "请输入商家名称" to { edit(screen, R.id.nameEdit, "店") },
            "请选择经营范围" to { screen.findViewById<TextView>(R.id.labelText).text = "餐饮" },
            "请选择地址" to { screen.findViewById<TextView>(R.id.locationText).text = "某地" },
            "请输入手机号码" to { edit(screen, R.id.phoneEdit, "1234") },
            "请输入正确的手机号码" to { edit(screen, R.id.phoneEdit, "13912345678") },
            "请选择商家logo" to { screen.findViewById<View>(R.id.avatarLayout).performClick() },
            "请上传身份证" to { screen.findViewById<View>(R.id.idCardFrontImage).performClick() },
            "请输入商家简介" to { edit(screen, R.id.introduceText, "简介") },
            "请上传商家图片" to {}
        )
        for ((message, fix) in steps) {
            submit.performClick()
            assertEquals(message, toast())
            fix()
        }
        // No shop is saved, because the photo check still fails.
        assertTrue(Store.table("nearShops").none { it.get("name").asString == "店" })
    }

    @Test
    fun atMostEightLabelsAndAtLeastOne() {
        nearbyLogin()
        CreateNearbyBusinessActivity.startActivity(host(), null)
        val screen = launched(CreateNearbyBusinessActivity::class.java)
        // All ten types must load before the popup opens.
        awaitUntil { screen.typeList?.size == 10 }
        screen.findViewById<View>(R.id.labelText).performClick()
        val popup = latestPopup<NearbyBusinessTypePopup>()
        val tags = popup.findViewById<RecyclerView>(R.id.recyclerView)
        popup.findViewById<View>(R.id.submitButton).performClick()
        assertEquals("请选择经营范围", toast())
        // Tapping nine rows selects only eight; the ninth is refused with a toast.
        for (i in 0..8) row(tags, i).performClick()
        assertEquals("最多选择8个经营范围！", toast())
        val types = rows<NearbyBusinessTypeInfo>(tags)
        assertEquals(8, types.count { it.isSelect })
        assertFalse(types[8].isSelect)
        // Freeing row 0 lets row 8 be selected, keeping the count at eight.
        row(tags, 0).performClick()
        row(tags, 8).performClick()
        assertTrue(types[8].isSelect && !types[0].isSelect)
        popup.findViewById<View>(R.id.submitButton).performClick()
        // The label text lists the selected types in row order, from row 1 through row 8.
        assertEquals("酒店,超市,美容美发,休闲娱乐,广告印刷,家政,维修,教育培训",
            screen.findViewById<TextView>(R.id.labelText).text.toString())
    }
}
