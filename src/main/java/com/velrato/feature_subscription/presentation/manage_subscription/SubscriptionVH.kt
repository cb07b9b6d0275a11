/*
 * Holds the subscription row binding and its context. The adapter reads both while binding.
 */
package com.velrato.feature_subscription.presentation.manage_subscription

import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_subscription.databinding.ItemSubscriptionBinding

internal class SubscriptionVH(
    val binding: ItemSubscriptionBinding
) : RecyclerView.ViewHolder(binding.root) {

    val context = binding.root.context

    init {
        // Outline clipping is set once, when the holder is created, and not on every bind.
        binding.leadingIcon.clipToOutline = true
        binding.trailingIcon.clipToOutline = true
    }
}
