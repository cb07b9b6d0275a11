/*
 * Shows a list of countries, each with a localized region name and a flag, and passes taps to a
 * selection listener. ListAdapter diffs each submitted list on a background thread using the
 * callback below. Rows are then bound by looking up the name and flag from the country code
 * through FlagCountryMapper.
 */
package com.velrato.feature_buy_mobile_data.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.feature_buy_mobile_data.databinding.ItemCountryBinding
import com.velrato.rep_plans.domain.BundleCountry

class CountryBundleAdapter(
    private val inflater: LayoutInflater,
    private val listener: BundleSelectListener,
) : ListAdapter<BundleCountry, CountryBundleAdapter.CountryBundleVH>(
    object : DiffUtil.ItemCallback<BundleCountry>() {
        /**
         * Identity is the id alone, so an item that keeps its id is updated in place rather than
         * removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: BundleCountry, newItem: BundleCountry): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BundleCountry, newItem: BundleCountry): Boolean {
            // Only name and code are compared, so a change in any other field does not rebind the
            // row.
            return oldItem.name == newItem.name && oldItem.code == newItem.code
        }
    }
) {

    class CountryBundleVH(val binding: ItemCountryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Clips the flag to its background's outline, for example rounded corners.
            binding.flagImage.clipToOutline = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryBundleVH {
        return CountryBundleVH(ItemCountryBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: CountryBundleVH, position: Int) {
        val country = getItem(position)
        val binding = holder.binding
        val context = holder.itemView.context
        binding.nameText.text = FlagCountryMapper.getRegionNameDefault(context, country.code)
        binding.flagImage.setImageResource(FlagCountryMapper.getFlagResId(binding.flagImage.context, country.code))
        // The listener is replaced on every bind, so it always captures the country currently
        // shown in this row.
        holder.itemView.setOnClickListener { listener.onCountryBundleClicked(country) }
    }
}
