/*
 * A Robolectric check that the app loads with package com.ixsazo.ggzj and that looking up
 * mainColor by name gives the same resource id as R.color.mainColor.
 */
package com.ixsazo.ggzj

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun appStarts() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("com.ixsazo.ggzj", app.packageName)
        assertEquals(R.color.mainColor, app.resources.getIdentifier("mainColor", "color", "com.ixsazo.ggzj"))
    }
}
