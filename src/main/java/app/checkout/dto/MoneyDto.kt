package app.checkout.dto

/**
 * Pairs a currency with an amount stored as a Double.
 */
data class MoneyDto(
  val currency: String,
  val amount: Double,
)
