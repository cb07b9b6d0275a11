/*
 * Shows the data plans for one country passed as a navigation argument, with pages of bundles and
 * checkout controls. onCreate logs an analytics event, stores the country and the chosen bundle in
 * the view model, picks the initial price-step position and starts loading. onViewCreated then
 * wires up the state observer, the click handlers and the page callback. The shared view model
 * carries the selection and the loaded state between these two steps.
 */
package com.velrato.feature_buy_mobile_data.presentation

import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.rep_plans.domain.BundleCountry
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.databinding.FragmentQuavaVoBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.feature_buy_mobile_data.domain.GetQuavaVoUseCase
import com.velrato.rep_plans.domain.EsimBundle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuavaVoFragment : Hilt_QuavaVoFragment(R.layout.fragment_country_plans) {

    /**
     * Creates one CountryBundlePlansFragment per inner list in plansList. Each page gets its
     * bundles and both listeners set directly on the new instance, before the page's view is
     * created. The pages live in this fragment's child manager, and each view's adapter ends with
     * that view.
     */
    class QuavaVoFragmentAdapter(
        fragment: Fragment,
        private val plansList: ArrayList<List<EsimBundle>>,
        private val listener: FragmentItemClickListener,
        private val onSeeCoverageClickListener: FragmentItemClickListener
    ) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = plansList.size

        override fun createFragment(position: Int): Fragment {
            return CountryBundlePlansFragment().also {
                it.plans = plansList[position]
                it.onBundleClickListener = listener
                it.onSeeCoverageClickListener = onSeeCoverageClickListener
            }
        }

    }

    internal val binding by FragmentViewBindingDelegate(FragmentQuavaVoBinding::class.java, this)
    internal val viewModel by viewModels<QuavaVoViewModel>()
    private val args by lazy {
        requireRouteFromFragment<MobileDataRoute.QuavaVo>().run { QuavaVoFragmentArgs(BundleCountry(countryId, countryName, countryCode), dataMb) }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Posting queues the work on the ruler's message queue, so it runs after this callback
            // returns.
            binding.ruler.post { viewModel.dispatch(QuavaVoViewModel.Action.SetSelectedPosition(position)) }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sizes the divider to the status bar height so the content below starts under the status
        // bar. requestLayout applies the new height.
        binding.divider.layoutParams.height = getStatusBarHeight()
        binding.divider.requestLayout()
        // Tied to viewLifecycleOwner, so state updates stop when the view is destroyed, even if
        // the fragment itself lives on.
        viewModel.state.observe(
            viewLifecycleOwner,
            QuavaVoStateObserver(this)
        )
        // All three views share one listener class and differ only in the index argument.
        binding.total.setOnClickListener(CheckoutClickListener(this, 0))
        binding.icon.setOnClickListener(CheckoutClickListener(this, 1))
        binding.contentLayout.setOnClickListener(CheckoutClickListener(this, 2))

        binding.subtitle.text = FlagCountryMapper.getRegionNameDefault(requireContext(), args.country.code)
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val country = args.country
        val bundleId = args.dataMb
        viewModel.analyticsManager.logEvent(
            "choose_data_plan_show_local",
            mapOf("region" to AnalyticsValue.StringVal(country.name))
        )

        viewModel.selectedCountry = country
        val steps = GetQuavaVoUseCase.getPriceSteps()
        // A negative argument means no bundle was passed, so fall back to the configured default
        val finalBundleId = if (bundleId > -1) bundleId else viewModel.esimRemoteConfigRepo.defaultMegabytes.toInt()
        viewModel.selectedBundleId = finalBundleId
        // If the steps are [1000, 3000, 5000, 10000] and the id is 5000, the index is 2. If the id
        // is not among the steps, size / 2 also gives 2 here, the middle step.
        val initialIndex = steps.indexOf(finalBundleId).let { i -> if (i > -1) i else steps.size / 2 }
        viewModel.dispatch(QuavaVoViewModel.Action.SetSelectedPosition(initialIndex))

        // Called last, after the selected country, the bundle id and the initial position are all
        // set.
        viewModel.loadData()
    }
}
