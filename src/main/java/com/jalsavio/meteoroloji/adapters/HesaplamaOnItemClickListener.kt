/*
 * Callback a row fires when tapped, handing back the Hesaplama it shows.
 */
package com.jalsavio.meteoroloji.adapters

import com.jalsavio.meteoroloji.objects.Hesaplama

interface HesaplamaOnItemClickListener {
    fun onItemClicked(hesaplama: Hesaplama)
}
