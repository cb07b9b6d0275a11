/*
 * Runs one of three behaviours chosen by kind, combining the captured source with the value passed
 * at invoke time.
 */
package prinevik

import com.velrato.feature.second_phone.api.ui.platform_country.NorteRelForPlatformFragment
import com.velrato.feature.second_phone.internal.ui.platform_country.NorteRelAction
import com.renbero.msdk.core.network.networkConfiguration.h

class ActionHandler(val source: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(state: Any?): Any? {
        when (kind) {
            // Kind 0 returns a copy of the state with selectedKey taken from the captured action;
            // for example, key 5 gives selectedKey 5.
            0 -> {
                val typedState = state as PrineVikState
                val originalAction = source as PrineVikAction.OnItemSelected
                return typedState.copy(selectedKey = originalAction.key)
            }
            1 -> {
                return h(source as Jn.a_2, state as io.ktor.client.plugins.contentnegotiation.a_2)
            }
            else -> {
                // Any kind other than 0 or 1 forwards the string to the fragment's view model as a
                // selection and returns Unit.
                val captured = source as NorteRelForPlatformFragment
                val assetCode = state as String
                captured.viewModel.onAction(NorteRelAction.OnItemSelected(assetCode))
                return Unit
            }
        }
    }
}
