/*
 * View holder for one country-with-code row; it keeps the row binding and its context, and clips
 * the flag image to its view outline.
 */
package com.velrato.feature_second_phone.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_second_phone.databinding.ItemCountryWithCodeBinding

class CountryWithCodeVH(val binding: ItemCountryWithCodeBinding) : RecyclerView.ViewHolder(binding.root) {
    val context: Context = binding.root.context

    init {
        binding.flagImage.clipToOutline = true
    }
}
