/*
 * The by-platform numbers screen's callbacks, each a small class that the fragment builds with
 * itself and a kind:
 * - SpNumbersProvider builds the screen's adapters (0 numbers, 2 header, 3 other countries) and
 *   runs the error view's retry (4: loads the numbers again).
 * - SpNumbersListener observes the screen's state (0), the header's search state (1) and the view
 *   model's one-off events (3), and takes the taps on number rows (the numbers adapter's listener).
 * - ErrorRetryClickListener clears the header search from the empty-search view.
 * - SearchEventObserver opens the number-type filter when the header sends its navigation event.
 * - PhoneNumberClickListener hands one row's tap to its adapter's listener.
 */
package com.velrato.feature_second_phone.sp_numbers.by_platform.presentation

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.velrato.feature_second_phone.adapters.HeaderAdapter
import com.velrato.feature_second_phone.adapters.PhoneCountriesAdapter
import com.velrato.feature_second_phone.sp_numbers.by_platform.presentation.SpNumbersByPlatformViewModel.SpNumberUI
import com.velrato.widget_header_search.HeaderSearchViewModel

internal class SpNumbersProvider(
    private val fragment: SpNumbersByPlatformFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> SpNumbersByPlatformFragment.PhoneNumbersAdapter(
            fragment.layoutInflater,
            SpNumbersListener(fragment, 2)
        )
        2 -> HeaderAdapter(fragment.layoutInflater)
        3 -> PhoneCountriesAdapter(fragment.layoutInflater, { country ->
            fragment.viewModel.onCountrySelected(country)
            fragment.bindCountry(country)
        }, null)
        else -> fragment.viewModel.loadNumbers()
    }
}

internal class SpNumbersListener(
    private val fragment: SpNumbersByPlatformFragment,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> render(value as SpNumbersByPlatformViewModel.ViewState)
            1 -> {
                val searchText = (value as HeaderSearchViewModel.ViewState).searchText
                if (searchText != fragment.viewModel.viewState.searchText) {
                    fragment.viewModel.onSearchTextChanged(searchText)
                }
            }
            // A new result was announced: the numbers list starts from its first row again.
            else -> fragment.binding.platformList.scrollToPosition(0)
        }
    }

    /** A tapped number row (the numbers adapter's listener). */
    fun onItemClick(item: SpNumberUI) {
        fragment.viewModel.onNumberClicked(item.secondPhoneNumber)
    }

    private fun render(state: SpNumbersByPlatformViewModel.ViewState) = with(fragment.binding) {
        loader.isVisible = state.isLoading
        errorView.isVisible = state.isError
        errorView.setMessage(state.errorMessage)
        val isEmptySearch = state.searchText.isNotBlank() && !state.isLoading &&
            state.numbers.isEmpty() && state.spCountries.isEmpty()
        emptySearch.root.isVisible = isEmptySearch
        group.isVisible = !state.isError && !isEmptySearch
        (fragment.phoneNumbersAdapter as SpNumbersByPlatformFragment.PhoneNumbersAdapter).apply {
            searchQuery = state.searchText
            submitList(state.numbers)
        }
        (fragment.countriesAdapter as PhoneCountriesAdapter).submitList(state.spCountries)
    }
}

internal class ErrorRetryClickListener(
    private val fragment: SpNumbersByPlatformFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.headerSearchViewModel.clearSearch()
    }
}

internal class SearchEventObserver(
    private val fragment: SpNumbersByPlatformFragment,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.viewModel.onFilterClicked()
    }
}

internal class PhoneNumberClickListener(
    private val adapter: SpNumbersByPlatformFragment.PhoneNumbersAdapter,
    private val item: SpNumberUI,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.itemClickListener.onItemClick(item)
    }
}
