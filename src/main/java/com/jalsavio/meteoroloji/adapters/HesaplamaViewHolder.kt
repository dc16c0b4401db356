/*
 * Looks up the row's title view once, then each bind call fills it from an item.
 */
package com.jalsavio.meteoroloji.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalsavio.meteoroloji.R
import com.jalsavio.meteoroloji.objects.Hesaplama

class HesaplamaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView = itemView.findViewById(R.id.row_hesaplama_title)

    fun bind(hesaplama: Hesaplama, clickListener: HesaplamaOnItemClickListener) {
        title.text = hesaplama.name
        // Set again on every bind, so a recycled row reports the item it now shows.
        itemView.setOnClickListener { clickListener.onItemClicked(hesaplama) }
    }
}
