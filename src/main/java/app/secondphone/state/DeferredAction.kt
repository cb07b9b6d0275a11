/*
 * Bundles several zero-argument callbacks into one Function0 that picks by kind how to cast the
 * untyped target and what to run. The branches send back actions to a fragment or the sign-in view
 * model, pass a flag click to a dial handler, manage focus for a text field, call HostComponent,
 * or return a list's size.
 */
package app.secondphone.state

import app.locale.KeyboardUtils
import com.velrato.feature.second_phone.api.ui.state.SecondPhoneStatesFragment
import com.velrato.feature.second_phone.internal.ui.state.SecondPhoneAction
import com.velrato.feature_auth.presentation.signin.SignInEvent
import com.velrato.feature_auth.presentation.signin.SignInViewModel
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialAction
import focus.FocusHandle
import host.HostComponent
import textfield.FieldNode

class DeferredAction(val target: Any?, val kind: Int) :
    Function0<Any?> {

    override fun invoke(): Any? {
        // Kinds 0 to 2 return Unit and kind 3 returns true; any kind above 4 treats the target as
        // a list and returns its size.
        return when (kind) {
            // requireActivity needs the fragment to be attached when this runs.
            0 -> (target as SecondPhoneStatesFragment).let { self ->
                KeyboardUtils.hideKeyboard(self.requireActivity())
                self.viewModel.onAction(SecondPhoneAction.OnBackClick)
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Function1<PhoneDialAction, Unit>).invoke(PhoneDialAction.FlagClick)
                Unit
            }
            2 -> {
                (target as SignInViewModel).onAction(SignInEvent.OnBackClick)
                Unit
            }
            3 -> (target as FieldNode).let { ctx ->
                val state = ctx.state; val focus = ctx.focus; val hasFocus = ctx.hasFocus
                // An inactive state gets a focus request. An active but unfocused state shows its
                // input controller if there is one. An active, focused state does nothing, and
                // every case returns true.
                if (!state.isActive()) {
                    FocusHandle.DEFAULT
                    focus.request()
                } else if (!hasFocus) state.inputController?.show()
                true
            }
            4 -> HostComponent.createValue(target as HostComponent)
            else -> (target as List<*>).size
        }
    }
}
