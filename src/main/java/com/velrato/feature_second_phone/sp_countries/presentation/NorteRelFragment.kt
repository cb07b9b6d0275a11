/*
 * Shows a list of phone-number countries. The screen view model's state drives a RecyclerView,
 * loading and error views and an empty-search panel. The search header's view model is shared at
 * activity scope: its query feeds filterCountries, and the fragment sends back the placeholder
 * text and the empty-search flag. Both observers are bound to viewLifecycleOwner, so they stop
 * when the view is destroyed.
 */
package com.velrato.feature_second_phone.sp_countries.presentation

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.adapters.PhoneCountriesAdapter
import com.velrato.feature_second_phone.databinding.FragmentNorteRelBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.widget_header_search.HeaderSearchViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NorteRelFragment : Hilt_NorteRelFragment(R.layout.fragment_norte_rel) {

    private val binding by FragmentViewBindingDelegate(FragmentNorteRelBinding::class.java, this)
    private val viewModel by viewModels<NorteRelViewModel>()
    private val headerSearchViewModel by activityViewModels<HeaderSearchViewModel>()

    /**
     * Built once per fragment instance; tapping a row passes that country to the view model.
     */
    private val countriesAdapter by lazy { PhoneCountriesAdapter(layoutInflater, { viewModel.onSecondPhoneCountrySelected(it) }, null) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = countriesAdapter

            errorView.setOnRetryClickListener { viewModel.retry() }

            emptySearchBinding.textView.setOnClickListener {
                viewModel.showFullList()
            }

            // The error view shows only after loading ends with no data and no search text.
            viewModel.state.observe(viewLifecycleOwner) { state ->
                // A search that matched nothing counts as an empty search, not as an error.
                val isEmptySearch = !state.isLoading && state.numbers.isEmpty() && state.searchText.isNotEmpty()
                errorView.isVisible = !state.isLoading && state.numbers.isEmpty() && !isEmptySearch
                state.errorMessage?.let(errorView::setMessage)
                loaderView.isVisible = state.isLoading
                headerSearchViewModel.setIsEmptySearch(isEmptySearch)

                // On an empty search, isInvisible hides the list but keeps its layout space. A
                // blank query brings the list back. Any other query becomes the placeholder and
                // also brings the list back.
                when {
                    isEmptySearch -> {
                        headerSearchViewModel.setPlaceholder(getString(R.string.search))
                        emptySearchBinding.root.isVisible = true
                        recyclerView.isInvisible = true
                    }
                    state.searchText.isEmpty() -> {
                        headerSearchViewModel.setPlaceholder(getString(R.string.search))
                        recyclerView.isVisible = true;
                        emptySearchBinding.root.isVisible = false
                    }
                    else -> {
                        headerSearchViewModel.setPlaceholder(state.searchText)
                        recyclerView.isVisible = true
                        emptySearchBinding.root.isVisible = false
                    }
                }



                // The data is submitted in every branch, even while the list is hidden.
                countriesAdapter.submitList(state.numbers)
            }

            // Every search text, an empty one included, reaches filterCountries.
            headerSearchViewModel.state.observe(viewLifecycleOwner) { searchState ->
                searchState.searchText.let(viewModel::filterCountries)
            }

        }
    }

}
