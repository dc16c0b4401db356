/*
 * Robolectric tests of BrowserActivity, each starting with open, which builds the activity from an
 * Intent with an optional "hesaplama" extra, runs it through setup and caches the WebView and
 * loading overlay in the lateinit fields that every test reads. Since Robolectric's WebView loads
 * nothing, the tests fire the page callbacks themselves through the WebViewClient and touch
 * listener kept by the shadow, then check the overlay, the toolbar title and lastLoadedUrl.
 */
package com.jalsavio.meteoroloji.activities

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.google.android.material.appbar.MaterialToolbar
import com.jalsavio.meteoroloji.R
import com.jalsavio.meteoroloji.objects.Hesaplama

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {

    private lateinit var activity: BrowserActivity
    private lateinit var webView: WebView
    private lateinit var loadingScreen: View

    /**
     * A null argument leaves the extra out entirely, so the activity sees an Intent with no entry
     * at all.
     */
    private fun open(hesaplama: Hesaplama?) {
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
        if (hesaplama != null) intent.putExtra("hesaplama", hesaplama)
        // setup() carries the activity through create, start and resume, so the views exist and
        // the first loadUrl has already been issued before any assertion.
        activity = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        webView = activity.findViewById(R.id.browser_webview)
        loadingScreen = activity.findViewById(R.id.browser_loading_screen)
    }

    private fun title() = activity.findViewById<MaterialToolbar>(R.id.browser_toolbar).title.toString()

    @Test
    fun showsTheEntryPageAndGoesUpToTheList() {
        open(Hesaplama(2, "Elektrik Hesaplamaları", "elektrik"))

        assertEquals("Elektrik Hesaplamaları", title())
        assertEquals("https://example.com/elektrik", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        // The overlay is still shown because no page callback has run yet.
        assertEquals(View.VISIBLE, loadingScreen.visibility)
        // Up is handled only when the manifest names a parent; Robolectric doesn't carry the navigation out.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home))
        // This intent is resolved from the parent declared in the manifest.
        assertEquals(MainActivity::class.java.name, activity.supportParentActivityIntent?.component?.className)
    }

    @Test
    fun withoutAnEntryShowsTheDefaultOne() {
        open(null)

        // With no extra, the expected fallback is the İnşaat entry and its "insaat" page.
        assertEquals("İnşaat Hesaplamaları", title())
        assertEquals("https://example.com/insaat", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun overlaySwallowsTouchesUntilThePageStartsAndLinksStayInTheView() {
        open(Hesaplama(1, "Meteoroloji Hesaplamaları", "meteoroloji"))
        // A true return from the listener means the down event was consumed while the overlay was
        // up.
        val touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        assertTrue(shadowOf(webView).onTouchListener.onTouch(webView, touch))

        val client = shadowOf(webView).webViewClient
        // Called directly, since no real page load ever triggers it here.
        client.onPageStarted(webView, "https://example.com/meteoroloji", null)
        assertEquals(View.GONE, loadingScreen.visibility)
        assertFalse(shadowOf(webView).onTouchListener.onTouch(webView, touch))

        // Every abstract method of the interface has to be given, though the test only cares about
        // the URL.
        val link = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://example.com/ruzgar")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Returning true means the client itself loaded the link in this WebView, as the
        // lastLoadedUrl check confirms, rather than letting it leave the app.
        assertTrue(client.shouldOverrideUrlLoading(webView, link))
        assertEquals("https://example.com/ruzgar", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun loadErrorHidesTheOverlayAndToastsItsDescription() {
        open(Hesaplama(1, "Meteoroloji Hesaplamaları", "meteoroloji"))
        val error = object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }

        // The request is null, so this passes only if the handler reads nothing from it.
        shadowOf(webView).webViewClient.onReceivedError(webView, null, error)

        assertEquals(View.GONE, loadingScreen.visibility)
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast())
    }
}
