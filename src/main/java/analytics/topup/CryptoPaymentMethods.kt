package analytics.topup

/**
 * Payment method codes that are treated as crypto payments.
 */
object CryptoPaymentMethods {
    /**
     * Matched exactly against routed method names, and subscriptions never count as crypto.
     */
    val cryptoMethods = setOf(
        "crypto",
        "binance_pay"
    )
}
