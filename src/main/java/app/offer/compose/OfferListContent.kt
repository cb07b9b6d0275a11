/*
 * Fills a lazy list for the offers tab. When empty is set, it adds only a placeholder item.
 * Otherwise it adds one item per offer in list order, then a footer if requested, so the footer
 * never appears alongside the placeholder.
 */
package app.offer.compose

import androidx.compose.foundation.lazy.LazyListScope
import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferTab

class OfferListContent(
    private val tab: AvailableNumbersOfferTab,
    private val empty: Boolean,
    unused: String,
    private val countries: List<PhoneNumberOfferUiState>,
    private val showFooter: Boolean,
    private val onItemClick: (PhoneNumberOfferUiState) -> Unit,
    private val onRetry: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            AvailableNumbersOfferTab.SelectCountry.let { _ ->
                if (empty) {
                    item(content = ContentHeaderLambda.placeholderItem)
                } else {
                    // Three offers with showFooter true give four items. The items have no keys,
                    // so the list tells them apart by position.
                    countries.forEach { offer ->
                        item { OfferItemLambda(tab, offer, onItemClick)(this) }
                    }
                    if (showFooter) item(content = ContentHeaderLambda.footerItem)
                }
            }
        }
    }
}
