/*
 * Shows a RecyclerView list that mixes title rows and subscription profile rows, and uses DiffUtil
 * to update it. getItemViewType maps each entity to 0 or 1. onCreateViewHolder inflates the
 * matching binding and holder, and onBindViewHolder fills that holder from the entity. Tapping a
 * row whose subscription is active passes the profile to the listener.
 */
package com.velrato.feature_subscription.presentation.manage_subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.formatCount
import com.velrato.feature_subscription.R
import com.velrato.feature_subscription.databinding.ItemSubscriptionBinding
import com.velrato.feature_subscription.databinding.ItemSubscriptionTitleBinding
import com.velrato.rep_profile.domain.BondioProfile
import com.velrato.rep_profile.domain.EsimGoProfile
import com.velrato.rep_profile.domain.MtxProfile
import com.velrato.rep_profile.domain.Profile
import com.velrato.rep_profile.domain.TopConnectProfile

/**
 * The inflater is used for every row, and the listener is told the profile of a tapped active row.
 */
internal class SubscriptionAdapter(
    private val inflater: LayoutInflater,
    private val onActiveSubClickListener: (profile: Profile) -> Unit
) : ListAdapter<ManageSubscriptionViewModel.SubscriptionUiEntity, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<ManageSubscriptionViewModel.SubscriptionUiEntity>() {
    /**
     * Contents are compared with ==, so any difference that equality sees makes DiffUtil rebind
     * the row.
     */
    override fun areContentsTheSame(
        oldItem: ManageSubscriptionViewModel.SubscriptionUiEntity,
        newItem: ManageSubscriptionViewModel.SubscriptionUiEntity
    ) = oldItem == newItem

    /**
     * Items of different classes never match. Any two titles count as the same item, so a changed
     * title rebinds in place and is not inserted again. Profiles match by bundleType, so two rows
     * with equal bundleType are treated as one row that changed.
     */
    override fun areItemsTheSame(
        oldItem: ManageSubscriptionViewModel.SubscriptionUiEntity,
        newItem: ManageSubscriptionViewModel.SubscriptionUiEntity
    ): Boolean {
        if (oldItem::class.java != newItem::class.java) return false
        if (newItem is ManageSubscriptionViewModel.SubscriptionUiEntity.TitleUIEntity) return true
        if (newItem is ManageSubscriptionViewModel.SubscriptionUiEntity.ProfileUIEntity && oldItem is ManageSubscriptionViewModel.SubscriptionUiEntity.ProfileUIEntity)
            return newItem.profile.bundleType == oldItem.profile.bundleType
        return false
    }
}) {

    // The numbers must agree with onCreateViewHolder, which treats 0 as a title and any other
    // value as a subscription. The when needs no else because these are the only two entity kinds.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ManageSubscriptionViewModel.SubscriptionUiEntity.ProfileUIEntity -> 1
            is ManageSubscriptionViewModel.SubscriptionUiEntity.TitleUIEntity -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The title layout's root takes the text directly. A holder and an item of mismatched
        // kinds are left unbound.
        if (holder is TitleVH && item is ManageSubscriptionViewModel.SubscriptionUiEntity.TitleUIEntity) {
            holder.binding.root.text = holder.resources.getText(item.title)
        } else if (holder is SubscriptionVH && item is ManageSubscriptionViewModel.SubscriptionUiEntity.ProfileUIEntity) {
            val binding = holder.binding
            val flagImage = binding.leadingIcon
            val chevronImage = binding.trailingIcon

            val topText = binding.titleText
            val bottomText = binding.subtitleText
            val arrowRight = binding.chevronImage
            val context = holder.context

            // Holders are recycled, so each bind first resets the flag to shown and the worldwide
            // image to hidden. Only the TopConnect branch swaps them.
            flagImage.isVisible = true

            val profile = item.profile
            val subscription = item.subscription

            val country = profile.data.isoName2
            flagImage.setImageResource(FlagCountryMapper.getFlagResId(context, country))
            chevronImage.isGone = true
            // The arrow appears only for subscriptions that are active for the UI, and these are
            // the same rows that get a click listener below.
            arrowRight.isVisible = subscription.isActiveForUi

            when (profile) {
                is TopConnectProfile -> {
                    bottomText.text = context.getString(R.string.feature_subscription_top_connect_bottom_text)
                    topText.text = context.getString(R.string.feature_subscription_top_connect_top_text)
                    chevronImage.isVisible = true
                    flagImage.isGone = true
                }

                is MtxProfile -> {
                    bottomText.text = profile.data.title
                    // dataAmount is cut to an Int before formatting, so any fraction is dropped.
                    // The formatted text is then upper-cased.
                    topText.text = formatCount(context, subscription.dataAmount.toInt()).uppercase()
                }

                is EsimGoProfile -> {
                    bottomText.text = profile.data.title
                    topText.text = formatCount(context, subscription.dataAmount.toInt()).uppercase()
                }

                is BondioProfile -> {
                    bottomText.text = profile.data.title
                    topText.text = formatCount(context, subscription.dataAmount.toInt()).uppercase()
                }
            }

            // Only active rows get a listener, and it reports the profile.
            if (subscription.isActiveForUi) {
                holder.itemView.setOnClickListener {
                    onActiveSubClickListener(item.profile)
                }
            } else {
                holder.itemView.setOnClickListener(null)
                holder.itemView.isClickable = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than 0 builds a subscription row.
        return if (viewType == 0) {
            val binding = ItemSubscriptionTitleBinding.inflate(inflater, parent, false)
            TitleVH(binding)
        } else {
            val binding = ItemSubscriptionBinding.inflate(inflater, parent, false)
            SubscriptionVH(binding)
        }
    }

    // These equal the numbers returned by getItemViewType.
    companion object {
        const val PROFILE = 1
        const val TITLE = 0
    }
}
