// Stand-in for Ecommpay msdk-ui (not served here): a payment service with no payment screen; every payment
// comes back to the caller's onActivityResult as cancelled.
package com.ecommpay.msdk.ui

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

class Ecommpay(context: Context, parameters: EcmpPaymentOptions) {

    fun openPaymentScreen(activity: Activity, requestCode: Int) {
        activity.createPendingResult(requestCode, Intent(), PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            .send(RESULT_CANCELLED)
    }

    private companion object {
        /** The SDK's result codes: 1 success, 100 declined, 200 cancelled, 500 failed. */
        const val RESULT_CANCELLED = 200
    }
}
