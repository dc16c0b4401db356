/*
 * Feeds a list of Hesaplama items into a RecyclerView. Each row is inflated from row_hesaplama,
 * then filled by HesaplamaViewHolder, which sends taps to the one click listener shared by all
 * rows.
 */
package com.jalsavio.meteoroloji.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalsavio.meteoroloji.R
import com.jalsavio.meteoroloji.objects.Hesaplama

class HesaplamaAdapter(
    private val hesaplamalar: ArrayList<Hesaplama>,
    private val itemClickListener: HesaplamaOnItemClickListener
) : RecyclerView.Adapter<HesaplamaViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HesaplamaViewHolder {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.row_hesaplama, parent, false)

        return HesaplamaViewHolder(view)
    }

    override fun getItemCount(): Int = hesaplamalar.size

    override fun onBindViewHolder(viewHolder: HesaplamaViewHolder, position: Int) {
        viewHolder.bind(hesaplamalar[position], itemClickListener)
    }
}
