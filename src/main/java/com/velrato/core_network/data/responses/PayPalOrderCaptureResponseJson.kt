/*
 * Carries the merchant payment id from a PayPal order capture response.
 */
package com.velrato.core_network.data.responses

data class PayPalOrderCaptureResponseJson(val merchantPaymentId: String)
