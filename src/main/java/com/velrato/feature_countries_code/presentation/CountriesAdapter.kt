/*
 * Shows CountryCode rows in a RecyclerView and forwards row taps to a listener. onCreateViewHolder
 * inflates each row into a CountryCodeVH, and onBindViewHolder fills its flag, name and phone code
 * from items.
 */
package com.velrato.feature_countries_code.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.feature_countries_code.databinding.ItemCountryCodeBinding
import com.velrato.feature_countries_code.domain.CountryCode

class CountriesAdapter(
    val layoutInflater: LayoutInflater,
    val listener: CountryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nothing here notifies the adapter, so callers that change this list must notify it
     * themselves.
     */
    val items: ArrayList<CountryCode> = ArrayList()


    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CountryCodeVH.
        with(holder as CountryCodeVH) {
            val item = items[position]

            binding.apply {
                flagImage.setImageResource(FlagCountryMapper.getFlagResId(flagImage.context, item.countryShortCode))
                countryName.text = item.countryName
                // A phone code of "49" is shown as "(+49)".
                countryCode.text = "(+${item.phoneCode})"
            }

            // Set again on each bind, so a recycled row reports the item it currently shows.
            itemView.setOnClickListener { listener.onCountryClick(item) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemCountryCodeBinding.inflate(layoutInflater, parent, false)
        return CountryCodeVH(binding)
    }
}
