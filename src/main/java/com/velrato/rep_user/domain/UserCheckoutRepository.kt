/*
 * Saves and reads back the user's checkout form fields. Every field is nullable, so any of them
 * may be absent from stored data.
 */
package com.velrato.rep_user.domain

interface UserCheckoutRepository {
    fun saveCheckoutData(data: UserCheckoutData)
    fun getCheckoutData(): UserCheckoutData

    data class UserCheckoutData(
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val countryIsoCode: String?,
        val city: String?,
        val address: String?,
        val zipCode: String?
    )
}
