/*
 * Shows section titles, priced second-phone countries and plain country codes in one RecyclerView
 * list of PhoneNumbersUI values. The diff callback matches rows by subclass plus a key,
 * getItemViewType maps each subclass to a layout constant, onCreateViewHolder inflates that
 * layout, and onBindViewHolder fills the row and wires taps to one of the two constructor
 * callbacks.
 */
package com.velrato.feature_second_phone.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.applyDiscount
import com.velrato.core_resources.formatDecimal
import com.velrato.feature_countries_code.domain.CountryCode
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.adapters.holders.TitleVH
import com.velrato.feature_second_phone.databinding.ItemCountryWithCodeBinding
import com.velrato.feature_second_phone.databinding.ItemSecondPhoneCountryTitleBinding
import com.velrato.feature_second_phone.databinding.ItemSecondPhoneWithPriceBinding
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry

/**
 * Receives the domain country of a tapped priced row, not its UI wrapper.
 */
typealias SecondPhoneClickedListener = (secondPhoneCountry: SecondPhoneCountry) -> Unit

class PhoneCountriesAdapter(
    private val inflater: LayoutInflater,
    private val onSecondPhoneClickedListener: SecondPhoneClickedListener,
    private val onCountryCodeClickedListener: ((CountryCode) -> Unit)?
) : ListAdapter<PhoneNumbersUI, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<PhoneNumbersUI>() {
        override fun areContentsTheSame(
            oldItem: PhoneNumbersUI,
            newItem: PhoneNumbersUI
        ): Boolean {
            // Relies on data-class equality, so a change in any field, including the discount
            // percent, rebinds the row.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: PhoneNumbersUI,
            newItem: PhoneNumbersUI
        ): Boolean {

            // Rows of different subclasses are never the same item, even when their keys are
            // equal.
            if (oldItem::class != newItem::class) return false

            if (newItem is PhoneNumbersUI.SecondPhoneUI && oldItem is PhoneNumbersUI.SecondPhoneUI)
                // Keyed by isoCode, so a new price or discount for the same country updates the
                // row in place.
                return newItem.isoCode == oldItem.isoCode
            if (newItem is PhoneNumbersUI.CountryCodeUI && oldItem is PhoneNumbersUI.CountryCodeUI)
                return newItem.isoCode == oldItem.isoCode
            if (newItem is PhoneNumbersUI.Title && oldItem is PhoneNumbersUI.Title)
                return newItem.title == oldItem.title

            return false
        }
    }) {

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_SECONDPHONE = 1
        const val TYPE_COUNTRY_CODE = 2
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class, so a new subclass will not compile until
        // it is given a type here.
        return when (getItem(position)) {
            is PhoneNumbersUI.Title -> TYPE_HEADER
            is PhoneNumbersUI.SecondPhoneUI -> TYPE_SECONDPHONE
            is PhoneNumbersUI.CountryCodeUI -> TYPE_COUNTRY_CODE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Each branch checks both holder and item type, so a mismatched pair binds nothing instead
        // of throwing.
        if (holder is TitleVH && item is PhoneNumbersUI.Title) {
            holder.binding.titleText.text = holder.resources.getText(item.title)
            return
        }

        if (holder is SecondPhoneCountryVH && item is PhoneNumbersUI.SecondPhoneUI) {
            // Destructuring takes the first and third components, the domain country and the
            // discount percent; isoCode is skipped.
            val (spCountry, _, discountPercent) = item
            val binding = holder.binding
            val context = holder.context
            binding.iconImage.setImageResource(FlagCountryMapper.getFlagResId(context, spCountry.code))
            binding.detailText.text = context.getString(R.string.phone_code_format, spCountry.prefix)
            binding.titleText.text = FlagCountryMapper.getRegionNameDefault(context, spCountry.code)
            // The list price amount is reduced by discountPercent through applyDiscount,
            // formatted, then placed into the price_format string.
            binding.priceText.text = context.getString(
                R.string.price_format,
                formatDecimal(applyDiscount(spCountry.price.cheapest.price, discountPercent))
            )
            // The listener is reset on every bind so a recycled holder reports the country it
            // currently shows.
            holder.itemView.setOnClickListener {
                onSecondPhoneClickedListener.invoke(spCountry)
            }
            return
        }

        if (holder is CountryWithCodeVH && item is PhoneNumbersUI.CountryCodeUI) {
            val (countryCode, _) = item
            val binding = holder.binding
            val context = holder.context
            binding.flagImage.setImageResource(FlagCountryMapper.getFlagResId(context, countryCode.countryShortCode))
            binding.codeText.text = context.getString(R.string.phone_code_format, countryCode.phoneCode)
            binding.nameText.text = FlagCountryMapper.getRegionNameDefault(context, countryCode.countryShortCode)
            holder.itemView.setOnClickListener {
                // With no listener the row still takes the click, but nothing happens.
                onCountryCodeClickedListener?.invoke(countryCode)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than the two row types, including TYPE_HEADER, gets a title
            // holder.
            TYPE_SECONDPHONE -> SecondPhoneCountryVH(ItemSecondPhoneWithPriceBinding.inflate(inflater, parent, false))
            TYPE_COUNTRY_CODE -> CountryWithCodeVH(ItemCountryWithCodeBinding.inflate(inflater, parent, false))
            else -> TitleVH(ItemSecondPhoneCountryTitleBinding.inflate(inflater, parent, false))
        }
    }
}
