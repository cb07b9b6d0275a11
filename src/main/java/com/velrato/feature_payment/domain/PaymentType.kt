/*
 * Maps each PaymentType to the icon and text resource ids that display it. Some types share an
 * icon. Only ordinal 4 depends on its argument, and any ordinal past 6 throws.
 */
package com.velrato.feature_payment.domain

// Drawable and string resource ids, keyed by PaymentType declaration order.
fun PaymentType.toSettings(isPayPalVaultExist: Boolean): PaymentSettings =
    when (ordinal) {
        0 -> PaymentSettings(2131231764, 2132083259)
        1 -> PaymentSettings(2131231654, 2132083265)
        2 -> PaymentSettings(2131231761, 2132083254)
        3 -> PaymentSettings(2131231813, 2132083266)
        // Keeps one icon and picks between two text ids depending on whether a PayPal vault
        // exists.
        4 -> if (isPayPalVaultExist) PaymentSettings(2131231654, 2132082948) else PaymentSettings(2131231654, 2132082949)
        5 -> PaymentSettings(2131231864, 2132083261)
        6 -> PaymentSettings(2131231764, 2132083267)
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * A way to pay that the checkout offers. The order is the one toSettings keys on (PayPal is 4).
 */
enum class PaymentType {
    EcommPay,
    Thedex,
    Webpay,
    Binance,
    PayPal,
    GooglePay,
    GoogleStore
}
