/*
 * View holder for a priced second-phone country row; it keeps the binding and its context and
 * clips the flag icon to its outline.
 */
package com.velrato.feature_second_phone.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_second_phone.databinding.ItemSecondPhoneWithPriceBinding

class SecondPhoneCountryVH(val binding: ItemSecondPhoneWithPriceBinding) : RecyclerView.ViewHolder(binding.root) {
    val context: Context = binding.root.context

    init {
        binding.iconImage.clipToOutline = true
    }
}
