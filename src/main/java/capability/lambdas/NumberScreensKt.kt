/*
 * Builds the screen for browsing phone numbers from a single NumberUiState and turns every user
 * event into a NavigationAction passed to one onAction callback. NumberFilterScreen hands search,
 * filter-sheet and tab state to NumbersScreen and supplies two slots: a counter and the body of
 * the selected tab. PlatformTabContent draws that body from the tab's own TabUiState, so the
 * chosen tab decides what is shown. Two small lists of number rows and country rows are marked as
 * sample data.
 */
package capability.lambdas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.feature.second_phone.R
import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import com.velrato.feature.second_phone.internal.ui.number.NumberTypeFilterUiState
import com.velrato.feature.second_phone.internal.ui.number.by_platform.NumbersState
import com.velrato.feature.second_phone.internal.ui.number.ui.CounterText
import com.velrato.feature.second_phone.internal.ui.number.ui.NumbersScreen
import app.ui.components.ErrorRetryScreen
import app.country.CountryRowUiState
import app.country.NumberRowUiState
import app.secondphone.countries.NumberSearchPanel
import lists.countryList
import lists.stateList
import app.secondphone.ui2.NavigationAction
import app.numbers.NumberUiState
import app.numbers.TabUiState

/**
 * Search mode hides the fourth flag: it is passed as the negation of isSearchActive. The
 * applied-filter count ranges from 0 to 2; for example, a non-All type filter with verification
 * left at All gives 1.
 */
@Composable
fun NumberFilterScreen(uiState: NumberUiState,
    onAction: (NavigationAction) -> Unit,
    modifier: Modifier?) {
  // Each callback is wrapped in remember keyed on onAction, so NumbersScreen receives the same
  // lambda objects across recompositions until onAction itself changes. The flag after modifier is
  // false only when the selected tab currently shows the other-countries list.
  NumbersScreen(uiState.selectedTab, uiState.isSearchActive,
      uiState.searchQuery, !uiState.isSearchActive,
      uiState.isFilterSheetVisible, uiState.typeDraft,
      uiState.verificationDraft,
      // Number of applied filters that are not set to "All"
      (if (uiState.typeFilter != NumberTypeFilterUiState.All) 1 else 0) +
          (if (uiState.verificationFilter != VerificationFilterEntry.All) 1 else 0),
      remember(onAction) { { onAction(NavigationAction.Back) } },
      remember(onAction) { { onAction(NavigationAction.OpenSearch) } },
      remember(onAction) { { query: String -> onAction(NavigationAction.SearchQueryChanged(query)) } },
      remember(onAction) { { onAction(NavigationAction.CloseSearch) } },
      remember(onAction) { { tab: CapabilityTabUiState -> onAction(NavigationAction.SelectTab(tab)) } },
      remember(onAction) { { onAction(NavigationAction.OpenFilters) } },
      remember(onAction) { { type: NumberTypeFilterUiState -> onAction(NavigationAction.TypeDraftChanged(type)) } },
      remember(onAction) { { verification: VerificationFilterEntry -> onAction(NavigationAction.VerificationDraftChanged(verification)) } },
      remember(onAction) { { onAction(NavigationAction.ApplyFilters) } },
      remember(onAction) { { onAction(NavigationAction.CloseFilters) } }, modifier,
      (uiState.tabs[uiState.selectedTab] ?: TabUiState()).content !is NumbersState.OtherCountriesState, {
        // The counter slot receives the whole state rather than selected fields.
        CounterText(uiState = uiState)
      }, {
    // If the tabs map has no entry for the selected tab, a default TabUiState is used, so the body
    // still renders instead of failing.
    PlatformTabContent(uiState.selectedTab, uiState.tabs[uiState.selectedTab] ?: TabUiState(),
        uiState.searchQuery, onAction)
  })
}

// #Sampledata
@JvmField
internal val plans: List<NumberRowUiState> = listOf(
        NumberRowUiState(e164 = "13075550101", displayLabel = "+1 307-555-0101",
        typeBadge = "Douglas", isVerified = false, price = 8.0), NumberRowUiState(e164
        = "12525550102", displayLabel = "+1 252-555-0102", typeBadge = "Mobile",
        isVerified = true, price = 12.0))

// #Sampledata
@JvmField
internal val categories: List<CountryRowUiState> = listOf(
        CountryRowUiState(iso = "CA", name = "Canada", flag = R.drawable.flag_ca, prefix = "1",
        hasPlans = false, minPrice = null), CountryRowUiState(iso = "CR", name =
        "Costa Rica", flag = R.drawable.flag_cr, prefix = "506", hasPlans = true, minPrice =
        null))

/**
 * Chooses what to draw in a fixed order: loading wins over an error, and an error wins over any
 * content.
 */
@Composable
private fun PlatformTabContent(state: CapabilityTabUiState,
    tab: TabUiState,
    query: String,
    onSelect: (NavigationAction) -> Unit,
    modifier: Modifier = Modifier) {
  Box(modifier = modifier.fillMaxSize()) {
    if (tab.isLoading) {
      // The loader is centred in the full-size box and sized from a dimension resource.
      EsimLoaderAnimation(Modifier.align(Alignment.Center).size(dimensionResource(2131165401)))
    } else if (tab.errorMessage != null) {
      // Retry carries the tab it came from, so the reload applies to that tab only.
      ErrorRetryScreen(Modifier.align(Alignment.Center)) { onSelect(NavigationAction.Retry(state)) }
    } else {
      when (val content = tab.content) {
        is NumbersState.OffersState -> {
          // The current search query goes to the offers list, and a tap reports the clicked
          // number.
          NumberSearchPanel(numbers = content.numbers, searchQuery = query,
              onNumberClick = { onSelect(NavigationAction.NumberClick(it)) })
        }
        is NumbersState.OtherCountriesState -> {
          countryList(countries = content.countries,
              onCountryClick = { onSelect(NavigationAction.CountryClick(it)) },
              onRequestNumber = { onSelect(NavigationAction.RequestNumber) })
        }
        is NumbersState.EmptyState -> {
          // The callbacks are positional, in this order: show other countries, request a number,
          // country click, change country.
          stateList(content.countries,
              { onSelect(NavigationAction.ShowOtherCountries) },
              { onSelect(NavigationAction.RequestNumber) },
              { onSelect(NavigationAction.CountryClick(it)) },
              { onSelect(NavigationAction.ChangeCountry) },
              null)
        }
        // A tab that is not loading and has no error and no content shows an empty box.
        null -> {}
      }
    }
  }
}
