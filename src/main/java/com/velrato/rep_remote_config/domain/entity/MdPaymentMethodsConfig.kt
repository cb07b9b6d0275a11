/*
 * Plain data class of on/off payment-method flags, with generated equality and copy.
 */
package com.velrato.rep_remote_config.domain.entity

data class MdPaymentMethodsConfig(
    val showGooglePayEcommpay: Boolean,
    val showPaypal: Boolean,
    val showEcommpay: Boolean,
    val showBinance: Boolean,
    val showThedex: Boolean,
    val showWebpay: Boolean
)
