/*
 * Wraps a description row's binding and keeps its Resources, which the adapter uses to resolve
 * text when binding.
 */
package com.velrato.feature_second_phone.sp_platforms.presentation.adapters.holders

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_second_phone.databinding.ItemSpPlatformDescriptionBinding

class DescriptionVH(val binding: ItemSpPlatformDescriptionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val resources: Resources = binding.root.resources
}
