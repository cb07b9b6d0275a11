/*
 * Process-wide flags saying whether a PayPal purchase or vault flow is active.
 */
package com.velrato.feature_payment.domain

object PayPalFlowTracker {

    var purchaseFlowActive: Boolean = false

    var vaultFlowActive: Boolean = false

}
