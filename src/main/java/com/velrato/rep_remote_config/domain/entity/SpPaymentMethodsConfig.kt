/*
 * Result type built by SecondPhonePaymentMethodsConfigHelper: the product id for the first App
 * Store option plus flags for each payment method.
 */
package com.velrato.rep_remote_config.domain.entity

data class SpPaymentMethodsConfig(
    val firstOptionAppStoreProductId: String,
    val showBinance: Boolean,
    val showGooglePayEcommpay: Boolean,
    val showPaypal: Boolean,
    val showEcommpay: Boolean,
    val showAppStore: Boolean,
    val showThedex: Boolean,
    val showWebpay: Boolean
)
