/*
 * Fills a lazy list from a PreferencesState with up to two subscription sections, active first and
 * then expired. A 24dp spacer is added between them only when both sections have entries. An
 * instance is passed as LazyListScope content, and the list calls invoke to emit its items. Both
 * sections get onManage for item actions. Only the expired section also gets numbersCaption, the
 * numbersEnabled flag and an ActionCallback that wraps onAction.
 */
package app.subscriptions.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chooseby.TabCountSupplier
import app.activation.ui.ActionCallback
import app.subscriptions3.PreferencesState
import app.ui.compose5.DebouncedClickHandler
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsAction
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui.addSubscriptionSection

class SubscriptionListLambda(
    private val state: PreferencesState,
    onManage: DebouncedClickHandler,
    private val numbersCaption: String?,
    private val onAction: (ManageSubscriptionsAction) -> Unit,
) : Function1<LazyListScope, Unit> {
    /**
     * Compiles only because a DebouncedClickHandler can be used as a (ManageSubscriptionsAction)
     * -> Unit.
     */
    private val onManage: (ManageSubscriptionsAction) -> Unit = onManage

    override fun invoke(lazyListScope: LazyListScope) {
        val state = this.state
        val activeList = state.active
        val expiredList = state.expired

        // The section keys "caption_esim", "section_gap" and "caption_numbers" must stay distinct
        // within the list.
        if (activeList.isNotEmpty()) {
            lazyListScope.addSubscriptionSection(
                titleResId = R.string.subscriptions__esim__title,
                key = "caption_esim",
                items = state.active,
                onAction = onManage,
                caption = null,
                isNumbers = false,
                tabCountSupplier = TabCountSupplier(2),
            )
        }

        // For example, two active and zero expired entries give just one section with no gap.
        if (state.active.isNotEmpty() && expiredList.isNotEmpty()) {
            lazyListScope.item(key = "section_gap") { Spacer(modifier = Modifier.height(24.dp)) }
        }

        // The expired list is shown under the numbers title with the caller's caption, which may
        // be null.
        if (expiredList.isNotEmpty()) {
            lazyListScope.addSubscriptionSection(
                titleResId = R.string.numbers_caption,
                key = "caption_numbers",
                items = state.expired,
                onAction = onManage,
                caption = numbersCaption,
                isNumbers = state.numbersEnabled,
                tabCountSupplier = ActionCallback(onAction, 1),
            )
        }
    }
}
