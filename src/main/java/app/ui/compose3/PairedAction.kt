/*
 * Two callbacks selected by kind, with first and second carrying their captured values. Kind 0
 * places a placeable at an OffsetNode's Dp offset rounded to pixels. Any other kind copies
 * SecondPhonePurchaseData with products taken from each PeriodProduct's topUp, a
 * period-to-subscription map and the given quote.
 */
package app.ui.compose3

import androidx.compose.ui.layout.Placeable
import app.discount.model.SecondPhonePurchaseData
import app.discount.model.SubscriptionsQuote
import com.velrato.feature.second_phone.internal.domain.usecase.pricing.PricingUseCase.PeriodProduct

class PairedAction(
    val kind: Int,
    val first: Any,
    val second: Any,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val node = first as OffsetNode
            val placeable = second as Placeable
            (input as Placeable.PlacementScope).run {
                if (node.rtlAware) {
                    // placeRelative mirrors x in right-to-left layouts; place does not.
                    placeable.placeRelative(node.x.roundToPx(), node.y.roundToPx())
                } else {
                    placeable.place(node.x.roundToPx(), node.y.roundToPx())
                }
            }
            Unit
        }
        else -> {
            val tierProducts = first as List<PeriodProduct>
            val subscriptionsQuote = second as SubscriptionsQuote
            (input as SecondPhonePurchaseData).copy(
                products = tierProducts.map { it.topUp },
                subscriptions = tierProducts.mapNotNull {
                    // Products without a subscription are left out of the map, and for duplicate
                    // periods toMap keeps the later entry.
                    it.period to (it.subscription ?: return@mapNotNull null)
                }.toMap(),
                subscriptionsQuote = subscriptionsQuote,
            )
        }
    }
}
