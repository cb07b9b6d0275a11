/*
 * Adds the unlimited plan to a lazy list as exactly one item and passes every state and callback
 * straight to UnlimitedPlanItem. As a (LazyListScope) -> Unit, it can serve directly as a lazy
 * column's content.
 */
package app.quavavo

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoSection

class UnlimitedPlanListContent(
    private val state: QuavaVoSection.Unlimited,
    private val onPlanClick: (String) -> Unit,
    private val onBuyClick: () -> Unit,
    private val onRenewClick: () -> Unit,
    private val selectedCountry: MutableState<String>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // The fixed key "unlimited" keeps this item's identity stable across list updates.
        lazyColumn.item(key = "unlimited") {
            UnlimitedPlanItem(
                state = state,
                onPlanClick = onPlanClick,
                onBuyClick = onBuyClick,
                onRenewClick = onRenewClick,
                selectedCountry = selectedCountry
            )
        }
    }
}
