/*
 * A number offered on the second-phone home: its country, locality and price. state is Loading
 * until the country price list has arrived, then Ready.
 */
package com.velrato.feature.second_phone.internal.domain.entry

data class AvailableNumberEntry(
    val countryCode: String,
    val locality: String?,
    val price: Double,
    val state: State
) {
    enum class State {
        Loading,
        Ready
    }
}
