/*
 * Adds a plan screen's list items to a lazy column: a fixed first item, an item card only when
 * item data exists, and a footer item that is always added. The class is itself the LazyListScope
 * builder function, so its constructor captures every state value and callback the items need.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.coupon.AppliedCouponUiState
import app.plan.details.PlanPaywallItemUiState
import app.plan.details.PlanScreenUiState

internal class ItemListContent(
    val item: PlanPaywallItemUiState?,
    val summary: AppliedCouponUiState?,
    val title: String?,
    val onEdit: () -> Unit,
    val onShare: () -> Unit,
    val onDelete: () -> Unit,
    val details: PlanScreenUiState,
    val onOpen: (String) -> Unit,
    val label: String?,
    val onFooter: () -> Unit,
) : Function1<LazyListScope, Unit> {
    /**
     * A null item gives two list entries and a non-null one gives three; the order stays header,
     * card, footer.
     */
    override fun invoke(lazyColumn: LazyListScope) {

        // This first entry comes from a shared lambda, so it captures none of this instance's
        // state.
        lazyColumn.item(contentType = null, content = ComposableLambdaHolder.contentLambda)

        val it = item
        val it2 = summary
        val it3 = title

        // The item lambdas are run with the composer of the enclosing item.
        if (it != null) {
            val compLambda: (LazyItemScope, Composer, Int) -> Unit = IntroBodyLambda(it, it2, it3, onEdit, onShare, onDelete)
            lazyColumn.item(contentType = null) { compLambda(this, currentComposer, 0) }
        }

        val compLambda: (LazyItemScope, Composer, Int) -> Unit = IntroFooterLambda(it2, details, onOpen, it3, label, onFooter)
        lazyColumn.item(contentType = null) { compLambda(this, currentComposer, 0) }
    }
}
