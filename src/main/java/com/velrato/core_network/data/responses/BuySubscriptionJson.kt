/*
 * Maps a JSON body holding a balance and an integer status.
 */
package com.velrato.core_network.data.responses

class BuySubscriptionJson(
    val balance: Double,
    val status: Int
) {
}
