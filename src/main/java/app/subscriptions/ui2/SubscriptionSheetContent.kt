/*
 * Builds the subscription details sheet body from the details state. It hands the body a hide
 * action built from the coroutine scope, the sheet state and the action callback.
 */
package app.subscriptions.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.subscriptions3.SubscriptionDetailsUiState
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui.HideSheetAction
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui.SubscriptionDetailsContent
import kotlinx.coroutines.CoroutineScope

@Composable
fun ColumnScope.SubscriptionSheetContent(
    state: SubscriptionDetailsUiState,
    isVisible: Boolean,
    scope: CoroutineScope,
    sheetState: SheetState,
    onAction: (ManageSubscriptionsAction) -> Unit
) {
    // Keyed on all three inputs, so the same `HideSheetAction` is reused across recompositions and
    // rebuilt only when one of them changes.
    val hideAction = remember(scope, sheetState, onAction) {
        HideSheetAction(scope, sheetState, onAction)
    }
    SubscriptionDetailsContent(
        state = state,
        isVisible = isVisible,
        hideAction = hideAction,
        onAction = onAction
    )
}
