/*
 * Row holder for a country item; it keeps the binding and clips the flag image to its outline.
 */
package com.velrato.feature_countries_code.presentation

import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_countries_code.databinding.ItemCountryCodeBinding

class CountryCodeVH(val binding: ItemCountryCodeBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.flagImage.clipToOutline = true
    }
}
