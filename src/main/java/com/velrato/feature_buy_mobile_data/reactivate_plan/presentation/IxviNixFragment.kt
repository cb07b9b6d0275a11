/*
 * Shows a profile whose plan needs reactivating and the available profiles to move to. onCreate
 * first logs an analytics event for the reactivation reason, then sends the nav-arg profile and
 * reason to the view model through SetInitData. onViewCreated then stacks a title header over a
 * profiles adapter in one list and redraws it from the observed state. It also fills the hero card
 * straight from the nav args. A tapped profile goes to the view model, which opens its most
 * suitable plan.
 */
package com.velrato.feature_buy_mobile_data.reactivate_plan.presentation

import app.navigation.mapper.toReactivateReason
import app.navigation.mapper.toRepProfile
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.MobileDataRoute
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.formatCount
import com.velrato.core_resources.formatCurrency
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.databinding.FragmentPlanReactivateBinding
import com.velrato.feature_buy_mobile_data.reactivate_plan.data.ReactivateReason
import com.velrato.feature_buy_mobile_data.reactivate_plan.presentation.adapters.AvailableProfilesAdapter
import com.velrato.feature_buy_mobile_data.reactivate_plan.presentation.adapters.TitleHeaderAdapter
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.rep_plans.domain.EsimBundleType
import com.velrato.rep_plans.getFlagResId
import com.velrato.rep_profile.domain.BondioProfile
import com.velrato.rep_profile.domain.EsimGoProfile
import com.velrato.rep_profile.domain.HasTrafficInfo
import com.velrato.rep_profile.domain.MtxProfile
import com.velrato.rep_profile.domain.Profile
import com.velrato.rep_profile.domain.TopConnectProfile
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IxviNixFragment: Hilt_IxviNixFragment(R.layout.fragment_plan_reactivate) {

    /**
     * The binding comes from FragmentViewBindingDelegate, so it is only usable while the
     * fragment's view exists.
     */
    private val binding by FragmentViewBindingDelegate(FragmentPlanReactivateBinding::class.java, this)

    private val viewModel by viewModels<IxviNixViewModel>()
    private val navArgs by lazy {
        requireRouteFromFragment<MobileDataRoute.IxviNix>().run { IxviNixFragmentArgs(userProfile.toRepProfile(), reactivateReason.toReactivateReason()) }
    }

    /** The list's title row. */
    private val titleHeaderAdapter by lazy { TitleHeaderAdapter(layoutInflater) }

    /**
     * A tapped profile opens its most suitable plan (the view model picks a local, regional or
     * worldwide one).
     */
    private val availableProfilesAdapter by lazy {
        AvailableProfilesAdapter(layoutInflater) { viewModel.onAvailableProfileClick(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The height is assigned on the existing layoutParams object, which alone does not
        // re-measure the view. requestLayout() is what makes the new height take effect.
        binding.footerDivider.apply {
            layoutParams.height = calculateFooterHeight()
            requestLayout()
        }
        binding.logoImage.setOnClickListener {
        }
        binding.headerText.setOnClickListener {
            findNavController().navigateUp()
        }

        // While loading, nothing changes, so the list keeps its last content. The reason's new
        // plan, when it has one, fills the secondary card.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.loaderView.isVisible = state.isLoading
            if (!state.isLoading) {
                availableProfilesAdapter.submitList(state.availableProfile)
                state.getBundle()?.let(::bindBundle)
            }
        }

        // Each error message opens a long Snackbar.
        viewModel.errorMessages.observe(viewLifecycleOwner) {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
        }

        binding.plansList.layoutManager = LinearLayoutManager(requireContext())
        // ConcatAdapter lays out the header adapter's items first, then the profile rows.
        binding.plansList.adapter = ConcatAdapter(titleHeaderAdapter, availableProfilesAdapter)

        val userProfile = navArgs.userProfile
        val data = userProfile.data
        // Local bundles show a country flag cropped to fill the view. Regional and global ones use
        // a region flag fitted inside it.
        binding.heroImage.scaleType = if (userProfile.bundleType == EsimBundleType.Local) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.CENTER_INSIDE

        // The when covers all three bundle types, so every profile gets a flag resource. The
        // placeholder shows until Glide finishes loading.
        Glide.with(requireActivity())
            .load(
                when (userProfile.bundleType) {
                    EsimBundleType.Local -> FlagCountryMapper.getFlagResId(
                        requireActivity(),
                        userProfile.data.isoName2
                    )
                    EsimBundleType.Regional,
                    EsimBundleType.Global -> FlagCountryMapper.getRegionFlagResId(userProfile.data.isoName2)
                }
            )
            .placeholder(R.drawable.bar_ln_back_button_ic)
            .into(binding.heroImage)
        // The duration serves both as the plural quantity and as the format argument. For example,
        // 7 picks the "many/other" form and inserts 7.
        binding.priceText.text = resources.getQuantityString(R.plurals.pl_days, data.duration, data.duration)

        // TopConnect profiles show a balance caption and the balance formatted in its currency.
        // The other three types show the title and total megabytes, truncated to Int by toInt().
        when (userProfile){
            is MtxProfile -> {
                binding.captionText.text = data.title
                binding.subtitleText.text = formatCount(requireActivity(), userProfile.mbTotal.toInt())
            }
            is TopConnectProfile -> {
                binding.captionText.text = requireActivity().getString(R.string.og_caption_balance)
                binding.subtitleText.text = formatCurrency(data.balance, data.currency, 2)
            }
            is EsimGoProfile -> {
                binding.captionText.text = data.title
                binding.subtitleText.text = formatCount(requireActivity(), userProfile.mbTotal.toInt())
            }
            is BondioProfile -> {
                binding.captionText.text = data.title
                binding.subtitleText.text = formatCount(requireActivity(), userProfile.mbTotal.toInt())
            }
        }

    }

    /**
     * Fills the secondary card from a bundle, using the same scale rule as the hero image.
     */
    fun bindBundle(bundle: EsimBundle){
        Glide.with(requireActivity())
            .load(bundle.getFlagResId(requireActivity()))
            .into(binding.secondaryImage)
        binding.secondaryImage.scaleType = if (bundle.bundleType == EsimBundleType.Local) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.CENTER_INSIDE

        val countries = bundle.countries
        val countryName = FlagCountryMapper.getRegionName(requireContext(), bundle.isoName2, countries.size)
        binding.actionText.text = countryName
        binding.detailFourText.text = formatCount(requireContext(), bundle.dataAmount)


        val days = bundle.duration
        binding.detailFiveText.text = resources.getQuantityString(R.plurals.pl_days, days, days)

        // Zero countries shows the region name from FlagCountryMapper. One shows that country's
        // own name in the single-line label. Two or more hide it and show a tappable plural count,
        // e.g. 3 countries gives the quantity-3 string with 3.
        when (val size = countries.size) {
            0 -> {
                binding.newPlanCoverage.isVisible = false
                binding.newPlanCoverageSingle.isVisible = true
                binding.newPlanCoverageSingle.text = countryName
            }
            1 -> {
                binding.newPlanCoverage.isVisible = false
                binding.newPlanCoverageSingle.isVisible = true
                binding.newPlanCoverageSingle.text = countries.first().country
            }
            else -> {
                binding.newPlanCoverage.isVisible = true
                binding.newPlanCoverageSingle.isVisible = false
                binding.newPlanCoverage.text = resources.getQuantityString(R.plurals.multiple_places, size, size)
            }
        }

        binding.detailOneText.text = formatCurrency(bundle.price, bundle.currency, 2)

    }

    /** The footer divider is as tall as the navigation bar. */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    private fun calculateFooterHeight(): Int {
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = navArgs
        viewModel.apply {
            val initProfile = args.userProfile
            val reasonType = args.reactivateReason
            // Builds the event parameters. data_remain is mbTotal minus mbUsed only for
            // HasTrafficInfo profiles and the literal text "null" for any other profile.
            // balance_remain is always taken from the profile data.
            fun String.str(profile: Profile) = mapOf<String, AnalyticsValue>(
                "type" to AnalyticsValue.StringVal(this),
                "data_remain" to AnalyticsValue.StringVal((profile as? HasTrafficInfo)?.run { (mbTotal - mbUsed).toString() } ?: "null"),
                "balance_remain" to AnalyticsValue.StringVal(profile.data.balance.toString()),
            )
            // The when has no else branch and is used as a value, so every ReactivateReason
            // subtype needs its own analytics label here for the code to compile.
            analyticsManager.logEvent("reactivate_error_show",
                when(reasonType) {
                    is ReactivateReason.OfferNotAvailable -> "package_not_available"
                    is ReactivateReason.ProviderNotAvailable -> "provider_not_available"
                    is ReactivateReason.OfferNotAvailableOnTheSim -> "package_not_available_on_this_sim"
                    is ReactivateReason.OfferPriceChanged -> "package_price_changed"
                }.str(initProfile))

            // Dispatching in onCreate, ahead of the view, means the state observed in
            // onViewCreated already derives from these nav args.
            dispatch(IxviNixViewModel.Action.SetInitData(initProfile, reasonType))
        }
    }
}
