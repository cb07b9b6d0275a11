/*
 * Shows a list of eSIM bundles as cards in a RecyclerView, using ListAdapter so that submitted
 * lists are diffed by the item callback below. Each card is filled according to the bundle type:
 * title, data and price labels differ per type, while the coverage count, per-MB price and icon
 * are shared. Taps on the card or its info area report the bundle to one callback, and taps on the
 * description report it to the coverage callback.
 */
package com.velrato.feature_buy_mobile_data.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.formatCount
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.databinding.ItemPlanWithInfoBinding
import com.velrato.rep_plans.domain.EsimBundle
import com.bumptech.glide.Glide
import com.velrato.core_resources.formatCurrency
import com.velrato.core_resources.formatInteger
import kotlin.NoWhenBranchMatchedException

class EsimBundleAdapter(
    private val inflater: LayoutInflater,
    private val onBundleClickListener: (EsimBundle) -> Unit,
    private val onSeeCoverageClickListener: (EsimBundle) -> Unit
) : ListAdapter<EsimBundle, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<EsimBundle>() {
    /**
     * Item identity uses full equality of the bundle, while content sameness compares only
     * paymentCode.
     */
    override fun areItemsTheSame(oldItem: EsimBundle, newItem: EsimBundle) = oldItem == newItem
    override fun areContentsTheSame(oldItem: EsimBundle, newItem: EsimBundle) = oldItem.paymentCode == newItem.paymentCode
}) {

    // Keeps the binding so that binding can set views directly, and caches the root's context for
    // resource lookups.
    class EsimBundleVH(val binding: ItemPlanWithInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPlanWithInfoBinding.inflate(inflater, parent, false)
        return EsimBundleVH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one view type is created, so the cast always holds for holders made by this
        // adapter.
        val vh = holder as EsimBundleVH
        val bundle = getItem(position)!!
        val binding = vh.binding
        val context = vh.context

        with(bundle) {
            // Title, data and price texts depend on the bundle type
            when (bundleType.ordinal) {
                0 -> {
                    // Type 0 shows a region name for isoName2, the formatted data amount and a day
                    // count pluralized by duration; for example, a duration of 7 picks the plural
                    // form for 7.
                    binding.titleText.text = FlagCountryMapper.getRegionNameDefault(context, isoName2)
                    binding.dataText.text = formatCount(context, dataAmount)
                    binding.priceText.text = context.resources.getQuantityString(R.plurals.amount_days, duration, duration)
                }

                1 -> {
                    // Type 1 shows the raw data amount as the title.
                    binding.titleText.text = dataAmount.toString()
                    binding.dataText.text = formatCount(context, dataAmount)
                    binding.priceText.text = context.resources.getQuantityString(R.plurals.amount_days, duration, duration)
                }

                2 -> {
                    // Type 2 uses the country count to name the region and shows fixed 1 GB labels
                    // instead of the bundle's own amounts.
                    binding.titleText.text = FlagCountryMapper.getRegionName(context, isoName2, countries.size)
                    binding.dataText.text = context.getString(R.string.value_1_gb)
                    binding.priceText.text = context.getString(R.string.price_for_1gb)
                }

                else -> throw NoWhenBranchMatchedException()
            }

            binding.subtitleText.text = formatInteger(countries.size)
            // The price is formatted in the bundle's currency with 2 decimals.
            binding.footerText.text = context.getString(R.string.price_per_mb, formatCurrency(price, currency, 2))
            Glide.with(context).load(this.image).into(binding.iconImage)

            // Listeners are set again on every bind, so a recycled view always reports the bundle
            // currently bound to it.
            binding.root.setOnClickListener { onBundleClickListener(this) }
            binding.infoLayout.setOnClickListener { onBundleClickListener(this) }
            binding.descriptionText.setOnClickListener { onSeeCoverageClickListener(this) }
        }
    }
}
