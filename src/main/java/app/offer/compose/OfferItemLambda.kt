/*
 * Wraps one offer row so it can serve as lazy-list item content. Invoking it composes
 * AvailableNumbersTab with the tab, the offer, a plain Modifier and the select callback; the item
 * scope is ignored.
 */
package app.offer.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferTab
import com.velrato.feature.second_phone.internal.ui.offer.ui.AvailableNumbersTab

class OfferItemLambda(
    private val tab: AvailableNumbersOfferTab,
    private val offer: PhoneNumberOfferUiState,
    private val onSelect: (PhoneNumberOfferUiState) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        AvailableNumbersTab(
            tab,
            offer,
            Modifier,
            onSelect
        )
    }
}
