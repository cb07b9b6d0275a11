package com.velrato.feature_countries_code.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.countrycode.CountryItemUiState
import app.countrycode.CountryListAction
import app.countrycode.UiState
import app.countrypicker.ui.countryPickerContent
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.feature_countries_code.R
import com.velrato.feature_countries_code.presentation.CountryCodeViewModel

/**
 * The picker content fed from the feature view model: its countries become display rows (phone code "(+44)", flag
 * resource), a search edit changes its search text and refilters, a tapped row is handed to onCountryClick. Search
 * mode is the screen's own state; back hides the keyboard and leaves through onHideKeyboard.
 */
@Composable
fun CountryCodeScreen(viewModel: CountryCodeViewModel, onHideKeyboard: () -> Unit, modifier: Modifier?, padding: Float) {

    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    val viewState = viewModel.state.observeAsState().value ?: CountryCodeViewModel.ViewState()
    var isSearchMode by remember { mutableStateOf(false) }
    val uiState = UiState(
        title = AnnotatedString(stringResource(R.string.choose_country_code_title)),
        searchText = viewState.searchText,
        isSearchMode = isSearchMode,
        isLoading = viewState.isLoading,
        countries = viewState.countries.map {
            CountryItemUiState(it.countryShortCode, it.countryName, "(+${it.phoneCode})", FlagCountryMapper.getFlagResId(context, it.countryShortCode))
        }
    )

    val hideKeyboard = {
        focusManager.clearFocus(false)
        keyboard?.hide()
    }
    val search = { text: String ->
        viewModel.dispatch(CountryCodeViewModel.Action.ChangeText(text))
        viewModel.filterCountries()
    }

    countryPickerContent(
        uiState,
        { action ->
            when (action) {
                is CountryListAction.OnSearchTextChange -> search(action.text)
                CountryListAction.OnSearchClick -> isSearchMode = true
                CountryListAction.OnClearSearchClick, CountryListAction.OnClearSearchResultsClick -> search("")
                // Done closes search mode only when the query is blank, so a non-blank query keeps its results.
                CountryListAction.OnSearchDone -> {
                    hideKeyboard()
                    if (viewState.searchText.isBlank()) isSearchMode = false
                }
                is CountryListAction.OnCountryClick ->
                    viewModel.countries.firstOrNull { it.countryShortCode == action.countryShortCode }?.let(viewModel::onCountryClick)
                // onHideKeyboard is the screen's way out (the fragment hides the keyboard and goes back).
                CountryListAction.OnBackClick -> {
                    hideKeyboard()
                    onHideKeyboard()
                }
            }
        },
        modifier ?: Modifier,
        with(LocalDensity.current) { padding.toDp() }
    )
}
