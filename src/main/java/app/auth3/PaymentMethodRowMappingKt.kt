package app.auth3

import app.payment3.CheckoutMethodEntry

/** Maps a checkout method entry to a shared [PaymentMethodRowUiState]. */
fun CheckoutMethodEntry.toPaymentMethodRowUiState(): PaymentMethodRowUiState =
    PaymentMethodRowUiState(
        methodId = "routed:$code",
        title = name,
        iconUrl = iconUrl,
        isGooglePay = code == "google_pay",
    )
