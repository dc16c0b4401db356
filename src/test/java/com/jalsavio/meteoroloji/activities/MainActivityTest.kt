/*
 * Robolectric tests of MainActivity's list screen, checking that each string in R.array.title
 * appears as a row, that the toolbar counts them, and that tapping a row starts BrowserActivity
 * with the matching Hesaplama.
 */
package com.jalsavio.meteoroloji.activities

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.MaterialToolbar
import com.jalsavio.meteoroloji.R
import com.jalsavio.meteoroloji.objects.Hesaplama

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val titles = activity.resources.getStringArray(R.array.title)
    private val list: RecyclerView = activity.findViewById(R.id.main_recyclerView)

    @Test
    fun showsEveryTitleAsARowUnderTheCountedTitle() {
        // Only attached children are read, so each row must be a TextView and all rows must fit on
        // Robolectric's screen.
        val rows = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        assertEquals(titles.toList(), rows)
        val toolbar: MaterialToolbar = activity.findViewById(R.id.main_toolbar)
        // With five titles, for example, the toolbar must read "5 Hesaplama".
        assertEquals("${titles.size} Hesaplama", toolbar.title.toString())
        assertNotNull(activity.findViewById<AdView>(R.id.main_banner_ad))
    }

    @Test
    fun tapOnARowOpensItsEntry() {
        // Tapping position 1 must give id 1 with titles[1] and urls[1], so the two arrays are
        // parallel by index.
        list.getChildAt(1).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component?.className)
        val urls = activity.resources.getStringArray(R.array.url)
        assertEquals(Hesaplama(1, titles[1], urls[1]), started.getSerializableExtra("hesaplama"))
    }
}
