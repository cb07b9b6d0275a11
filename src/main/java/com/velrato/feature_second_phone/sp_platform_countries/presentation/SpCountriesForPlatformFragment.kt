/*
 * Shows the countries available for one platform, with loading, error and empty-search states. The
 * platform comes from the navigation arguments in onCreate and goes to the screen's view model
 * before any view exists. The view model's state LiveData drives acceptState, which picks shimmer
 * rows, the error view or the real country items. The header's search state, held in a view model
 * shared with the activity, is turned into search or clear-search actions for the screen's view
 * model.
 */
package com.velrato.feature_second_phone.sp_platform_countries.presentation

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.databinding.FragmentSpCountriesForPlatformBinding
import com.velrato.feature_second_phone.sp_platform_countries.presentation.SpCountriesForPlatformViewModel.Action
import com.velrato.feature_second_phone.sp_platform_countries.presentation.SpCountriesForPlatformViewModel.State
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.widget_header_search.HeaderSearchViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpCountriesForPlatformFragment : Hilt_SpCountriesForPlatformFragment(R.layout.fragment_sp_countries_for_platform) {
    private val binding by FragmentViewBindingDelegate(FragmentSpCountriesForPlatformBinding::class.java, this)
    private val argsLazy by navArgs<SpCountriesForPlatformFragmentArgs>()
    private val platformViewModel by viewModels<SpCountriesForPlatformViewModel>()
    /**
     * Scoped to the activity, so this header state is shared with other fragments of the same
     * activity rather than owned by this screen.
     */
    private val headerSearchViewModel by activityViewModels<HeaderSearchViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once for each fragment instance, before onViewCreated starts observing, so the view
        // model already has the platform when state is first rendered.
        platformViewModel.onArgsReceived(argsLazy.platform)
    }

    /**
     * Lazy and held by the fragment, so the same adapter is reused if the view is destroyed and
     * rebuilt while this fragment instance stays alive.
     */
    private val countriesAdapter by lazy {
        PlatformCountriesAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = countriesAdapter
        }
        binding.errorView.setOnRetryClickListener { platformViewModel.dispatch(Action.LoadData()) }
        binding.emptySearchBinding.clearButton.setOnClickListener { platformViewModel.dispatch(Action.OnClearSearch) }
        // Both observers are tied to the view lifecycle, so they stop delivering once the view is
        // destroyed and do not leak old bindings.
        platformViewModel.state.observe(viewLifecycleOwner) { acceptState(it) }
        headerSearchViewModel.state.observe(viewLifecycleOwner) { acceptHeaderSearchState(it) }
        // TextUtils.concat keeps any styling spans of the resource text and appends a space and
        // the platform name.
        val titleSpan = TextUtils.concat(
            resources.getText(2132083157),
            " ${argsLazy.platform.name}"
        )
        headerSearchViewModel.initialState(
            titleSpan,
            getString(R.string.common_back),
            isSearchEnabled = true,
            useSecondaryStatusBar = false
        )
    }

    private fun acceptState(state: State) {
        // Loading is checked first, so a state with both isLoading set and an error shows shimmer
        // rows, not the error view.
        if (state.isLoading) {
            countriesAdapter.submitList(getCountryShimmers())
            binding.errorView.isVisible = false
            binding.emptySearchBinding.root.isVisible = false
        } else if (state.error != null) {
            countriesAdapter.submitList(emptyList())
            binding.errorView.isVisible = true
            binding.emptySearchBinding.root.isVisible = false
        } else {
            binding.errorView.isVisible = false

            // Every item gets the same state-wide currency, and the favorite flag comes from
            // membership in state.favorites, which uses the country's equals.
            val items = state.countries.map { country ->
                SpPlatformCountryItem(
                    country,
                    state.currency,
                    country in state.favorites
                )
            }

            countriesAdapter.submitList(items)

            // Show the empty-search placeholder only when a search query produced no results
            binding.emptySearchBinding.root.isVisible =
                items.isEmpty() && state.searchQuery.isNullOrEmpty().not()
        }
    }

    /**
     * While search is active, a null searchEvent dispatches nothing; whenever an inactive state is
     * emitted, OnClearSearch is dispatched again, even if the search was already cleared.
     */
    private fun acceptHeaderSearchState(state: HeaderSearchViewModel.State) {
        if (state.isSearchActive) {
            headerSearchViewModel.searchEvent()?.let {
                platformViewModel.dispatch(Action.OnSearch(it))
            }
        } else {
            platformViewModel.dispatch(Action.OnClearSearch)
        }
    }
}
