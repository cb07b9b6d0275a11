/*
 * Shows the searchable country list for mobile data plans. The view model's filtered list feeds
 * the adapter, and the activity-wide header search drives the filtering. Tapping a country clears
 * the search and opens checkout for that country.
 */
package com.velrato.feature_buy_mobile_data.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrato.feature_buy_mobile_data.databinding.FragmentLocalRegionalPlansBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.widget_header_search.HeaderSearchViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MobileDataCountriesFragment: Hilt_MobileDataCountriesFragment() {

    private val binding: FragmentLocalRegionalPlansBinding by FragmentViewBindingDelegate(FragmentLocalRegionalPlansBinding::class.java, this)

    private val viewModel by viewModels<MobileDataCountriesViewModel>()
    /**
     * Scoped to the activity, so the search header outside this fragment shares the same instance.
     */
    private val headerSearchViewModel by activityViewModels<HeaderSearchViewModel>()

    private val countryAdapter by lazy {
        CountryBundleAdapter(layoutInflater) {
            headerSearchViewModel.clearSearch()
            viewModel.navigator.openCountry(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = countryAdapter
        val recyclerView = binding.recyclerView
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) recyclerView.adapter = null
        })

        // These observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) {
            countryAdapter.submitList(it.countries)
        }

        headerSearchViewModel.state.observe(viewLifecycleOwner) {
            // filterCountries reads the search text from the view model state, so the text is
            // dispatched before the list is refiltered.
            viewModel.dispatch(MobileDataCountriesViewModel.Action.ChangeSearchText(it.searchText))
            viewModel.filterCountries()
        }

        binding.title.setOnClickListener {
            viewModel.navigator.navController?.popBackStack()
        }
    }
}
