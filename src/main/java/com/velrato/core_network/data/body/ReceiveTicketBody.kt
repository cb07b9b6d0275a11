/*
 * Request body pairing a token with the product ID it applies to.
 */
package com.velrato.core_network.data.body

class ReceiveTicketBody(val token: String, val productId: String)
