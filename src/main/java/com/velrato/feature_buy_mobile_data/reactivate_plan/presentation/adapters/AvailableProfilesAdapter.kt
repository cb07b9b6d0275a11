/*
 * Shows AvailableProfile entries as small plan cards in a RecyclerView and passes taps to the
 * supplied click listener. onCreateViewHolder wraps an inflated card binding in
 * AvailableProfileVH. onBindViewHolder then fills the card's icon, coverage label, data amount and
 * duration from the profile at that position. The icon view's tag holds the image URL it last
 * loaded, so rebinding the same profile starts no new Glide request.
 */
package com.velrato.feature_buy_mobile_data.reactivate_plan.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.formatCount
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.data.AvailableProfile
import com.velrato.feature_buy_mobile_data.databinding.ItemAvailablePlanSmallBinding
import com.velrato.feature_buy_mobile_data.reactivate_plan.presentation.ProfileClickListener
import com.bumptech.glide.Glide

internal class AvailableProfilesAdapter(
    val inflater: LayoutInflater,
    val onProfileClicked: ProfileClickListener
) : ListAdapter<AvailableProfile, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<AvailableProfile>() {

    /**
     * Rows match by coverage alone, so a profile whose data, days or image changed is updated in
     * place rather than removed and inserted; two profiles with equal coverage in one list share
     * one identity.
     */
    override fun areItemsTheSame(oldItem: AvailableProfile, newItem: AvailableProfile): Boolean = oldItem.coverage == newItem.coverage
    /**
     * Relies on AvailableProfile's equals; when it returns false for a matched row, that row is
     * rebound.
     */
    override fun areContentsTheSame(oldItem: AvailableProfile, newItem: AvailableProfile): Boolean = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAvailablePlanSmallBinding.inflate(inflater, parent, false)
        return AvailableProfileVH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates AvailableProfileVH; any other
        // holder type would throw ClassCastException.
        holder as AvailableProfileVH
        getItem(position).also { profile ->
            holder.apply {
                binding.iconImage.apply {
                    // Only reload when a different image is bound to this view
                    if (tag != profile.image) {
                        // The placeholder shows while the image loads. The tag is set right after,
                        // so a recycled view that now shows a different profile starts a fresh
                        // load.
                        Glide.with(holder.context).load(profile.image).placeholder(R.drawable.ic_avatar_placeholder).into(this)
                        tag = profile.image
                    }
                }
                // Global coverage uses a fixed string, Local looks up a country name by its code,
                // and Regional uses the region's own name.
                binding.dataText.text = when (profile.coverage) {
                    is AvailableProfile.Coverage.Global -> context.getString(R.string.all_over_the_world)
                    is AvailableProfile.Coverage.Local -> FlagCountryMapper.getRegionNameDefault(context, profile.coverage.local.countryCode)
                    is AvailableProfile.Coverage.Regional -> profile.coverage.regional.name
                }
                // A null megabytes value means unlimited data; otherwise formatCount turns the
                // amount into display text.
                binding.nameText.text = profile.megabytes?.let { formatCount(context, it) } ?: context.getString(R.string.unlimited_capitalized)
                // A null days value means the plan has no time limit; otherwise the plural
                // resource picks the form by count, e.g. 1 gives the singular and 7 the plural,
                // with the number filled in.
                binding.priceText.text = when (val days = profile.days) {
                    null -> context.getString(R.string.all_time)
                    else -> context.resources.getQuantityString(R.plurals.days, days, days)
                }
                // The listener is replaced on every bind, so a recycled view always reports the
                // profile it currently shows.
                holder.itemView.setOnClickListener { onProfileClicked(profile) }
            }
        }
    }

    class AvailableProfileVH(val binding: ItemAvailablePlanSmallBinding) : RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context

        init {
            // Makes the image draw only inside the view's outline, so the icon takes the shape of
            // its background.
            binding.iconImage.clipToOutline = true
        }
    }
}
