/*
 * Holds stateless actions chosen by dispatchIndex: state copies that close call panels, hide the
 * bonus banner or start offer loading, a semantics call, and no-op branches returning Unit.
 */
package app.di

import androidx.compose.ui.semantics.n
import app.call.ui.CallUiState
import app.offer.ui2.OfferUiState
import com.velrato.feature_esim_setup.mobile_data.presentation.UiState
import com.renbero.msdk.core.di.CommonInjector
import kodein.support.ContextBinding
import ui.semantics.SemanticsScope

class SemanticsActionHandler(@JvmField val dispatchIndex: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = when (dispatchIndex) {
        0 -> CommonInjector.b(receiver as ContextBinding)
        // Clears both panel flags at once, returning the call screen to its base layout.
        1 -> (receiver as CallUiState).copy(isKeypadShown = false, isAudioOutputShown = false)
        2 -> Unit
        3 -> {
            (receiver as SemanticsScope).n()
            Unit
        }
        4 -> Unit
        // Only showBonusBanner changes, and all other fields are carried over.
        5 -> (receiver as UiState).copy(showBonusBanner = false)
        else -> (receiver as OfferUiState).copy(isLoading = true)
    }
}
