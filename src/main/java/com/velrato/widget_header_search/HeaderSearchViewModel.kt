/*
 * Holds the header's title, hint, button visibility and search text as one immutable state, which
 * changes through actions that reduce maps to a new state. The fragment sends clicks and edits
 * here, and screens hosting the header call setTitle to configure it.
 */
package com.velrato.widget_header_search

import androidx.annotation.StringRes
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HeaderSearchViewModel @Inject constructor(private val resourceProvider: ResourceProvider) : BaseViewModel<HeaderSearchViewModel.ViewState, HeaderSearchViewModel.Action>(ViewState()) {

	data class ViewState(
			val searchText: String = "",
			val isSearchMode: Boolean = false,
			val title: CharSequence = "",
			val searchHint: CharSequence = "",
			val isSearchBtnVisible: Boolean = false,
			val isFilterBtnVisible: Boolean = false,
			val isEmptySearch: Boolean = false
	): MviViewState

	sealed class Action : MviAction {
		data class SetTitleAction(val title: CharSequence, val hint: CharSequence, val isSearchBtnVisible: Boolean, val isFilterBtnVisible: Boolean) : Action()
		data object ShowSearchField : Action()
		data object HideSearchField : Action()
		class ChangeSearchText(val text: String) : Action()
		class SetPlaceholder(val hint: CharSequence) : Action()
		class SetIsEmptySearch(val isEmpty: Boolean) : Action()
	}

	/**
	 * Set to null on every setTitle call, before the new title is dispatched.
	 */
	val titleEvent = SingleLiveEvent<Any?>()
	val navigationEvent = SingleLiveEvent<Any?>()

	/**
	 * Missing resource text falls back to an empty string, and a null hintRes gives an empty hint.
	 */
	fun setTitle(@StringRes titleRes: Int, @StringRes hintRes: Int? = null, isSearchBtnVisible: Boolean, isFilterBtnVisible: Boolean = false) {
		titleEvent.value = null
		val title = resourceProvider.getText(titleRes) ?: ""
		val hint = hintRes?.let { resourceProvider.getText(it) } ?: ""
		dispatch(Action.SetTitleAction(title, hint, isSearchBtnVisible, isFilterBtnVisible))
	}

	override fun reduce(viewAction: Action): ViewState = when (viewAction) {
		is Action.ChangeSearchText -> viewState.copy(searchText = viewAction.text)
		is Action.ShowSearchField -> viewState.copy(isSearchMode = true, searchText = "")
		is Action.HideSearchField -> viewState.copy(isSearchMode = false, searchText = "")
		is Action.SetPlaceholder -> viewState.copy(searchHint = viewAction.hint)
		is Action.SetIsEmptySearch -> viewState.copy(isEmptySearch = viewAction.isEmpty)
		is Action.SetTitleAction -> ViewState(title = viewAction.title, searchHint = viewAction.hint, isSearchBtnVisible = viewAction.isSearchBtnVisible, isFilterBtnVisible = viewAction.isFilterBtnVisible)
	}

	/**
	 * The search field's hint, set by the screen under the header (e.g. the current search or "Search"); an unchanged
	 * hint is not dispatched, so a screen that sets it from its state as the header's state refilters it settles.
	 */
	fun setPlaceholder(hint: CharSequence) {
		if (hint != viewState.searchHint) dispatch(Action.SetPlaceholder(hint))
	}

	/** True while the screen under the header found nothing for the search text (dispatched only when it changes, as the hint). */
	fun setIsEmptySearch(isEmpty: Boolean) {
		if (isEmpty != viewState.isEmptySearch) dispatch(Action.SetIsEmptySearch(isEmpty))
	}

	fun clearSearch() {
		dispatch(Action.ChangeSearchText(""))
	}

	fun onSearchTextChanged(text: String) {
		dispatch(Action.ChangeSearchText(text))
	}
}
