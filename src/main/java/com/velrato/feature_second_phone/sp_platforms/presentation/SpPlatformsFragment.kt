/*
 * Displays a platform list and the error, loading and empty-search views around it, all driven by
 * SpPlatformsViewModel state. Row taps open the platform through the view model's navigator,
 * retry reloads, and the empty-search button clears the header search. Header search text, shared
 * through the activity-scoped HeaderSearchViewModel, is copied into the view model and refilters
 * the list.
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
        PlatformsAdapter(layoutInflater) { viewModel.navigator.openPlatform(it.platform) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter.value

        binding.errorView.setOnRetryClickListener { viewModel.loadPlatforms() }
        // The empty-search action clears the header's search, which brings the full list back.
        binding.emptySearch.textView.setOnClickListener { headerSearchViewModel.clearSearch() }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.errorView.isVisible = state.isError
            binding.errorView.setMessage(state.errorMessage)
            binding.loader.isVisible = state.isLoading
            // The empty-search view shows only for a search that matched nothing.
            binding.emptySearch.root.isVisible =
                !state.isLoading && state.platforms.isEmpty() && state.searchText.isNotEmpty()
            adapter.value.submitList(state.platforms)
        }

        headerSearchViewModel.state.observe(viewLifecycleOwner) { state ->
            // publishPlatforms filters by the text held in the view state, so it is dispatched
            // first.
            viewModel.dispatch(SpPlatformsViewModel.Action.ChangeSearchText(state.searchText))
            viewModel.publishPlatforms()
        }
    }
}
