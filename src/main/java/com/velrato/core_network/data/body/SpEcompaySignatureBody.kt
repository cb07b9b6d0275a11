/*
 * Holds payment data and a price. Here autorenew is a Boolean, not an Int.
 */
package com.velrato.core_network.data.body

class SpEcompaySignatureBody(
    val data: String,
    val price: Double,
    val phone: String?,
    val autorenew: Boolean
)
