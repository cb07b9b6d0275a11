/*
 * Lists the checkout methods on offer, with an optional country and local price; every field has a
 * default, so an empty instance is valid.
 */
package app.payment3

import app.model3.Model

data class CheckoutMethodsEntry(
    val country: String? = null,
    val localPrice: MoneyEntry? = null,
    val methods: List<CheckoutMethodEntry> = emptyList(),
) : Model
