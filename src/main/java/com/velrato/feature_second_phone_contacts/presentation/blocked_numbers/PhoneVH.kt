/*
 * Wraps one row's binding for the adapter, using its root as the row and clipping typeIcon to
 * its outline once.
 */
package com.velrato.feature_second_phone_contacts.presentation.blocked_numbers

import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_second_phone_contacts.databinding.ItemContactNumberBinding

class PhoneVH(val binding: ItemContactNumberBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.typeIcon.clipToOutline = true
    }

}
