/*
 * Customer details carried by Checkout.EcommpaySdk; every field is nullable, so any of them may be
 * absent.
 */
package app.payment3

import app.model3.Model

data class EcommpayCustomerEntry(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val countryIso: String?,
    val city: String?,
    val address: String?,
    val zip: String?,
) : Model
