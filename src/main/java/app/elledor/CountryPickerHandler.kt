/*
 * Routes each country-list UI action to focus, keyboard, view-model state or navigation changes.
 * Back is handled first with the given focus manager, keyboard controller and navigateUp callback.
 * All other actions go through the view model's state, search query, events, navigator and result
 * store. A chosen country is matched by short code against the view model's list. The view model's
 * isResultSent flag keeps later taps from sending a second result.
 */
package app.elledor

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.countrycode.CountryCodeViewModel
import app.countrycode.CountryListAction
import app.countrycode.KeyboardEvent
import com.velrato.core.navigation.args.CountryCodeResultArgs

private fun handleCountryPickerAction(
    action: CountryListAction,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    viewModel: CountryCodeViewModel,
    navigateUp: () -> Unit,
) {
    // Back clears focus and hides the keyboard before calling navigateUp. It then returns, so the
    // when below does not handle this action.
    if (action == CountryListAction.OnBackClick) {
        focusManager.clearFocus(false)
        keyboardController?.hide()
        navigateUp()
        return
    }
    val navigator = viewModel.navigator
    when (action) {
        CountryListAction.OnBackClick -> navigator.navigateBack()
        // Only opens search; the current query is left as it is.
        CountryListAction.OnSearchClick -> viewModel.updateState { it.copy(isSearchActive = true) }
        is CountryListAction.OnSearchTextChange -> viewModel.onSearchQueryChange(action.text)
        CountryListAction.OnClearSearchClick -> viewModel.onSearchQueryChange("")
        CountryListAction.OnSearchDone -> {
            viewModel.sendEvent(KeyboardEvent.HideKeyboard)
            // A blank query after Done closes search and resets the query. A non-blank query keeps
            // search open with its results.
            if (viewModel.currentState.searchQuery.isBlank()) {
                viewModel.updateState { it.copy(isSearchActive = false) }
                viewModel.onSearchQueryChange("")
            }
        }
        CountryListAction.OnClearSearchResultsClick -> {
            viewModel.onSearchQueryChange("")
        }
        is CountryListAction.OnCountryClick -> {
            // Only the first selected country is sent back
            if (!viewModel.isResultSent) {
                // A short code not found in the list does nothing and leaves isResultSent false,
                // so a later tap can still send a result.
                viewModel.countries.firstOrNull { it.country.code == action.countryShortCode }?.let { item ->
                    val country = item.country
                    viewModel.isResultSent = true
                    navigator.navigateBack()
                    viewModel.resultStore.setResult(
                        viewModel.route,
                        CountryCodeResultArgs(country.code, country.name, country.dialCode),
                    )
                }
            }
        }
    }
}
