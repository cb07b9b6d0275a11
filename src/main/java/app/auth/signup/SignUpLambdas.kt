/*
 * Packs six unrelated one-argument callbacks into one function type, chosen by mode. Here target
 * is the captured value and field is the call's argument. The branches report a focused sign-up
 * field to the view model, replace one phone in an edit-contact state, open a web address through
 * a UI effect, and fill a payment additional field with the customer's city. The two remaining
 * branches pass their values to other helpers.
 */
package app.auth.signup

import androidx.compose.ui.semantics.b_2
import c0.a0_2
import com.velrato.app.MainActivityViewModel
import com.velrato.app.UiEffect
import com.velrato.core.payment.internal.ui.launcher.EcommpayLaunchArgs
import com.velrato.feature_auth.presentation.signup.SignUpAction
import com.velrato.feature_auth.presentation.signup.SignUpContract.Field
import com.velrato.feature_auth.presentation.signup.SignUpViewModel
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactAction
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactAction.OnPhoneChange
import com.ecommpay.msdk.ui.EcmpAdditionalField
import com.ecommpay.msdk.ui.EcmpAdditionalFieldType
import editcontact.EditContactUiState
import j1.z_2
import app.units2.d_2

class SignUpLambdas(
    private val target: Any?,
    private val mode: Int,
) : (Any?) -> Any? {
    /**
     * Modes 0, 2 and 4 and the else branch return Unit. Modes 1 and 3 return what they compute, so
     * a caller must know which mode it built.
     */
    override fun invoke(field: Any?): Any? = when (mode) {
        0 -> {
            (target as SignUpViewModel).onAction(
                SignUpAction.OnFieldFocused(field as Field)
            )
            Unit
        }
        1 -> {
            val scope = target as d_2
            field as Float
            scope.q1(a0_2.a)
        }
        2 -> {
            val description = target as String
            b_2.f(field as z_2, description)
            Unit
        }
        3 -> {
            val action = target as EditContactAction
            val state = field as EditContactUiState
            // Only the phone whose id equals the action's id is replaced, with both text and
            // flagPhone set to the new text. For example, id 7 with text "+1 555" changes only
            // phone 7. The cast to OnPhoneChange runs once per phone, so an empty list never
            // reaches it.
            val newPhones = state.phones.map { phone ->
                if (phone.id == (action as OnPhoneChange).id) {
                    phone.copy(text = action.text, flagPhone = action.text)
                }
                else phone
            }
            state.copy(phones = newPhones)
        }
        4 -> {
            val viewModel = target as MainActivityViewModel
            viewModel.sendEffect(UiEffect.OpenWeb(field as String))
            Unit
        }
        else -> {
            val args = target as EcommpayLaunchArgs
            val additionalField = field as EcmpAdditionalField
            additionalField.setType(EcmpAdditionalFieldType.CUSTOMER_CITY)
            additionalField.setValue(args.customer.city)
            Unit
        }
    }
}
