/*
 * Holds the title row binding and caches its Resources, which the adapter uses to load each title
 * string.
 */
package com.velrato.feature_subscription.presentation.manage_subscription

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_subscription.databinding.ItemSubscriptionTitleBinding

internal class TitleVH(
    val binding: ItemSubscriptionTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    val resources: Resources = binding.root.resources
}
