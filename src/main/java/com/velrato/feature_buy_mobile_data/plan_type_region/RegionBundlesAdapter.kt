/*
 * Shows region bundles in a RecyclerView, with title rows among them. ListAdapter diffs each
 * submitted list with the item callback, and getItemViewType maps each item kind to 0 or 1.
 * onCreateViewHolder inflates the binding that matches that code, and onBindViewHolder fills title
 * or region rows and sends region clicks to the listener.
 */
package com.velrato.feature_buy_mobile_data.plan_type_region

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.formatCurrency
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.databinding.ItemPlanTypeRegionBinding
import com.velrato.feature_buy_mobile_data.databinding.ItemPlanTypeTitleBinding
import com.velrato.feature_buy_mobile_data.plan_type_region.data.RegionBundleUI
import com.velrato.feature_buy_mobile_data.plan_type_region.presentation.TitleVH

class RegionBundlesAdapter(
    private val inflater: LayoutInflater,
    private val listener: RegionsListener
) :
    ListAdapter<RegionBundleUI, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<RegionBundleUI>() {

        override fun areItemsTheSame(
            oldItem: RegionBundleUI,
            newItem: RegionBundleUI
        ): Boolean {
            // Items must share a class. Two TitleUI rows always count as the same item, while two
            // RegionUI rows match only when their region ids are equal, so a region with id 5 in
            // both lists is rebound rather than removed and re-added.
            return oldItem.javaClass == newItem.javaClass &&
                   ((oldItem !is RegionBundleUI.RegionUI || newItem !is RegionBundleUI.RegionUI) ||
                    oldItem.bundleRegion.id == newItem.bundleRegion.id)
        }

        override fun areContentsTheSame(
            oldItem: RegionBundleUI,
            newItem: RegionBundleUI
        ): Boolean {
            return oldItem == newItem
        }
    }) {

    override fun getItemViewType(position: Int): Int {
        // The codes 0 and 1 returned here must match the branches in onCreateViewHolder, which
        // throws for any other code.
        return when (getItem(position)) {
            is RegionBundleUI.TitleUI -> 0
            is RegionBundleUI.RegionUI -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ItemPlanTypeTitleBinding.inflate(inflater, parent, false)
                TitleVH(binding)
            }
            1 -> {
                val binding = ItemPlanTypeRegionBinding.inflate(inflater, parent, false)
                RegionVH(binding)
            }
            else -> throw IllegalArgumentException("Unsupported view type: $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // Binds only when the holder and item kinds agree; a mismatched pair leaves the row
        // unbound.
        if (holder is TitleVH && item is RegionBundleUI.TitleUI) {
            holder.binding.root.text = holder.resources.getText(R.string.regional_plans)
        } else if (holder is RegionVH && item is RegionBundleUI.RegionUI) {
            with(item.bundleRegion) {

                holder.binding.run {

                    flagImage.apply {
                        // The region code selects both the flag drawable and the default region
                        // name.
                        val resId = FlagCountryMapper.getRegionFlagResId(code)
                        setImageResource(resId)
                    }

                    titleText.text = FlagCountryMapper.getRegionNameDefault(holder.context, code)
                    // countriesCount is passed twice, first to pick the plural form and then as
                    // the format argument, so 3 picks the plural form and shows 3.
                    subtitleText.text = holder.context.resources.getQuantityString(
                        R.plurals.plan_type_region_countries,
                        countriesCount,
                        countriesCount
                    )
                    // The minimum price is formatted as USD with two decimals inside the
                    // from-price string.
                    priceText.text = holder.context.getString(
                        R.string.plan_type_region_from_price,
                        formatCurrency(minPrice, "USD", 2)
                    )

                    // Set on every bind, so a recycled row reports its current item and not the
                    // one it showed before.
                    root.setOnClickListener {
                        listener.invoke(item)
                    }
                }
            }
        }
    }

    class RegionVH(val binding: ItemPlanTypeRegionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Cached from the root view so the binding code can reach resources and strings.
         */
        val context: Context = binding.root.context
    }

    companion object
}
