/*
 * Wraps a social-platform row binding and, once at creation, clips the icon so it draws only
 * inside its view outline.
 */
package com.velrato.feature_second_phone.sp_platforms.presentation.adapters.holders

import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_second_phone.databinding.ItemSocialPlatformBinding

class PlatformVH(val binding: ItemSocialPlatformBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.platformIcon.clipToOutline = true
    }
}
