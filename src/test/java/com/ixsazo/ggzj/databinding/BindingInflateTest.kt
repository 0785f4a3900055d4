package com.ixsazo.ggzj.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.ixsazo.ggzj.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A layout inflated through its binding holds every view the binding reads, by id and of its type. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun inflateBindsEveryViewOfItsType() {
        val binding = ActivityEvaluateGoodV2Binding.inflate(LayoutInflater.from(context))
        val root = binding.root
        for (field in ActivityEvaluateGoodV2Binding::class.java.fields) {
            val id = root.resources.getIdentifier(field.name, "id", context.packageName)
            val inLayout = root.findViewById<View>(id)
            when (val value = field.get(binding)) {
                // an included layout: its binding is made from the include's root
                is ViewBinding -> assertSame(field.name, inLayout, value.root)
                else -> {
                    assertSame(field.name, inLayout, value)
                    assertEquals(field.name, field.type, value.javaClass)
                }
            }
        }
        // the three rating includes share one layout, yet each binding holds its own views
        assertNotSame(binding.goodRatingLayout.titleText, binding.serviceRatingLayout.titleText)
        assertEquals(View.VISIBLE, binding.titleLayout.tvBack.visibility)
    }

    @Test
    fun bindReportsTheFirstMissingView() {
        try {
            ActivityEvaluateGoodV2Binding.bind(LinearLayout(context))
            fail("bind of an empty root must throw")
        } catch (e: NullPointerException) {
            assertTrue(e.message, e.message!!.endsWith("id/anonymousCheckBox"))
        }
    }
}
