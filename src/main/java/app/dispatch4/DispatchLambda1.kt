/*
 * Four one-argument callbacks share one class, with kind choosing the branch; both captured and p
 * are cast to what each branch expects.
 */
package app.dispatch4

import app.hilt.fragment.UiState
import com.velrato.core.payment.internal.ui.launcher.EcommpayLaunchArgs
import com.velrato.feature_auth.presentation.signup.SignUpContract
import com.ecommpay.msdk.ui.EcmpAdditionalField
import com.ecommpay.msdk.ui.EcmpAdditionalFieldType

/** A one-argument callback whose behaviour is selected by [kind]. */
class DispatchLambda1(val captured: Any?, val kind: Int) : (Any?) -> Any {
    override fun invoke(p: Any?): Any = when (kind) {
        // p may be null here, since it is cast to Int?.
        0 -> Unit.also { (captured as GetStartedEvents).value = p as Int? }
        1 -> (captured as String).let { v -> (p as UiState).copy(isPickerShown = false, pickedValue = v) }
        // true selects Field.Email and false selects null; a null p fails the cast to Boolean.
        2 -> Unit.also { (captured as (SignUpContract.Field?) -> Unit).invoke(if (p as Boolean) SignUpContract.Field.Email else null) }
        else -> Unit.also { val c = captured as EcommpayLaunchArgs; val f = p as EcmpAdditionalField; f.setType(EcmpAdditionalFieldType.CUSTOMER_FIRST_NAME); f.setValue(c.customer.firstName) }
    }
}
