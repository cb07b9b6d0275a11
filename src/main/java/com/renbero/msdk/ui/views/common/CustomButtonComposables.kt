/*
 * Supplies ready-made composable lambdas that draw PayButton with a fixed "Pay" label, 100.00 USD
 * and a click action that does nothing.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.runtime.Composable
import com.renbero.msdk.ui.views.button.PayButton

internal object CustomButtonComposables {

    val payButtonEnabledLambda: @Composable () -> Unit = {
        PayButton(
            enabled = true,
            text = "Pay",
            payAmount = "100.00",
            payCurrency = "USD",
            onClick = {}
        )
    }

    /**
     * Takes the same inputs as the enabled variant, so only enabled differs between the two
     * renderings.
     */
    val payButtonDisabledLambda: @Composable () -> Unit = {
        PayButton(
            enabled = false,
            text = "Pay",
            payAmount = "100.00",
            payCurrency = "USD",
            onClick = {}
        )
    }
}
