/*
 * Shows one calculation page inside a WebView, with a titled toolbar and a banner ad. onCreate
 * reads the Hesaplama passed by the caller or falls back to a fixed default, then sets up the
 * views, starts the page load and requests the ad, in that order because loadPage needs both the
 * views and hesaplama. While the page loads, a full-screen overlay sits on top and touches on the
 * web view are swallowed. The WebViewClient callbacks remove the overlay and restore touch
 * handling once the page starts or an error arrives.
 */
package com.jalsavio.meteoroloji.activities

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.MaterialToolbar
import com.jalsavio.meteoroloji.R
import com.jalsavio.meteoroloji.objects.Hesaplama

class BrowserActivity : AppCompatActivity() {

    private lateinit var hesaplama: Hesaplama

    private lateinit var toolbar: MaterialToolbar
    private lateinit var webView: WebView
    private lateinit var browserLoadingScreen: RelativeLayout

    private lateinit var adView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)

        getData()
        setupComponents()
        loadPage()
        loadAds()
    }

    private fun getData() {
        val extras = intent.extras
        // The extra is used only when the intent carries a non-null "hesaplama"; no extras or a
        // missing key yields the default entry, so the toolbar title and the URL always have a
        // source.
        hesaplama = if (extras?.get("hesaplama") != null) {
            extras.get("hesaplama") as Hesaplama
        } else {
            Hesaplama(0, "İnşaat Hesaplamaları", "insaat")
        }
    }

    private fun setupComponents(){
        toolbar = findViewById(R.id.browser_toolbar)
        browserLoadingScreen = findViewById(R.id.browser_loading_screen)
        webView = findViewById(R.id.browser_webview)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.title = hesaplama.name
    }

    private fun loadPage(){
        showLoadingScreen()

        webView.settings.javaScriptEnabled = true

        webView.webViewClient = object : WebViewClient() {
            // Keeps every navigation in this WebView by loading the requested address itself, and
            // returns true so the WebView does not also process the request.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                view?.loadUrl(request?.url.toString())
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The overlay is removed as soon as loading begins, not when the page finishes.
                hideLoadingScreen()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                hideLoadingScreen()
                // The error description is read only on API 23 and up; older devices just lose the
                // overlay with no message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Toast.makeText(this@BrowserActivity, error?.description.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }

        // The page address comes from a template with a "%url" placeholder
        val url = getString(R.string.page_url)
        // For example, a template "base/%url" with a url of "insaat" loads "base/insaat".
        webView.loadUrl(url.replace("%url",hesaplama.url.toString()))
    }

    private fun showLoadingScreen(){
        browserLoadingScreen.visibility = View.VISIBLE
        browserLoadingScreen.bringToFront()

        // Swallow all touches on the web view while loading
        webView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                return true
            }
        })
    }

    private fun hideLoadingScreen(){
        browserLoadingScreen.visibility = View.GONE

        webView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
                // Passes the event to the activity's onTouchEvent; when that returns true, the web
                // view's own touch handling is skipped.
                return onTouchEvent(motionEvent)
            }
        })
    }

    private fun loadAds() {
        val adRequest = AdRequest.Builder().build()
        adView = findViewById(R.id.browser_banner_ad)
        adView.loadAd(adRequest)
    }
}
