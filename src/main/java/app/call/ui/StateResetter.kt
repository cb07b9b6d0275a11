/*
 * Returns one fixed state transition per variant, each applied to the state type that variant
 * casts to. Most branches toggle a loading flag or clear a field through copy().
 */
package app.call.ui

import androidx.compose.material3.SheetValue
import app.offer.ui2.OfferUiState
import app.plan.details.PlanScreenUiState
import com.velrato.feature_esim_setup.mobile_data.presentation.UiState
import io.customer.messaginginapp.inbox.NotificationInbox
import io.customer.messaginginapp.state.InAppMessagingState
import state.ContentState

public class StateResetter(public val variant: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? = when (variant) {
        0 -> (obj as CallUiState).copy(isKeypadVisible = true)
        1 -> (obj as ContentState).copy(dialog = null)
        2 -> (obj as PlanScreenUiState).copy(isLoading = true)
        3 -> {
            // The value is only type-checked and then ignored, so this branch always returns true.
            obj as SheetValue
            true
        }
        4 -> NotificationInbox.b(obj as InAppMessagingState)
        5 -> (obj as UiState).copy(isLoading = true)
        else -> (obj as OfferUiState).copy(isLoading = false)
    }
}
