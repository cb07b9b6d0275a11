/*
 * Shows available profiles as a diffed list. Each row shows a cover image, coverage name, data
 * amount, validity and price, and a tap passes the row's profile to onProfileClicked. submitList
 * drives updates through the DiffUtil callback below.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.formatCount
import com.velrato.core_resources.formatCurrency
import com.velrato.feature_buy_mobile_data.data.AvailableProfile
import com.velrato.feature_esim_setup.R
import com.velrato.feature_esim_setup.databinding.ItemAvailableProfileBinding
import com.bumptech.glide.Glide

class AvailableProfilesAdapter(
  val inflater: LayoutInflater,
  val onProfileClicked: (AvailableProfile) -> Unit
) : ListAdapter<AvailableProfile, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<AvailableProfile>() {
  /**
   * Two profiles count as the same item only when they are equal by equals.
   */
  override fun areItemsTheSame(oldItem: AvailableProfile, newItem: AvailableProfile): Boolean = oldItem == newItem
  /**
   * DiffUtil calls this only after areItemsTheSame returned true, and it compares coverage alone.
   */
  override fun areContentsTheSame(oldItem: AvailableProfile, newItem: AvailableProfile): Boolean = oldItem.coverage == newItem.coverage
}) {

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val vh = holder as AvailableProfileVH
    val item = getItem(position)
    val context = vh.context
    with(vh.binding) {
      // The image URL is kept as a tag to avoid reloading the same image on rebind
      if (avatarImage.tag != item.image) {
        Glide.with(context).load(item.image).placeholder(R.drawable.ic_cover_default).into(avatarImage)
        avatarImage.tag = item.image
      }

      // Global uses a fixed string, Local looks up a region name by the country id, and Regional
      // shows the region's own name.
      valueText.text = when (val coverage = item.coverage) {
        is AvailableProfile.Coverage.Global -> context.getString(R.string.text_global)
        is AvailableProfile.Coverage.Local -> FlagCountryMapper.getRegionNameDefault(context, coverage.local.countryCode)
        is AvailableProfile.Coverage.Regional -> coverage.regional.name
      }

      // A null megabytes value means an unlimited plan. Otherwise formatCount formats the number.
      statusText.text = item.megabytes?.let { formatCount(context, it) } ?: context.getString(R.string.text_unlimited)
      // A null days value shows the never-expires text. For example, days = 7 picks the plural
      // form for 7 and puts it into the format_valid string.
      nameText.text = item.days?.let { context.getString(R.string.format_valid, context.resources.getQuantityString(R.plurals.template_days, it, it)) } ?: context.getString(R.string.text_never_expires)
      // The price is formatted in its own currency with 2 decimal places.
      detailText.text = formatCurrency(item.price, item.priceCurrency, 2)
    }
    // The listener is replaced on every bind, so a recycled holder always reports the item it
    // currently shows.
    vh.itemView.setOnClickListener { onProfileClicked(item) }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    = AvailableProfileVH(ItemAvailableProfileBinding.inflate(inflater, parent, false))

  class AvailableProfileVH(val binding: ItemAvailableProfileBinding) : RecyclerView.ViewHolder(binding.root) {
    // The context is read once per holder and reused on every bind.
    val context = binding.root.context
    
    init {
      // Clipping to the outline makes the loaded image take the shape of the view's outline.
      binding.avatarImage.clipToOutline = true
    }
  }

}
