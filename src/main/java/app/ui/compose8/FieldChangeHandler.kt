/*
 * A two-argument callback whose kind selects one of three jobs: composing a chat title bar,
 * recording card payment input, or composing a home tab's content. The three captured values are
 * cast differently per kind, so their types must match the kind they are built with; the secondary
 * constructor fixes kind 1 for the payment case. The flags argument is taken but not stored.
 */
package app.ui.compose8

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model3.SecondPhone
import app.secondphone.home2.SecondPhoneHomeScreenKt
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenContract.SpHomeTab
import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt
import payment.method.PaymentMethodModel.CardPayPaymentMethod
import app.runtime.ChangedFlags
import runtime.StateHolder

class FieldChangeHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    flags: Int,
    val kind: Int
) : (Any?, Any?) -> Unit {

    constructor(
        paymentMethod: CardPayPaymentMethod,
        expandedState: StateHolder<Any?>,
        fieldsState: StateHolder<Any?>
    ) : this(paymentMethod, expandedState, fieldsState, 0, 1)

    override fun invoke(p1: Any?, p2: Any?): Unit =
        when (kind) {
            // Here p1 is the Composer and p2 is ignored.
            0 -> ChatDetailsContentKt.TitleBar(
                first as String,
                second as ChatStyles,
                third as () -> Unit,
                p1 as Composer,
                ChangedFlags.updateChangedFlags(1)
            )
            // p1 must be the new text and p2 its validity; any other types fail the casts.
            1 -> run {
                val paymentMethod = first as CardPayPaymentMethod
                val expandedState = second as StateHolder<Any?>
                val fieldsState = third as StateHolder<Any?>
                val value = p1 as String
                val isValid = p2 as Boolean
                // The same validity goes to expandedState and to paymentMethod, so both agree; for
                // example, "4111" with false stores false in both.
                expandedState.setValue(isValid)
                paymentMethod.input = value
                paymentMethod.inputValid = isValid
                // fieldsState is reset to null after every edit, once the method holds the new
                // input.
                fieldsState.setValue(null)
            }
            else -> SecondPhoneHomeScreenKt.TabContentHost(
                first as SpHomeTab,
                second as SecondPhone,
                third as Modifier,
                p1 as Composer,
                ChangedFlags.updateChangedFlags(1)
            )
        }
}
