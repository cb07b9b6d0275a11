/*
 * Bottom sheet that lists eSIM bundles for one region, chosen by navigation arguments. onCreate
 * passes the region id and name to the view model before any view exists. onViewCreated then sizes
 * the overlay, attaches the bundle adapter to the list, observes state and shows the region name.
 * Adapter clicks go back to the view model: a buy records the click and dispatches navigation to
 * that bundle, and a share hands over the bundle's link and name.
 */
package com.velrato.feature_buy_mobile_data.region_plans

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.databinding.FragmentRegionPlansBinding
import com.velrato.feature_buy_mobile_data.presentation.EsimBundleAdapter
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegionPlansFragment : BottomSheetViewFragment(R.layout.fragment_region_plans) {

    private val binding by FragmentViewBindingDelegate(FragmentRegionPlansBinding::class.java, this)
    private val viewModel by viewModels<RegionPlansViewModel>()
    private val navArgs by navArgs<RegionPlansFragmentArgs>()
    /**
     * Built on first access in onViewCreated, reading the view model's remote light-colors setting
     * and receiving the fragment's lifecycleScope.
     */
    private val esimBundleAdapter by lazy {
        EsimBundleAdapter(layoutInflater, lifecycleScope, viewModel.remoteSettings.useLightColors) { action ->
            when (action) {
                is EsimBundleAdapter.ClickAction.Buy -> {
                    // The click is recorded before the navigation action is dispatched.
                    viewModel.onBundleClicked(action.bundle.id)
                    viewModel.dispatch(RegionPlansViewModel.Action.NavigateTo(action.bundle))
                }
                is EsimBundleAdapter.ClickAction.Share -> {
                    viewModel.share(action.bundle.buyUrl, action.bundle.name, action.view, requireContext())
                }
            }
        }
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
            .observe(viewLifecycleOwner) {
                BottomSheetDismissListener(this)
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
        viewModel.onArgsReceived(regionId, regionName, context)
    }

}
