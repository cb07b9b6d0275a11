/*
 * Renders the number screen from a NumberScreenUiState: it derives a few flags and an
 * active-filter count, wraps each user event in a SecondPhoneNumberAction lambda, and hands all of
 * it to NumberScreenLayout. NumberTabContent draws the body of one capability tab. It shows a
 * loader, a retry view, or the list that matches the tab's content variant. State flows down
 * through uiState and events flow back up only through onAction. The two top-level lists are fixed
 * sample data.
 */
package app.secondphone.countries

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import com.velrato.feature.second_phone.internal.ui.number.NumberListState
import com.velrato.feature.second_phone.internal.ui.number.NumberTypeFilterUiState
import com.velrato.feature.second_phone.internal.ui.number.ui.NumberScreenLayout
import errorview.RetryErrorView
import model.CountryUiModel
import model.PhoneNumberUiModel
import app.secondphone.state2.NumberScreenUiState
import numberstate.TabContentState

/**
 * Fixed entries built with positional arguments, so each value's meaning depends on
 * PhoneNumberUiModel's parameter order.
 */
val PreviewNumbers: List<PhoneNumberUiModel> = listOf(
    PhoneNumberUiModel("13075550101", "+1 307-555-0101", "Douglas", false, 8.0),
    PhoneNumberUiModel("12525550102", "+1 252-555-0102", "Mobile", true, 12.0),
    PhoneNumberUiModel("13075550103", "+1 307-555-0103", "Cheyenne", false, 8.0)
)

val PreviewCountries: List<CountryUiModel> = listOf(
    CountryUiModel("US", "United States", 2131231576, "1", false, null),
    CountryUiModel("CR", "Costa Rica", 2131231386, "506", true, null)
)

/**
 * Stateless: everything shown comes from uiState, and every user event leaves through onAction, so
 * the caller owns all state changes. The nullable modifier is forwarded to the layout unchanged.
 */
@Composable
internal fun NumberScreen(
    uiState: NumberScreenUiState,
    onAction: (SecondPhoneNumberAction) -> Unit,
    modifier: Modifier?
) {
    val selectedTab = uiState.selectedTab
    val isNumberListLoading = uiState.isNumberListLoading
    val selectedNumber = uiState.selectedNumber
    // The country-settings flag is simply the inverse of the loading flag; it is passed to the
    // layout as its own argument.
    val isCountrySettingsEnabled = !isNumberListLoading
    val isFilterSheetVisible = uiState.isFilterSheetVisible
    val pendingNumberTypeFilter = uiState.pendingNumberTypeFilter
    // The pending filters are the sheet's unconfirmed choices. The count below is computed from
    // the applied numberTypeFilter and verificationFilter instead, so it ranges from 0 to 2. For
    // example, a non-All type filter with verification still All gives 1.
    val pendingVerificationFilter = uiState.pendingVerificationFilter
    // Number of applied filters that differ from "All"
    val activeFiltersCount =
        (if (uiState.numberTypeFilter != NumberTypeFilterUiState.All) 1 else 0) +
            (if (uiState.verificationFilter != VerificationFilterEntry.All) 1 else 0)
    // Each functionN wraps exactly one action, so the layout never builds SecondPhoneNumberAction
    // values itself. The variants that take an argument pass the layout's value through unchanged.
    val function0: () -> Unit = { onAction(OnCountrySettingsClick)}
    val function1: () -> Unit = { onAction(OnLanguagePickerDismiss)}
    val function2: (String) -> Unit = { onAction(OnLanguageChange(it))}
    val function3: () -> Unit = { onAction(OnFilterSettingsClick)}
    val function4: (Boolean) -> Unit = { onAction(OnBuyableOnlyToggle(it))}
    val function5: () -> Unit = { onAction(OnFilterCountryClick)}
    val function6: (NumberTypeFilterUiState) -> Unit = { onAction(OnFilterNumberTypeChange(it))}
    val function7: (VerificationFilterEntry) -> Unit = { onAction(OnFilterVerificationChange(it))}
    val function8: () -> Unit = { onAction(OnFilterApply)}
    val function9: () -> Unit = { onAction(OnFilterDismiss)}
    // Arguments are positional, so their order must match NumberScreenLayout's parameter list. The
    // false flag, the screen content lambda and the per-tab lambda from TabContentLambda come
    // last.
    NumberScreenLayout(
        selectedTab,
        isNumberListLoading,
        selectedNumber,
        isCountrySettingsEnabled,
        isFilterSheetVisible,
        pendingNumberTypeFilter,
        pendingVerificationFilter,
        activeFiltersCount,
        function0,
        function1,
        function2,
        function3,
        function4,
        function5,
        function6,
        function7,
        function8,
        function9,
        modifier,
        false,
        { NumberScreenContent(uiState, onAction)},
        TabContentLambda(uiState, onAction)
    )
}

/**
 * Checks the tab's state in priority order: loading, then error, then content. An error present
 * while isLoading is still true therefore shows the loader, not the retry view.
 */
@Composable
fun NumberTabContent(
    tab: CapabilityTabUiState,
    state: TabContentState,
    selectedNumber: String,
    onAction: (SecondPhoneNumberAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier.fillMaxSize()) {
        if (state.isLoading) {
            EsimLoaderAnimation(
                Modifier.align(Alignment.Center).size(dimensionResource(2131165401))
            )
        } else if (state.error != null) {
            // The retry action carries this tab so the handler can tell which tab's content
            // failed.
            RetryErrorView(Modifier.align(Alignment.Center), { onAction(OnRetryClick(tab)) })
        } else {
            // Each content variant maps its item callbacks onto a matching action. Region clicks
            // also pass the whole Regions state along with the clicked item.
            when (val content = state.content) {
                is NumberListState.Numbers -> {
                    NumberList(content.items, selectedNumber, { onAction(OnNumberClick(it)) })
                }
                is NumberListState.Countries -> {
                    CountryList(content.items, { onAction(OnCountryClick(it)) })
                }
                is NumberListState.Regions -> {
                    RegionList(content.items, { onAction(OnRegionClick(content, it)) })
                }
                is NumberListState.Offer -> {
                    PlanOfferContent(
                        content.data,
                        { onAction(OnOfferBuyClick) },
                        { onAction(OnOfferRestoreClick) },
                        { onAction(OnOfferOptionSelect(it)) },
                        { onAction(OnOfferTermsClick) }
                    )
                }
                // When content is null and there is neither loading nor an error, the box stays
                // empty.
                null -> Unit
            }
        }
    }
}
