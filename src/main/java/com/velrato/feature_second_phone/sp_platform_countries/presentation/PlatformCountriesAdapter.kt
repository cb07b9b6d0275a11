/*
 * Shows a mixed list of section titles and platform countries in a RecyclerView, with ListAdapter
 * diffing the updates. getItemViewType maps titles to 0 and countries to 1, and onCreateViewHolder
 * picks the holder from that number. onBindViewHolder fills a row only when the holder kind
 * matches the item. A country row shows a flag, dial code and region name derived from its ISO
 * code, and tapping the row passes the item to the listener.
 */
package com.velrato.feature_second_phone.sp_platform_countries.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.adapters.holders.TitleVH
import com.velrato.feature_second_phone.databinding.ItemCountryWithCodeBinding
import com.velrato.feature_second_phone.databinding.ItemSecondPhoneCountryTitleBinding
import com.velrato.feature_second_phone.sp_platform_countries.presentation.SpCountriesForPlatformViewModel.PlatformCountryUI

internal class PlatformCountriesAdapter(
    private val inflater: LayoutInflater,
    private val onSecondPhoneClickedListener: (PlatformCountryUI.SecondPhoneUI) -> Unit,
) : ListAdapter<PlatformCountryUI, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<PlatformCountryUI>() {
        /**
         * Rows are treated as the same item when both are the same class and either two countries
         * share an ISO code or two titles share a string resource. This lets DiffUtil match rows
         * across list updates.
         */
        override fun areItemsTheSame(oldItem: PlatformCountryUI, newItem: PlatformCountryUI): Boolean {
            return if (newItem::class == oldItem::class) {
                if (newItem is PlatformCountryUI.SecondPhoneUI && oldItem is PlatformCountryUI.SecondPhoneUI) {
                    return newItem.secondPhoneCountry.code == oldItem.secondPhoneCountry.code
                }

                if (newItem is PlatformCountryUI.Title && oldItem is PlatformCountryUI.Title) {
                    return newItem.title == oldItem.title
                }

                // This is reached only for a class that neither branch handles, so such items
                // never match.
                false
            } else false
        }

        override fun areContentsTheSame(oldItem: PlatformCountryUI, newItem: PlatformCountryUI): Boolean {
            // Row contents are compared with the items' own equals.
            return oldItem == newItem
        }
    }
) {
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is PlatformCountryUI.SecondPhoneUI -> 1
            is PlatformCountryUI.Title -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A holder whose kind does not match the item is skipped silently and stays unbound.
        if (holder is TitleVH && item is PlatformCountryUI.Title) {
            holder.binding.titleText.text = holder.resources.getText(item.title)
        } else if (holder is PlatformCountryVH && item is PlatformCountryUI.SecondPhoneUI) {
            val country = item.secondPhoneCountry
            with(holder.binding) {
                flagImage.setImageResource(FlagCountryMapper.getFlagResId(holder.context, country.code))
                codeText.text = holder.context.getString(R.string.tw_country_code, country.prefix)
                nameText.text = FlagCountryMapper.getRegionNameDefault(holder.context, country.code)
            }

            // The listener is set again on every bind, so a recycled holder reports the item now
            // at its position.
            holder.itemView.setOnClickListener {
                onSecondPhoneClickedListener(item)
            }
        }
    }

    // Every view type other than 1 gets a title holder, which covers the 0 used for titles.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> PlatformCountryVH(ItemCountryWithCodeBinding.inflate(inflater, parent, false))
            else -> TitleVH(ItemSecondPhoneCountryTitleBinding.inflate(inflater, parent, false))
        }
    }

    companion object

    class PlatformCountryVH(val binding: ItemCountryWithCodeBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The flag image is clipped to its view's outline.
            binding.flagImage.clipToOutline = true
        }

        /**
         * The context is cached once per holder for the string and resource lookups in
         * onBindViewHolder.
         */
        val context: Context = binding.root.context
    }
}
