package app.checkout.dto

/**
 * Holds the country, the optional local price and the filtered list of payment methods.
 */
data class CheckoutMethodsDto(
  val country: String?,
  val localPrice: MoneyDto?,
  val methods: ArrayList<CheckoutMethodDto>,
)
