/*
 * Wraps the fragment's purchase launcher as a string callback for the screen content.
 */
package com.velrato.feature_top_up_balance.presentation

import com.velrato.feature_top_up_balance.R
import app.swipe.showSuccess
import app.model3.PurchaseResult2

internal class PurchaseFunction(
    private val receiver: TopUpBalanceFragment
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Only an Error result shows the not-available message, and any other result is ignored
        // here.
        if (receiver.storePurchaseLauncher.launchPurchase(p1, null, true) is PurchaseResult2.Error) {
            receiver.showSuccess(receiver.getString(R.string.top_up_not_available_message))
        }
    }
}
