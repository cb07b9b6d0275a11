/*
 * Bottom sheet that lists eSIM bundles for one region, chosen by navigation arguments. onCreate
 * passes the region id and name to the view model before any view exists. onViewCreated then sizes
 * the overlay, attaches the bundle adapter to the list, observes state and error messages and shows
 * the region name.
 * Adapter clicks go to the view model's plan navigator: a bundle opens its plan, its coverage line
 * lists the bundle's countries.
 */
package com.velrato.feature_buy_mobile_data.region_plans

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.requireRouteFromFragment
import com.google.android.material.snackbar.Snackbar
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.databinding.FragmentRegionPlansBinding
import com.velrato.feature_buy_mobile_data.presentation.EsimBundleAdapter
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RegionPlansFragment : Hilt_RegionPlansFragment(R.layout.fragment_region_plans) {

    private val binding by FragmentViewBindingDelegate(FragmentRegionPlansBinding::class.java, this)
    private val viewModel by viewModels<RegionPlansViewModel>()
    private val navArgs by lazy { requireRouteFromFragment<MobileDataRoute.RegionPlans>() }
    /**
     * Built on first access in onViewCreated. A tapped bundle opens its plan, its coverage line lists
     * the countries it covers.
     */
    private val esimBundleAdapter by lazy {
        EsimBundleAdapter(
            layoutInflater,
            { bundle -> viewModel.planSelectNavigator.openBundle(bundle) },
            { bundle -> viewModel.planSelectNavigator.showCountries(bundle.countries, false) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The height is changed on the existing layout params, so requestLayout is needed to apply
        // it.
        binding.overlayView.layoutParams.height = calculateOverlayHeight()
        binding.overlayView.requestLayout()

        binding.plansList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = esimBundleAdapter
        }

        viewModel
            .state
            .observe(viewLifecycleOwner) { state ->
                binding.loaderView.isVisible = state.isLoading
                esimBundleAdapter.submitList(state.plans)
            }
        // Each error message opens a long Snackbar.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
        }

        with(navArgs) {
            binding.messageText.text = regionName
        }
        // Tapping the background closes the sheet.
        binding.backgroundImage.setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading navArgs needs the fragment's arguments; fromBundle throws
        // IllegalArgumentException if regionName or regionId is missing.
        val regionId = navArgs.regionId
        val regionName = navArgs.regionName
        val context = requireContext()
        viewModel.viewModelScope.launch { viewModel.loadRegionPlans(regionId, regionName, context) }
    }

    /** The overlay above the sheet's content is as tall as the status bar. */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    private fun calculateOverlayHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

}
