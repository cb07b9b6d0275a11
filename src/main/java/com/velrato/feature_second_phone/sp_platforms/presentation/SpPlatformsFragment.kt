/*
 * Displays a platform list and the error, loading and empty-search views around it, all driven by
 * SpPlatformsViewModel state. Row taps, info taps, retry and the empty-search button go straight
 * to the view model. Header search state, shared through the activity-scoped
 * HeaderSearchViewModel, is copied into the view model, and a search runs whenever the header
 * reports searching.
 */
package com.velrato.feature_second_phone.sp_platforms.presentation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrato.feature_second_phone.databinding.FragmentSpPlatformsBinding
import com.velrato.feature_second_phone.sp_platforms.presentation.adapters.PlatformsAdapter
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.widget_header_search.HeaderSearchViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpPlatformsFragment : Hilt_SpPlatformsFragment() {

    private val binding by FragmentViewBindingDelegate(FragmentSpPlatformsBinding::class.java, this)
    private val viewModel: SpPlatformsViewModel by viewModels()
    private val headerSearchViewModel: HeaderSearchViewModel by activityViewModels()

    /**
     * Lazy so viewModel is first touched in onViewCreated, not while the fragment is being
     * constructed.
     */
    private val adapter = lazy {
        PlatformsAdapter(viewModel::onPlatformClickAction, viewModel::onPlatformInfoClickAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter.value

        binding.errorView.setOnRetryClickListener { viewModel.onRetryClickAction() }
        binding.emptySearch.button.setOnClickListener { viewModel.onEmptySearchActionClickAction() }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.errorView.isVisible = state.errorViewState != ViewState.HIDDEN
            binding.progressBar.isVisible = state.isLoading
            binding.emptySearch.root.isVisible = state.emptySearchViewState != ViewState.HIDDEN
            // The title resource depends on the empty-search state and is formatted with the
            // current search term.
            binding.emptySearch.title.text =
                getString(state.emptySearchViewState.getEmptySearchTitle(), state.searchTerm, )
            // A null list leaves the adapter showing its previous data.
            state.wifiPlatforms?.let { adapter.value.setData(it) }
        }

        headerSearchViewModel.state.observe(viewLifecycleOwner) { state ->
            viewModel.setSearchTerm(state.searchText)
            viewModel.setIsSearch(state.isSearching)
            if (state.isSearching) {
                viewModel.searchPlatforms()
            }
        }
    }
}
