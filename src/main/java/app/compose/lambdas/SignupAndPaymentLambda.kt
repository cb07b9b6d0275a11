/*
 * Single-argument callback chosen by selector: it forwards coupon focus, a password edit or a
 * profile click to its handler, runs a step on a captured menu, or fills an additional payment
 * field with the customer's country. Case 1 returns the result of V.k_2 on the menu; every other
 * case returns Unit.
 */
package app.compose.lambdas

import com.velrato.core.payment.internal.ui.launcher.EcommpayLaunchArgs
import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberActions
import com.velrato.feature_auth.presentation.signup.SignUpAction
import com.velrato.feature_auth.presentation.signup.SignUpViewModel
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataAction
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel
import com.ecommpay.msdk.ui.EcmpAdditionalField
import com.ecommpay.msdk.ui.EcmpAdditionalFieldType

class SignupAndPaymentLambda(@JvmField val captured: Any?, @JvmField val selector: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val function = captured as (Any?) -> Any?
                val focused = p1 as Boolean
                // The raw focus flag is passed on, so both gaining and losing focus reach the
                // handler.
                function.invoke(RenewNumberActions.OnCouponFocusChanged(focused))
                return Unit
            }
            1 -> {
                val menu = captured as androidx.compose.foundation.text.contextmenu.internal.a_2
                // e is called on menu.e before V.k_2 builds the return value from the same menu.
                menu.e.e()
                return V.k_2(menu)
            }
            2 -> {
                val viewModel = captured as SignUpViewModel
                val s = p1 as String
                viewModel.onAction(SignUpAction.OnPasswordChanged(s))
            }
            3 -> {
                val model = captured as MobileDataMainViewModel
                val s = p1 as String
                model.handleAction(MobileDataAction.OnProfileClick(s))
            }
            else -> {
                val args = captured as EcommpayLaunchArgs
                val field = p1 as EcmpAdditionalField
                // The field is changed in place, and the country is read from args on each call.
                field.type = EcmpAdditionalFieldType.CUSTOMER_COUNTRY
                field.value = args.customer.country
                return Unit
            }
        }
        return Unit
    }
}
