/*
 * Renders the single unlimited plan card and works out whether it is expanded from a selection
 * string shared through a MutableState.
 */
package app.quavavo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoSection

@Composable
fun UnlimitedPlanItem(
    state: QuavaVoSection.Unlimited,
    onPlanClick: (String) -> Unit,
    onBuyClick: () -> Unit,
    onRenewClick: () -> Unit,
    selectedCountry: MutableState<String>
) {
    // The unlimited card is expanded while its key is the selected one
    val isSelected = selectedCountry.value == "unlimited"
    // remember is keyed on the MutableState object, so these lambdas survive recomposition and are
    // rebuilt only when a different holder is passed. Expanding writes "unlimited", and collapsing
    // clears the selection to an empty string.
    val onExpand = remember(selectedCountry) { { selectedCountry.value = "unlimited" } }
    val onCollapse = remember(selectedCountry) { { selectedCountry.value = "" } }
    UnlimitedPlanCard(
        plan = state.card,
        onSelect = onPlanClick,
        onBuy = onBuyClick,
        onRenew = onRenewClick,
        isSelected = isSelected,
        onExpand,
        onCollapse,
        null
    )
}
