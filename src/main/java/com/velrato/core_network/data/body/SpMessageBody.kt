/*
 * As a data class, it gets value equality and copy for free; recipientId may be null.
 */
package com.velrato.core_network.data.body

import com.velrato.core_network.data.responses.data.PhoneProviderJson

data class SpMessageBody(
    val to: String,
    val from: String,
    val body: String,
    val recipientId: String?,
    val provider: PhoneProviderJson
)
