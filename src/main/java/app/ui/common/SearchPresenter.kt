/*
 * Declares a search view model with two search actions and a five-field view state that starts
 * from the ViewState defaults.
 */
package app.ui.common

import app.common.contract.ResourceProvider
import mvi.UiAction
import mvi.UiState
import app.ui3.BaseViewModel
import app.ui3.EffectChannel

class SearchPresenter(
    val resProvider: ResourceProvider,
) : BaseViewModel<SearchPresenter.ViewState, SearchPresenter.SearchAction, Any>(SearchPresenter.ViewState()) {

    init {
        EffectChannel<Any>()
    }

    override fun reduce(action: SearchAction): ViewState {
        return when (action) {
            is SearchAction.ToggleSearch -> {
                getState()
                throw NullPointerException()
            }

            is SearchAction.ClearSearch -> {
                getState()
                throw NullPointerException()
            }
        }
    }

    /**
     * The class is sealed, so the when in reduce must list both actions and needs no else branch.
     */
    sealed class SearchAction : UiAction {
        object ToggleSearch : SearchAction()
        object ClearSearch : SearchAction()
    }

    /**
     * The defaults give an empty, non-search state with the search button hidden.
     */
    data class ViewState(
        val searchText: String = "",
        val isSearchMode: Boolean = false,
        val title: CharSequence = "",
        val searchHint: CharSequence = "",
        val isSearchBtnVisible: Boolean = false
    ) : UiState
}
