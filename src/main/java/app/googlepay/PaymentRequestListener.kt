/*
 * Handles completion of a Google Pay task: on success it builds a payment data request from the
 * cents amount and currency and starts loading payment data through the activity's client, while
 * on failure it cancels and closes the activity.
 */
package app.googlepay

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.renbero.msdk.ui.googlePay.GooglePayActivity
import java.math.BigDecimal

class PaymentRequestListener(val activity: GooglePayActivity, val amountCents: Long, val currencyCode: String):OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            // Cents become major units by dividing as a double, so 1999 becomes 19.99 before it is
            // passed on as a BigDecimal.
            val request = this.activity.googlePayHelper.createPaymentDataRequest(BigDecimal.valueOf(amountCents / 100.0), this.currencyCode)
            val paymentDataRequest = PaymentDataRequest.fromJson(request.toString())
            // The result reaches the activity's onActivityResult under request code 991.
            AutoResolveHelper.resolveTask(this.activity.googlePayClient.loadPaymentData(paymentDataRequest), this.activity, 991)
        } else {
            // Callers of the activity see a cancelled result.
            this.activity.setResult(Activity.RESULT_CANCELED)
            this.activity.finish()
        }
    }
}
