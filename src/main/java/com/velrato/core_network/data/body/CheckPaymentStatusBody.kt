/*
 * Request body carrying the payment ID whose status is to be checked.
 */
package com.velrato.core_network.data.body

class CheckPaymentStatusBody(val paymentId: String)
