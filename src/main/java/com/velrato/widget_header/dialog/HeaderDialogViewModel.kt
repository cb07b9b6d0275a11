/*
 * Holds the search header's state and turns each Action into a new ViewState through reduce, which
 * the view observes. setTitleRes resets the header: it fires clearEvent so the view empties its
 * field, then dispatches a SetTitleAction that leaves search mode and clears the search text.
 */
package com.velrato.widget_header.dialog

import androidx.annotation.StringRes
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.widget_header.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HeaderDialogViewModel @Inject constructor(
    private val resProvider: ResourceProvider
) : BaseViewModel<HeaderDialogViewModel.ViewState, HeaderDialogViewModel.Action>(HeaderDialogViewModel.ViewState()) {

    /**
     * Carries no data; the view only reacts to its firing by emptying the search field.
     */
    val clearEvent = SingleLiveEvent<Any?>()

    /**
     * Each branch copies viewState, so any field an action does not name keeps its value;
     * showing or hiding search also empties searchText.
     */
    override fun reduce(viewAction: Action): ViewState = when (viewAction) {
        is Action.ChangeSearchText -> viewState.copy(searchText = viewAction.text)
        is Action.ShowSearchField -> viewState.copy(isSearchMode = true, searchText = "")
        is Action.HideSearchField -> viewState.copy(isSearchMode = false, searchText = "")
        is Action.SetTitleAction -> viewState.copy(title = viewAction.title, searchHint = viewAction.hint, isSearchBtnVisible = viewAction.showSearch, searchText = "", isSearchMode = false)
    }

    fun setTitleRes(@StringRes titleRes: Int?) {
        clearEvent.value = null
        // The title always comes from R.string.base_coupons, whatever titleRes is. titleRes only
        // supplies the hint, and a null titleRes gives an empty hint.
        val title = resProvider.getText(R.string.base_coupons) ?: ""
        val hint = titleRes?.let { resProvider.getText(it) } ?: ""

        // showSearch keeps its default of true, so the search button becomes visible.
        dispatch(Action.SetTitleAction(title, hint))
    }

    sealed class Action : MviAction {
        class SetTitleAction(val title: CharSequence, val hint: CharSequence, val showSearch: Boolean = true) : Action()
        class ChangeSearchText(val text: String) : Action()
        data object ShowSearchField : Action()
        data object HideSearchField : Action()
    }

    data class ViewState(
        val searchText: String = "", val isSearchMode: Boolean = false, val title: CharSequence = "",
        val searchHint: CharSequence = "", val isSearchBtnVisible: Boolean = false
    ) : MviViewState
}
