/*
 * Fills a lazy list from a fixed section, with one row per plan and then an optional cross-sell
 * row at the end. As a (LazyListScope) -> Unit, it can be passed straight to a lazy column's
 * content builder. It only hands the callbacks and mutable states on to the row composables.
 */
package app.quavavo

import A0.z_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoSection

class QuavaVoListContent(
    private val uiState: QuavaVoSection.Fixed,
    private val onCountryClick: (String) -> Unit,
    private val onPlanClick: (String) -> Unit,
    private val searchQuery: MutableState<String>,
    private val onCrossSellClick: (String) -> Unit,
    private val crossSellState: z_2,
    private val onCrossSellDismiss: (String) -> Unit,
    private val selectedCountry: MutableState<String>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // Each plan row is keyed by its id, and Compose lazy lists throw on duplicate keys. Ids
        // must therefore be unique within the section and must not equal "cross_sell".
        uiState.plans.forEach { plan ->
            lazyColumn.item(key = plan.id) {
                PhoneItemContent(
                    state = plan,
                    onSelect = onCountryClick,
                    onRemove = onPlanClick,
                    selectedCountry = searchQuery,
                    onEdit = onCrossSellClick, resources = crossSellState,
                )(this, currentComposer, 0)
            }
        }
        // When crossSell is null this is skipped, and the list holds only plan rows.
        uiState.crossSell?.let { plans ->
            lazyColumn.item(key = "cross_sell") {
                QuavaVoItem(
                    plans = plans,
                    onCountrySelected = onCrossSellDismiss,
                    controller = uiState,
                    selectedCountry = selectedCountry
                )(this)
            }
        }
    }
}
