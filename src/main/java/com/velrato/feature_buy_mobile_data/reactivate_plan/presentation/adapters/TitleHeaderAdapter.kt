/*
 * Supplies one fixed header row that shows the string in titleRes, using the shared TitleVH
 * holder. It keeps no data list.
 */
package com.velrato.feature_buy_mobile_data.reactivate_plan.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.databinding.ItemPlanTypeTitleBinding
import com.velrato.feature_buy_mobile_data.plan_type_region.presentation.TitleVH

internal class TitleHeaderAdapter(val inflater: LayoutInflater) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPlanTypeTitleBinding.inflate(inflater, parent, false)
        return TitleVH(binding)
    }

    /**
     * With exactly one row, onBindViewHolder always gets position 0.
     */
    override fun getItemCount(): Int = 1
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TitleVH
        // getText keeps any styling in the string resource, unlike getString.
        holder.binding.root.text = holder.resources.getText(titleRes)
    }

    val titleRes = R.string.most_popular_plans

}
