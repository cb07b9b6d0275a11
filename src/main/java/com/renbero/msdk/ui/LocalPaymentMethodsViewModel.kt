/*
 * The payment-methods view model shared by the SDK's screens (payment method items, APS page,
 * customer fields). The screen that hosts them provides it; reading it outside that screen is an
 * error.
 */
package com.renbero.msdk.ui

import androidx.compose.runtime.staticCompositionLocalOf
import com.renbero.msdk.ui.presentation.main.PaymentMethodsViewModel

internal val LocalPaymentMethodsViewModel = staticCompositionLocalOf<PaymentMethodsViewModel> {
    error("LocalPaymentMethodsViewModel is not provided")
}
