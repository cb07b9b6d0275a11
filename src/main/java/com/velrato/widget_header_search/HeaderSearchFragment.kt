/*
 * Renders a header that switches between a titled toolbar and a search field, driven by a view
 * model scoped to the activity, so other fragments there can share its search state. Clicks and
 * typed text go to the view model as actions, and its view state comes back through the observer
 * to set every view.
 */
package com.velrato.widget_header_search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.widget_header_search.databinding.FragmentHeaderSearchBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HeaderSearchFragment : Hilt_HeaderSearchFragment() {

	private val binding by FragmentViewBindingDelegate(FragmentHeaderSearchBinding::class.java, this)
	private val viewModel by activityViewModels<HeaderSearchViewModel>()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// The divider takes the status bar's height so the header content sits below the status
		// bar.
		binding.divider.layoutParams.height = getStatusBarHeight()
		binding.divider.requestLayout()

		// Back goes through the activity's back dispatcher, so any registered back callbacks get
		// the press.
		binding.leftIcon.setOnClickListener {
			requireActivity().onBackPressedDispatcher.onBackPressed()
		}
		binding.clearIcon.setOnClickListener {
			viewModel.clearSearch()
		}
		// Leaving search mode also empties the search text in the reducer.
		binding.headerSearch.searchIcon.setOnClickListener {
			viewModel.dispatch(HeaderSearchViewModel.Action.HideSearchField)
		}
		binding.rightIcon.setOnClickListener {
			viewModel.dispatch(HeaderSearchViewModel.Action.ShowSearchField)
		}
		// The filter button asks the screen under the header to open its filter.
		binding.filterIcon.setOnClickListener {
			viewModel.navigationEvent.value = null
		}

		viewModel.state.observe(viewLifecycleOwner) { state ->
			binding.headerSearch.root.isVisible = state.isSearchMode
			binding.contentGroup.isVisible = !state.isSearchMode
			// Only update the field when it differs, so the text watcher does not loop
			if (binding.headerSearch.searchInput.text.toString() != state.searchText) {
				binding.headerSearch.searchInput.setText(state.searchText)
			}

			binding.headerSearch.searchInput.setHint(state.searchHint)
			binding.titleText.text = state.title
			binding.rightIcon.isVisible = state.isSearchBtnVisible
			binding.filterIcon.isVisible = state.isFilterBtnVisible
		}

		viewModel.titleEvent.observe(viewLifecycleOwner) { }

		// Each edit is sent as the new search text; when the state echoes it back, the equality
		// check above skips setText.
		binding.headerSearch.searchInput.addTextChangedListener(afterTextChanged = {
			viewModel.onSearchTextChanged(it.toString())
		})

		binding.headerSearch.searchInput.setOnEditorActionListener { textView, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				// On the keyboard's search key, clearing focus ends editing, and returning true
				// consumes the action.
				textView.clearFocus()
				true
			} else {
				false
			}
		}
	}
}
