/*
 * Groups five unrelated single-argument callbacks behind one class, where kind decides how target
 * and the argument are cast and what runs. Kinds 0, 1 and 3 and the default branch return Unit and
 * act only through side effects, while kind 2 returns a new UiState.
 */
package app.ui.common

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import com.velrato.app.MainActivityViewModel
import com.velrato.app.UiEffect
import com.velrato.core.payment.internal.ui.launcher.EcommpayLaunchArgs
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactAction
import com.ecommpay.msdk.ui.EcmpAdditionalField
import com.ecommpay.msdk.ui.EcmpAdditionalFieldType
import contact.fragment.PhoneUiState
import contact.fragment.UiState

class DispatchFunction(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val painter = target as Painter
                val scope = p1 as DrawScope
                // Draws the painter to fill the whole draw scope size.
                with(painter) {
                    scope.draw(scope.size)
                }
                return Unit
            }
            1 -> {
                (target as MutableState<Boolean>).value = !(p1 as Boolean)
                return Unit
            }
            2 -> {
                val action = target as EditContactAction
                val state = p1 as UiState
                val remainingPhones = ArrayList<PhoneUiState>()
                // Keeps every phone whose id differs from the deleted one; if no id matches, the
                // copy holds the same phones.
                for (phone in state.phones) {
                    if (phone.id != (action as EditContactAction.OnDeletePhoneClick).id) {
                        remainingPhones.add(phone)
                    }
                }
                return state.copy(phones = remainingPhones)
            }
            // Opens the support chat by sending an effect that carries the given string.
            3 -> {
                (target as MainActivityViewModel)
                    .sendEffect(UiEffect.ShowSupportChat(p1 as String))
                return Unit
            }
            else -> {
                val args = target as EcommpayLaunchArgs
                val field = p1 as EcmpAdditionalField
                // Fills the additional field as the customer address taken from the launch args.
                field.setType(EcmpAdditionalFieldType.CUSTOMER_ADDRESS)
                field.setValue(args.customer.address)
                return Unit
            }
        }
    }
}
