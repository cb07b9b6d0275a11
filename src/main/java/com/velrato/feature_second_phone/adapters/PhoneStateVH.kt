/*
 * View holder that keeps a phone-state row's binding for the adapter to fill.
 */
package com.velrato.feature_second_phone.adapters

import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_second_phone.databinding.ItemSpStateBinding

class PhoneStateVH(val binding: ItemSpStateBinding) :
    RecyclerView.ViewHolder(binding.root)
