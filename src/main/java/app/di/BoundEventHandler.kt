/*
 * Applies one captured value to the argument, with the branch picked by dispatchIndex. Most
 * branches copy a state with a field taken from the captured event or object. The others set a
 * Boolean state, forward an event to a callback, or rebuild the mobile-data UI state in Loading
 * through the view model.
 */
package app.di

import app.call.ui.CallUiState
import app.model3.SecondPhone
import app.plan.details.BundleLoadedError
import app.plan.details.PlanScreenUiState
import app.state.MutableState
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneEvent
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataState
import com.velrato.feature_esim_setup.mobile_data.presentation.UiState
import com.velrato.feature_second_phone_call.calls.presentation.CallEvent
import com.renbero.msdk.core.di.CommonInjector
import kodein.support.ContextBinding

class BoundEventHandler(@JvmField val captured: Any?, @JvmField val dispatchIndex: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = when (dispatchIndex) {
        0 -> CommonInjector.r(captured as CommonInjector, receiver as ContextBinding)
        1 -> (receiver as CallUiState).copy(isSpeakerOn = (captured as CallEvent.SpeakerToggled).isOn)
        // Only selectedFilter is taken from the captured SecondPhone, and every other field keeps
        // the receiver's value.
        2 -> (receiver as SecondPhone).copy(selectedFilter = (captured as SecondPhone).selectedFilter)
        // Clearing loading and setting the error happen in one copy, so no state shows both at
        // once.
        3 -> (receiver as PlanScreenUiState).copy(isBundleLoading = false, bundleError = BundleLoadedError(captured as String))
        4 -> {
            (captured as MutableState<Boolean>).setValue(receiver as Boolean)
            Unit
        }
        // The receiver string becomes the payload of OnFailedVerificationClick, which is handed to
        // the captured callback.
        5 -> (captured as Function1<SecondPhoneEvent, Unit>).invoke(SecondPhoneEvent.OnFailedVerificationClick(receiver as String))
        else -> (captured as MobileDataMainViewModel).buildUiState((receiver as UiState).copy(state = MobileDataState.Loading))
    }
}
