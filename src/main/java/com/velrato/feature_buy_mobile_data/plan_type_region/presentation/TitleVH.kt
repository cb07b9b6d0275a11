/*
 * Holds the bound title-row layout for a RecyclerView and keeps the root view's Resources from
 * construction onward.
 */
package com.velrato.feature_buy_mobile_data.plan_type_region.presentation

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_buy_mobile_data.databinding.ItemPlanTypeTitleBinding

class TitleVH(internal val binding: ItemPlanTypeTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    val resources: Resources = binding.root.resources
}
