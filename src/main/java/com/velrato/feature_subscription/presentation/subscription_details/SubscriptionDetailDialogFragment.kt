/*
 * Shows a bottom sheet with the details of a profile's subscription and prepares analytics
 * parameters describing it. The caller assigns profile before the fragment is created. onCreate
 * hands the profile to the view model and builds the analytics map, or dismisses at once when the
 * profile is missing. onViewCreated then observes the view model's state and error messages and
 * fills the sheet's rows from the profile's subscription, choosing which rows show by the profile
 * subtype; its caption cancels the subscription. onStart runs once the dialog exists and stretches
 * its window across the bottom of the screen.
 */
package com.velrato.feature_subscription.presentation.subscription_details

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.formatCount
import com.velrato.core_resources.formatCurrency
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_subscription.R
import com.velrato.feature_subscription.databinding.DialogFragmentSubscriptionDetailsBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.rep_profile.domain.BondioProfile
import com.velrato.rep_profile.domain.EsimGoProfile
import com.velrato.rep_profile.domain.MtxProfile
import com.velrato.rep_profile.domain.Profile
import com.velrato.rep_profile.domain.TopConnectProfile
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
internal class SubscriptionDetailDialogFragment : Hilt_SubscriptionDetailDialogFragment(R.layout.dialog_fragment_subscription_details) {

