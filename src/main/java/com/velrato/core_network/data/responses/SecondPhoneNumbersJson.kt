/*
 * Wraps the phone list returned for second phone numbers.
 */
package com.velrato.core_network.data.responses

data class SecondPhoneNumbersJson(
    val phones: List<SecondPhoneNumberJson>
)
