/*
 * Optional checkout name, contact and address fields that all default to null, so callers can pass
 * any subset by name.
 */
package app.model3

data class UserCheckoutDataEntry(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val countryIsoCode: String? = null,
    val city: String? = null,
    val address: String? = null,
    val zipCode: String? = null,
) : Model