    /**
     * Must be set before onCreate runs. It is not kept in arguments or saved state, so a fragment
     * recreated by the system starts with null and closes itself in onCreate.
     */
    var profile: Profile? = null
    private val viewModel by viewModels<SubscriptionDetailsViewModel>()
    private val binding by FragmentViewBindingDelegate(DialogFragmentSubscriptionDetailsBinding::class.java, this)
    /**
     * Pads day and month to two digits and uses the device locale as it was when the fragment was
     * constructed.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun onStart() {
        super.onStart()
        // transparent window background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Done in onStart because the dialog's window exists only after the dialog is created; the
        // safe calls skip this when there is no dialog.
        dialog?.window?.setGravity(Gravity.BOTTOM)

        // set fill width to bottom sheet.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.state.observe(viewLifecycleOwner, ::onState)
        // Each error text is shown as a long snackbar on the sheet's root view.
        viewModel.errorMessage.observe(viewLifecycleOwner) { msg ->
            Snackbar.make(requireContext(), binding.root, msg, Snackbar.LENGTH_LONG).show() }

        // Tapping either the icon or the title closes the sheet.
        binding.icon.setOnClickListener { dismiss() }
        binding.titleText.setOnClickListener { dismiss() }
        // The caption cancels the subscription shown (its renewals end; the plan stays until it
        // expires).
        view.findViewById<View>(R.id.captionText).setOnClickListener {
            profile?.data?.subscriptionUser?.let(viewModel::onCancelSubscriptionClicked)
        }

        // Clips the flag and worldwide images to their views' outlines when drawn.
        binding.badgeImage.clipToOutline = true
        binding.arrowImage.clipToOutline = true

        // Hidden by default; only one subtype branch below makes it visible.
        binding.arrowImage.visibility = View.GONE

        // With a null profile the layout keeps its defaults; onCreate has already asked for
        // dismissal in that case.
        profile?.let { profile ->
            val profileData = profile.data
            val flagIso = profileData.isoName2
            val title = profileData.title
            binding.badgeImage.setImageResource(
                FlagCountryMapper.getFlagResId(requireActivity(), flagIso)
            )

            // Default row set for data-amount plans; one subtype branch below swaps all three.
            binding.fourthInfoItem.visibility = View.VISIBLE
            binding.firstInfoItem.visibility = View.GONE
            binding.infoContainer.visibility = View.GONE

            // Without a subscription none of the rows below are filled. The period both selects
            // the plural form and is the printed number, e.g. 30 picks the form for 30 and shows
            // 30.
            profileData.subscriptionUser?.let { sub ->
                binding.secondInfoItem.setValue(resources.getQuantityString(R.plurals.common_date_plurals, sub.period, sub.period))

                // Sets the subtitle and amount row per subtype; a subtype not listed here keeps
                // the defaults set above.
                when (profile) {
                    is MtxProfile -> {
                        binding.subtitleText.text = title
                        // dataAmount is converted to Int before formatting.
                        binding.fourthInfoItem.setValue(formatCount(requireActivity(), sub.dataAmount.toInt()))
                    }
                    is TopConnectProfile -> {
                        // This subtype shows a balance row instead of remaining data and a
                        // worldwide icon instead of the country flag. It also replaces the period
                        // text set above with a lowercased month label.
                        binding.subtitleText.text = getString(R.string.common_worldwide)
                        binding.fourthInfoItem.visibility = View.GONE
                        binding.firstInfoItem.visibility = View.VISIBLE
                        binding.infoContainer.visibility = View.VISIBLE

                        binding.firstInfoItem.setValue(formatCurrency(sub.price, profileData.currency, 2))
                        binding.arrowImage.visibility = View.VISIBLE

                        binding.badgeImage.visibility = View.GONE
                        binding.secondInfoItem.setValue(getString(R.string.common_month).lowercase())
                    }
                    is EsimGoProfile -> {
                        binding.subtitleText.text = title
                        binding.fourthInfoItem.setValue(formatCount(requireActivity(), sub.dataAmount.toInt()))
                    }
                    is BondioProfile -> {
                        binding.subtitleText.text = title
                        binding.fourthInfoItem.setValue(formatCount(requireActivity(), sub.dataAmount.toInt()))
                    }
                }


                // All three dates come from the subscription as epoch milliseconds.
                binding.thirdInfoItem.setValue(dateFormat.format(sub.purchaseDateMs))
                binding.fifthInfoItem.setValue(dateFormat.format(sub.expiresDateMs))
                binding.sixthInfoItem.setValue(dateFormat.format(sub.expiresDateMs))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dispatching InitStartParams hands the profile to the view model before the analytics
        // parameters are attached.
        profile?.let { profile ->
            viewModel.dispatch(SubscriptionDetailsViewModel.Action.InitStartParams(profile))

            // Destructures into total, remaining and provider tag. For the three metered subtypes
            // remaining is total minus used, e.g. 1024 total and 300 used give "724". The last
            // subtype reports an unlimited label and its formatted balance instead.
            val (data, dataRemain, provider) = when (profile) {
                is EsimGoProfile -> Triple(
                    profile.mbTotal.toString(),
                    (profile.mbTotal - profile.mbUsed).toString(),
                    "ESIMGO"
                )
                is BondioProfile -> Triple(
                    profile.mbTotal.toString(),
                    (profile.mbTotal - profile.mbUsed).toString(),
                    "BONDIO"
                )
                is MtxProfile -> Triple(
                    profile.mbTotal.toString(),
                    (profile.mbTotal - profile.mbUsed).toString(),
                    "MTX"
                )
                is TopConnectProfile -> Triple(
                    viewModel.resourceProvider.getString(R.string.common_unlimited),
                    formatCurrency(profile.data.balance, profile.data.currency, 2),
                    "TOP_CONNECT"
                )
            }

            // Every value is a string. The subscription fields go through safe calls, so when
            // there is no subscription toString turns each of them into the text "null".
            viewModel.analyticsParams = mapOf(
                "type" to AnalyticsValue.StringVal(profile.bundleType.name),
                "data" to AnalyticsValue.StringVal(data),
                "data_remain" to AnalyticsValue.StringVal(dataRemain),
                "balance_remain" to AnalyticsValue.StringVal(
                    formatCurrency(profile.data.balance, profile.data.currency, 2)
                ),
                "validity" to AnalyticsValue.StringVal(profile.data.duration.toString()),
                "bundle" to AnalyticsValue.StringVal(profile.data.title),
                "currency" to AnalyticsValue.StringVal(profile.data.currency),
                "provider_type" to AnalyticsValue.StringVal(provider),
                "payment_type" to AnalyticsValue.StringVal("eCommpay"),
                "plan_type" to AnalyticsValue.StringVal("subscription"),
                "subscription_id" to AnalyticsValue.StringVal(profile.data.subscriptionUser?.id.toString()),
                "subscription_profile_id" to AnalyticsValue.StringVal(profile.data.subscriptionUser?.profileId.toString()),
                "subscription_expires_date" to AnalyticsValue.StringVal(profile.data.subscriptionUser?.expiresDateMs.toString()),
                "subscription_purchase_date" to AnalyticsValue.StringVal(profile.data.subscriptionUser?.purchaseDateMs.toString()),
            )
        } ?: run {
            // With no profile there is nothing to show, so the sheet closes right away.
            dismiss()
        }
    }

    /** The loader shows while a cancel runs; once the subscription is no longer active, its cancel caption goes. */
    private fun onState(state: SubscriptionDetailsViewModel.ViewState) {
        binding.loaderView.isVisible = state.isLoading
        binding.root.findViewById<View>(R.id.captionText).isVisible = state.hasActiveSubscription()
    }

    companion object
}
