/*
 * Pairs a blocked phone number with the server id used to remove it.
 */
package com.velrato.feature_second_phone_contacts.domain

data class BlacklistNumber(
    val phoneNumber: String,
    val phoneId: Int
)
