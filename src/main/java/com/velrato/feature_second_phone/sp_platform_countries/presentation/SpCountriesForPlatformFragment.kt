/*
 * Shows the countries available for one platform, with loading, error and empty-search states. The
 * platform comes from the route (SecondPhoneRoute.CountriesForPlatform) in onCreate and goes to the screen's view model
 * before any view exists. The view model's state LiveData drives acceptState, which picks the
 * loader, the error view or the country items. The header's search text, held in a view model
 * shared with the activity, is handed to the screen's view model, which refilters the list.
 */
package com.velrato.feature_second_phone.sp_platform_countries.presentation

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.mapper.toSpCountriesForPlatformFragmentArgs
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.databinding.FragmentSpCountriesForPlatformBinding
import com.velrato.feature_second_phone.sp_platform_countries.presentation.SpCountriesForPlatformViewModel.Action
import com.velrato.feature_second_phone.sp_platform_countries.presentation.SpCountriesForPlatformViewModel.ViewState
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.widget_header_search.HeaderSearchViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpCountriesForPlatformFragment : Hilt_SpCountriesForPlatformFragment(R.layout.fragment_sp_countries_for_platform) {
    private val binding by FragmentViewBindingDelegate(FragmentSpCountriesForPlatformBinding::class.java, this)
    private val argsLazy by lazy { requireRouteFromFragment<SecondPhoneRoute.CountriesForPlatform>().toSpCountriesForPlatformFragmentArgs() }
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
        PlatformCountriesAdapter(layoutInflater) {
            platformViewModel.navigator.navigateToCountry(argsLazy.platform, it.secondPhoneCountry)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = countriesAdapter
        }
        binding.errorView.setOnRetryClickListener { platformViewModel.loadData() }
        // Clearing the header's search brings the full list back through acceptHeaderSearchState.
        binding.emptySearchBinding.textView.setOnClickListener { headerSearchViewModel.clearSearch() }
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
        headerSearchViewModel.dispatch(
            HeaderSearchViewModel.Action.SetTitleAction(
                titleSpan,
                "",
                isSearchBtnVisible = true,
                isFilterBtnVisible = false
            )
        )
    }

    private fun acceptState(state: ViewState) {
        binding.loaderView.isVisible = state.isLoading
        // Loading is checked first, so a state with both isLoading set and an error shows the
        // loader, not the error view.
        if (state.isLoading) {
            binding.errorView.isVisible = false
            binding.emptySearchBinding.root.isVisible = false
        } else if (state.isError) {
            countriesAdapter.submitList(emptyList())
            binding.errorView.setMessage(state.errorMessage)
            binding.errorView.isVisible = true
            binding.emptySearchBinding.root.isVisible = false
        } else {
            binding.errorView.isVisible = false

            val items = state.numbers

            countriesAdapter.submitList(items)

            // Show the empty-search placeholder only when a search query produced no results
            binding.emptySearchBinding.root.isVisible =
                items.isEmpty() && state.searchText.isNullOrEmpty().not()
        }
    }

    /**
     * Every header search text, an empty one included, is stored and refilters the list;
     * applySearchFilter reads the text from the view state, so it is dispatched first.
     */
    private fun acceptHeaderSearchState(state: HeaderSearchViewModel.ViewState) {
        platformViewModel.dispatch(Action.ChangeSearchText(state.searchText))
        platformViewModel.applySearchFilter()
    }
}
