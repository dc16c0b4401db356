/*
 * Lists the calculations defined in string-array resources and opens the chosen one in
 * BrowserActivity. onCreate builds the list first, because both the adapter and the toolbar count
 * read it, then sets up the RecyclerView and the banner ad. Item clicks reach onItemClicked
 * through the adapter, which sends the Hesaplama as the "hesaplama" extra that BrowserActivity
 * reads.
 */
package com.jalsavio.meteoroloji.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.appbar.MaterialToolbar
import com.jalsavio.meteoroloji.R
import com.jalsavio.meteoroloji.adapters.HesaplamaAdapter
import com.jalsavio.meteoroloji.adapters.HesaplamaOnItemClickListener
import com.jalsavio.meteoroloji.objects.Hesaplama

import java.util.ArrayList

class MainActivity : AppCompatActivity(), HesaplamaOnItemClickListener {

    private lateinit var toolbar: MaterialToolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: HesaplamaAdapter

    private val hesaplamaListe = ArrayList<Hesaplama>()

    private lateinit var adView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        setupData()
        setupComponents()
        loadAds()
    }

    private fun setupData() {
        val hesaplamaNames = resources.getStringArray(R.array.title)
        val hesaplamaUrls = resources.getStringArray(R.array.url)

        // Titles and urls are paired by index, so the url array needs at least as many entries as
        // the title array; the index becomes the Hesaplama's first constructor argument.
        for (i in hesaplamaNames.indices) {
            val hesaplama = Hesaplama(i, hesaplamaNames[i], hesaplamaUrls[i])
            hesaplamaListe.add(hesaplama)
        }
    }

    private fun setupComponents(){
        toolbar = findViewById(R.id.main_toolbar)
        recyclerView = findViewById(R.id.main_recyclerView)

        adapter = HesaplamaAdapter(hesaplamaListe,this)
        recyclerView.adapter = adapter

        setSupportActionBar(toolbar)
        val title = getString(R.string.app_title)
        // With 12 entries, "%count" in the app title becomes "12".
        toolbar.title = title.replace("%count",hesaplamaListe.size.toString())
    }

    override fun onItemClicked(hesaplama: Hesaplama) {
        val intent = Intent(this, BrowserActivity::class.java)
        intent.putExtra("hesaplama",hesaplama)
        startActivity(intent)
    }

    private fun loadAds() {
        // The Mobile Ads SDK is initialized here, before the first banner request.
        MobileAds.initialize(this)

        val adRequest = AdRequest.Builder().build()
        adView = findViewById(R.id.main_banner_ad)
        adView.loadAd(adRequest)
    }
}
