/*
 * A single Function1 whose behaviour depends on kind. first and second are fixed values given at
 * construction, and the call argument is the input. Each branch casts these three values to the
 * types it needs. A mismatch between kind and the supplied values therefore throws
 * ClassCastException when the function is called, not when it is built.
 */
package app.nav.state

import app.hilt.fragment.UiState
import app.phone.validation.MainUiState
import com.velrato.core.domain.entry.PhoneValidity
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneMainViewModel
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsViewModel
import com.velrato.feature_supported_countries.presentation.SupportedCountriesAction
import com.velrato.feature_supported_countries.presentation.SupportedCountriesViewModel
import d1.m0_2
import androidx.compose.runtime.MutableState

/** Several small functions in one class; [kind] selects which one runs. */
class CaseDispatchFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        // Any kind other than 0 to 3 falls through to the else branch.
        return when (kind) {
            0 -> {
                val controller = first as S2.P_2
                val lifecycleOwner = second as androidx.lifecycle.u_2
                o as l0.G_2
                controller.d(lifecycleOwner)
                DisposeResult()
            }

            1 -> {
                val text = first as String
                val viewModel = second as ChatDetailsViewModel
                val state = o as UiState
                // Sending is enabled only when the text is non-empty and the recipient is neither
                // null nor empty. For example, "hi" with recipient "x" gives true, while "" or a
                // null recipient gives false.
                val isSendEnabled = text.length > 0 && !viewModel.recipient().isNullOrEmpty()
                state.copy(isSendEnabled = isSendEnabled, text = text)
            }

            2 -> {
                val viewModel = first as SecondPhoneMainViewModel
                val validity = second as PhoneValidity
                SecondPhoneMainViewModel.applyPhoneValidity(viewModel, o as MainUiState, validity, true)
            }

            3 -> {
                val controller = first as m0_2?
                val viewModel = second as SupportedCountriesViewModel
                val action = o as SupportedCountriesAction
                // A Dismiss action with a null controller skips the controller call but is still
                // forwarded to the view model.
                if (action == SupportedCountriesAction.Dismiss && controller != null) {
                    controller.d()
                }
                viewModel.onAction(action)
                Unit
            }

            else -> {
                val mapper = first as (String) -> Any?
                val state = second as MutableState<Boolean>
                val text = o as String
                // A null pair sets the state to false and makes the function return null. For
                // example, ("abc", true) sets the state to true and returns "abc".
                val pair = mapper.invoke(text) as Pair<*, *>?
                state.value = if (pair != null) pair.second as Boolean else false
                if (pair != null) pair.first as String else null
            }
        }
    }
}
