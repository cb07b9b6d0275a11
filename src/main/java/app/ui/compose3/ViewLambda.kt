/*
 * Five callbacks picked by kind. Kind 0 reads restored state, and kind 1 does nothing. Kind 2
 * returns a View's parent when that parent is itself a View, and null otherwise. Kind 3 passes the
 * localized title_loading_screen string to a semantics call. Any other kind clears the selected
 * tab of a UiState.
 */
package app.ui.compose3

import android.view.View
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.payment.helpers.LocalizedStrings
import com.velrato.feature_esim_setup.mobile_data.presentation.UiState

class ViewLambda(
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            (it as SavedStateHolder).restoredState
        }

        1 -> {
            Unit
        }

        2 -> {
            (it as View).parent as? View
        }

        3 -> {
            (it as SemanticsPropertyReceiver).apply {
                androidx.compose.ui.semantics.b_2.f(this, LocalizedStrings.getLocalizedString("title_loading_screen"))
            }
            Unit
        }

        else -> {
            (it as UiState).copy(selectedTab = null)
        }
    }
}
