package com.velrato.app

import android.content.Intent
import android.net.Uri
import com.velrato.feature_payment.domain.PayPalFlowTracker
import logging.Logger2

/**
 * Where the PayPal web flows return (appesim://paypal-return/<flow>): the first path segment names the flow, as the
 * older launcher read it. "sp" (adding funds) and "md" (a plan purchase) bring the approved order in "token";
 * "sub-md" (a plan subscription's vault) brings the approved setup token in "approval_token_id".
 */
internal fun MainActivityViewModel.processPayPalReturn(intent: Intent, uri: Uri) {
    PayPalFlowTracker.vaultFlowActive = true
    val type = uri.pathSegments.firstOrNull()
    // "sub-md" also contains "md": the vault flow is told apart first.
    val isVault = type?.contains("sub-md") == true
    val isAddFunds = type?.contains("sp") == true
    val isPurchase = type?.contains("md") == true
    when {
        isVault -> payPalDeepLinkHandler.handleVaultReturn(intent, uri.getQueryParameter("approval_token_id"))
        isAddFunds || isPurchase -> payPalDeepLinkHandler.handlePurchaseReturn(intent, uri.getQueryParameter("token"), isPurchase)
        else -> Logger2.d("PayPal: return from an unknown flow: $type")
    }
}
