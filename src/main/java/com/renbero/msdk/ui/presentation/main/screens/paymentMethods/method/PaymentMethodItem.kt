/*
 * Chooses which composable renders a payment-method row from the method's UI subtype, passing the
 * expanded flag through. Card methods also depend on the SDK action type. Any subtype not listed
 * renders nothing.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

@Composable
fun PaymentMethodItem(
    method: UIPaymentMethod,
    actionType: SDKActionType,
    expanded: Boolean,
) {
    when (method) {
        is UIPaymentMethod.UISavedCardPayPaymentMethod -> {
            SavedCardItem(
                method,
                expanded,
            )
        }

        is UIPaymentMethod.UICardPayPaymentMethod -> {
            // For a tokenize action the tokenize item is shown; every other action type gets the
            // new-card item, which also receives the action type.
            if (actionType != SDKActionType.Tokenize)
                NewCardItem(method, actionType, expanded)
            else TokenizeCardPayItem(method, expanded)
        }
        is UIPaymentMethod.UIGooglePayPaymentMethod -> {
            GooglePayItem(
                method,
                expanded,
            )
            // Only the Google Pay row is followed by a 6 dp spacer.
            Spacer(modifier = Modifier.size(6.dp))
        }
        is UIPaymentMethod.UIApsPaymentMethod -> {
            ApsPayItem(
                method = method,
                expanded = expanded
            )
        }
        else -> {}
    }
}
