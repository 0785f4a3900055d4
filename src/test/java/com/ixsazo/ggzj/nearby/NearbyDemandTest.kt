/*
 * Drives the supply-and-demand list screen under Robolectric. The user is first logged in through
 * nearbyLogin and then has their user info cleared, so the screen opens as a guest. The test
 * checks the title and the typeId argument handed to the MessageFragment, then taps the publish
 * button twice. As a guest the tap must start LoginActivity. After logging in again, the same
 * button shows a PublishMessagePopup, which the close icon dismisses.
 */
package com.ixsazo.ggzj.nearby

import android.widget.TextView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.ui.home.nearby.HomeDemandListActivity
import com.ixsazo.ggzj.ui.login.LoginActivity
import com.ixsazo.ggzj.ui.mine.message.MessageFragment
import com.ixsazo.ggzj.ui.mine.message.PublishMessagePopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.ixsazo.ggzj.awaitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NearbyDemandTest {
    @Test
    fun openTheSupplyAndDemandPageAndPublishOnlyWhenLoggedIn() {
        nearbyLogin()
        // nearbyLogin also starts the backend and saves a location. Clearing only the user info
        // keeps that setup but makes the first tap a guest tap.
        UserManager.clearUserInfo()
        HomeDemandListActivity.startActivity(host())
        val screen = launched(HomeDemandListActivity::class.java)
        assertEquals("供需发布", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        val page = screen.supportFragmentManager.findFragmentById(R.id.container) as MessageFragment
        assertEquals("552833A6C385407F9353802302A807D8", page.requireArguments().getString("typeId"))

        // A guest is sent to login.
        screen.findViewById<android.view.View>(R.id.createImage).performClick()
        assertEquals(LoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        // The screen was created as a guest and is not reopened, so the second tap shows that the
        // button reads the login state at click time.
        nearbyLogin()
        screen.findViewById<android.view.View>(R.id.createImage).performClick()
        val popup = latestPopup<PublishMessagePopup>()
        assertFalse(popup.isDismiss)
        popup.findViewById<android.view.View>(R.id.closeImage).performClick()
        // isDismiss is polled rather than asserted at once after the close click.
        awaitUntil { popup.isDismiss }
    }
}
