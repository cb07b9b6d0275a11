/*
 * Shows a mixed list of eSIM profiles, special offers, a loading row and an error row in a
 * RecyclerView, and diffs each submitted list with DiffUtil. getItemViewType maps each ProfileItem
 * subtype to an int. onCreateViewHolder inflates the matching binding, and onBindViewHolder fills
 * it from the item at that position. Clicks go to the listeners passed into the constructor.
 * Profile and offer rows start a countdown timer view each time they are bound.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation.adapters

import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.core_resources.R as coreResourcesR
import com.velrato.feature_esim_setup.databinding.ItemMobileDataMainBinding
import com.velrato.feature_esim_setup.databinding.ItemProfileErrorBinding
import com.velrato.feature_esim_setup.databinding.ItemProfileLoadingBinding
import com.velrato.feature_esim_setup.databinding.ItemSpecialOfferBinding
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel.ProfileItem
import com.velrato.feature_esim_setup.mobile_data.presentation.ProfileClickListener
import com.velrato.feature_esim_setup.mobile_data.presentation.RetryListener
import com.velrato.rep_profile.domain.BondioProfile
import com.velrato.rep_profile.domain.EsimGoProfile
import com.velrato.rep_profile.domain.MtxProfile
import com.velrato.rep_profile.domain.ProfileData
import com.velrato.rep_profile.domain.PurchaseSource
import com.velrato.rep_profile.domain.TopConnectProfile
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * moreClickListener is called with a profile from the profile row's image and with an offer from
 * the offer row's button.
 */
