/*
 * Renders the supported-countries list from SupportedCountriesUi items, using one of three row
 * layouts per item. getItemViewType maps each sealed subtype to a number, and onCreateViewHolder
 * inflates the matching binding for that number. onBindViewHolder fills only country rows, since
 * title and no-result rows are static. showPrices is read at bind time, so it must be set before
 * submitList or a rebind for the change to show.
 */
package com.velrato.feature_supported_countries.presentation

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.formatPreciseDecimal
import com.velrato.feature_supported_countries.R
import com.velrato.feature_supported_countries.databinding.ItemSupportedCountriesEmptyBinding
import com.velrato.feature_supported_countries.databinding.ItemSupportedCountriesTitleBinding
import com.velrato.feature_supported_countries.databinding.ItemSupportedCountryBinding
import com.velrato.feature_supported_countries.presentation.SupportedCountriesViewModel.SupportedCountriesUi

class SupportedCountriesAdapter(val layoutInflater: LayoutInflater) : ListAdapter<SupportedCountriesUi, RecyclerView.ViewHolder>(diffCallback){

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SupportedCountriesUi>() {
            override fun areItemsTheSame(oldItem: SupportedCountriesUi, newItem: SupportedCountriesUi): Boolean {
                // Items match when they are the same subtype and, if both are countries, share
                // countryId; Title and NoResult each match any item of their own type.
                return oldItem::class == newItem::class &&
                        (oldItem !is SupportedCountriesUi.Country || newItem !is SupportedCountriesUi.Country || oldItem.country.countryId == newItem.country.countryId)
            }

            override fun areContentsTheSame(oldItem: SupportedCountriesUi, newItem: SupportedCountriesUi): Boolean {
                // Title and NoResult are data objects, so == holds for them; Country has no equals
                // override, so two Country wrappers are equal only when they are the same
                // instance.
                return oldItem == newItem
            }
        }

    }

    /**
     * Read on each bind; changing it does not by itself redraw rows already on screen.
     */
    var showPrices = false

    class TitleVH(item: View) : RecyclerView.ViewHolder(item)
    class NoResultVH(item: View) : RecyclerView.ViewHolder(item)

    class SupportedCountryVH(val binding: ItemSupportedCountryBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
        val context = binding.rootLayout.context
        init {
            // Clips the flag image to the view's outline, so it follows that outline's shape.
            binding.flagView.clipToOutline = true
        }
    }

    /**
     * These numbers must agree with the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is SupportedCountriesUi.Title -> 0
        is SupportedCountriesUi.NoResult -> 1
        is SupportedCountriesUi.Country -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> TitleVH(ItemSupportedCountriesTitleBinding.inflate(layoutInflater, parent, false).titleView)
            1 -> NoResultVH(ItemSupportedCountriesEmptyBinding.inflate(layoutInflater, parent, false).rootLayout)
            2 -> SupportedCountryVH(ItemSupportedCountryBinding.inflate(layoutInflater, parent, false))
            else -> throw IllegalArgumentException("Unsupported view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Both checks guard the casts; title and no-result rows need no binding.
        if (holder is SupportedCountryVH && item is SupportedCountriesUi.Country) {
            val country = item.country
            val showPrices = showPrices
            with(holder.binding) {
                // Flag and displayed name both come from the country code, not from
                // country.country.
                flagView.setImageResource(FlagCountryMapper.getFlagResId(holder.context, country.code))
                nameView.text = FlagCountryMapper.getRegionNameDefault(holder.context, country.code)
                if (showPrices) {
                    // Builds the formatted price followed by the per_mb string, with only the
                    // suffix colored text_color.
                    pricePerMbTv.text = SpannableStringBuilder(formatPreciseDecimal(country.pricePerMb)).append(
                        SpannableString(holder.context.getString(R.string.per_mb))
                            .also { span ->
                                span.setSpan(
                                    ForegroundColorSpan(rootLayout.context.getColor(R.color.text_color)),
                                    0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            })
                    pricePerMbTv.isVisible = true
                } else {
                    // Cleared as well as hidden, so a recycled holder keeps no earlier price.
                    pricePerMbTv.text = ""
                    pricePerMbTv.isVisible = false
                }
            }
        }
    }

}
