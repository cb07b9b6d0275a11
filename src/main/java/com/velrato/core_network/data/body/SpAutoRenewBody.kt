/*
 * Carries an autorenew flag as an Int alongside a phone number.
 */
package com.velrato.core_network.data.body

class SpAutoRenewBody(
    val autorenew: Int,
    val phone: String,
)