class ProfilesAdapter(
    private val inflater: LayoutInflater,
    private val profileClickListener: ProfileClickListener,
    private val retryListener: RetryListener,
    private val moreClickListener: ProfileClickListener,
    private val seeCoverageClickListener: ProfileClickListener
) : ListAdapter<ProfileItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ProfileItem>() {
    /**
     * Uses full equality, so any changed field in an item that matches by identity causes a
     * rebind.
     */
    override fun areContentsTheSame(oldItem: ProfileItem, newItem: ProfileItem): Boolean = oldItem == newItem
    /**
     * Identity is only checked between items of the same runtime class. Loading and error rows
     * each count as one persistent item, profiles match by icc and offers by offerId. A profile
     * whose icc changes is therefore animated as a removal plus an insertion, not as a change.
     */
    override fun areItemsTheSame(oldItem: ProfileItem, newItem: ProfileItem): Boolean {
        return if (oldItem::class.java == newItem::class.java) {
            when {
                newItem is ProfileItem.LoadingItem || newItem is ProfileItem.ErrorItem -> true
                newItem is ProfileItem.RegularProfile && oldItem is ProfileItem.RegularProfile -> newItem.profile.data.icc == oldItem.profile.data.icc
                newItem is ProfileItem.SpecialOfferItem && oldItem is ProfileItem.SpecialOfferItem -> newItem.offer.offerId == oldItem.offer.offerId
                else -> false
            }
        } else false
    }
}) {
    // The when has no else branch, so ProfileItem must be sealed. A new subtype needs a view type
    // here and a holder in onCreateViewHolder.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ProfileItem.RegularProfile -> VIEW_TYPE_PROFILE
        is ProfileItem.SpecialOfferItem -> VIEW_TYPE_OFFER
        is ProfileItem.LoadingItem -> VIEW_TYPE_LOADING
        is ProfileItem.ErrorItem -> VIEW_TYPE_ERROR
    }

    // The branch is chosen by holder type, and safe casts guard the item. LoadingVH has no branch
    // because it has nothing to bind.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileVH -> (getItem(position) as? ProfileItem.RegularProfile)?.profile?.let { profile ->
                holder.apply {
                    val info = profile.data
                    val shapeImageView = binding.shapeImageView
                    // Reload the image only when a different profile is bound
                    if (shapeImageView.tag != info.icc) {
                        Glide.with(itemView.context)
                            .load(info.image)
                            .placeholder(com.velrato.core_resources.R.drawable.ic_sim_esim)
                            .into(shapeImageView)
                        // The tag records which icc the image view shows. A recycled view rebound
                        // to the same profile skips the Glide request, while one reused for
                        // another profile loads again.
                        shapeImageView.tag = info.icc
                    }

                    binding.apply {
                        // The new label does not depend on the others. A subscription hides the
                        // reactivated label, so a reactivated subscription profile shows only the
                        // subscription label.
                        newLabel.isVisible = profile.purchaseSource == PurchaseSource.NEW
                        val isSubs = info.subscriptionUser != null
                        subscriptionLabel.isVisible = isSubs
                        reactivatedLabel.isVisible = profile.purchaseSource == PurchaseSource.REACTIVATED && !isSubs
                        // Exactly one of validTill and validTillExpired is visible for any
                        // profile.
                        validTill.isVisible = !info.isExpiredOrInactive()
                        validTillExpired.isVisible = info.isExpiredOrInactive()

                        // These views are reset on every bind because holders are recycled. Only
                        // the subtype with a phone number turns them back on, so other rows never
                        // show a stale number.
                        phoneNumberLabel.isVisible = false
                        phoneNumber.isVisible = false

                        when (profile) {
                            is TopConnectProfile -> {
                                phoneNumberLabel.isVisible = true
                                phoneNumber.isVisible = true
                                // A null from parseDate or an exception while formatting both fall
                                // back to the installed string. A parsed end date is shown as
                                // dd.MM.yyyy.
                                validTill.text = ProfileData.parseDate(info.endDate)
                                    ?.let { try { dateFormat.format(it) } catch (_: Exception) { null } }
                                    ?: getString(com.velrato.core_resources.R.string.esim_installed)
                                firstTextView.text = getString(com.velrato.core_resources.R.string.topconnect)
                                phoneNumber.text = PhoneNumberUtils.formatNumber("+${profile.phoneNumber}")
                            }
                            is MtxProfile -> {
                                // The remaining subtypes fall back to the active string instead
                                // and show info.title as the heading.
                                validTill.text = ProfileData.parseDate(info.endDate)
                                    ?.let { try { dateFormat.format(it) } catch (_: Exception) { null } }
                                    ?: getString(coreResourcesR.string.esim_active)

                                firstTextView.text = info.title
                            }
                            is EsimGoProfile -> {
                                validTill.text = ProfileData.parseDate(info.endDate)
                                    ?.let { try { dateFormat.format(it) } catch (_: Exception) { null } }
                                    ?: getString(coreResourcesR.string.esim_active)
                                firstTextView.text = info.title
                            }
                            is BondioProfile -> {
                                validTill.text = ProfileData.parseDate(info.endDate)
                                    ?.let { try { dateFormat.format(it) } catch (_: Exception) { null } }
                                    ?: getString(coreResourcesR.string.esim_active)
                                firstTextView.text = info.title
                            }
                        }

                        // isInvisible keeps the label's space, so the row height stays the same
                        // whether or not a custom name exists.
                        nameLabel.isInvisible = info.customName.isNullOrEmpty()
                        nameLabel.text = info.customName
                        // Asks the label to measure and draw again with its new text.
                        nameLabel.requestLayout()
                        nameLabel.invalidate()

                        // A non-null expiryIfWithinDay shows the footer overlay with a countdown,
                        // and the overlay hides itself when the timer ends. A null value hides the
                        // overlay, which clears what a recycled row may still show.
                        profile.expiryIfWithinDay?.let { expiry ->
                            footerOverlay.isVisible = true
                            timerView.apply {
                                // expiresAt is given in milliseconds here, the same unit as the
                                // offer row builds with TimeUnit.toMillis.
                                expiresAt = expiry.toLong()
                                expirationCallback = { footerOverlay.isVisible = false }
                                start()
                            }
                        } ?: run { footerOverlay.isVisible = false }
                    }

                    // Listeners are set again on every bind so that each lambda captures the
                    // profile now at this position.
                    binding.root.setOnClickListener { profileClickListener(profile) }
                    binding.imageView.setOnClickListener { moreClickListener(profile) }
                    if (profile is TopConnectProfile) {
                        // Only the subtype with a phone number makes that number clickable, and
                        // the click sends the profile to seeCoverageClickListener.
                        binding.phoneNumber.setOnClickListener { seeCoverageClickListener(profile) }
                    }
                }
            }
            is SpecialOfferVH -> (getItem(position) as? ProfileItem.SpecialOfferItem)?.offer?.let { offer ->
                holder.binding.apply {
                    Glide.with(holder.itemView.context)
                        .load(offer.image)
                        .into(image)
                    description.text = offer.description
                    name.text = offer.name
                    holder.itemView.isVisible = true
                    timerView.apply {
                        // The deadline is the start timestamp plus the countdown length. For
                        // example, countDownMin = 30 adds 1,800,000 ms to timerStartTs.
                        expiresAt = offer.timerStartTs + TimeUnit.MINUTES.toMillis(offer.countDownMin)
                        // When the countdown ends, only this row's view is hidden. The offer item
                        // stays in the adapter's list.
                        expirationCallback = { holder.itemView.isVisible = false }
                        start()
                    }
                    button.setOnClickListener { moreClickListener(offer) }
                }
            }
            is ErrorVH -> holder.binding.retryButton.setOnClickListener { retryListener() }
        }
    }

    // Any view type without its own branch, including VIEW_TYPE_PROFILE, gets a profile holder.
    // The loading holder keeps only the inflated root view.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_LOADING -> LoadingVH(ItemProfileLoadingBinding.inflate(inflater, parent, false).root)
        VIEW_TYPE_ERROR -> ErrorVH(ItemProfileErrorBinding.inflate(inflater, parent, false))
        VIEW_TYPE_OFFER -> SpecialOfferVH(ItemSpecialOfferBinding.inflate(inflater, parent, false))
        else -> ProfileVH(ItemMobileDataMainBinding.inflate(inflater, parent, false))
    }

    class ProfileVH(val binding: ItemMobileDataMainBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder owns its own formatter, fixed to the default locale at the time the holder
         * is created.
         */
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        /**
         * Resolves strings against the item view's context, so the profile branch can call it
         * directly inside apply.
         */
        fun getString(@StringRes stringId: Int) = itemView.context.getString(stringId)
    }
    class SpecialOfferVH(val binding: ItemSpecialOfferBinding) : RecyclerView.ViewHolder(binding.root)
    class LoadingVH(view: View) : RecyclerView.ViewHolder(view)
    class ErrorVH(val binding: ItemProfileErrorBinding) : RecyclerView.ViewHolder(binding.root)

    // The view type values only need to be distinct, because they are used only between
    // getItemViewType and onCreateViewHolder.
    companion object {
        private const val VIEW_TYPE_PROFILE = 2
        private const val VIEW_TYPE_OFFER = 3
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_ERROR = 1
    }
}
