package app.googlepay

import android.app.Activity
import android.app.Fragment
import android.app.FragmentTransaction
import android.os.Bundle
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.internal.firebase_auth_api.w_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentDataRequest
import com.renbero.msdk.ui.googlePay.GooglePayActivity
import autoresolve.AutoResolveConfig
import autoresolve.AutoResolveFragment
import autoresolve.AutoResolveTimeoutTask
import autoresolve.PaymentFeature
import java.math.BigDecimal

class PaymentRequestListener(val activity: GooglePayActivity, val amountCents: Long, val currencyCode: String):OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            // Cents become major units: 1999 gives 19.99.
            val request = this.activity.googlePayHelper.createPaymentDataRequest(BigDecimal.valueOf(amountCents / 100.0), this.currencyCode)
            val paymentDataRequest = PaymentDataRequest.fromJson(request.toString())
            val builder = q_2.a()
            builder.a = w_2(paymentDataRequest)
            builder.c = arrayOf<Feature>(PaymentFeature.feature)
            builder.b = true
            builder.d = 23707
            val loadTask = this.activity.googlePayClient.b(1, builder.a())
            // Registers a pending call that is delivered to the resolving fragment or times out
            val timeoutTask = AutoResolveTimeoutTask()
            // The callId links the pending task, the fragment's arguments and its tag.
            timeoutTask.callId = AutoResolveTimeoutTask.nextCallId.incrementAndGet()
            // The task goes into pendingTasks before the timeout is posted and the listener
            // attached, so either can find it by callId.
            AutoResolveTimeoutTask.pendingTasks.put(timeoutTask.callId, timeoutTask)
            AutoResolveTimeoutTask.handler.postDelayed(timeoutTask, AutoResolveConfig.resolveTimeoutMillis)
            loadTask.addOnCompleteListener(timeoutTask)
            val transaction: FragmentTransaction = this.activity.fragmentManager.beginTransaction()
            val bundle = Bundle()
            bundle.putInt("resolveCallId", timeoutTask.callId)
            bundle.putInt("requestCode", 991)
            bundle.putLong("initializationElapsedRealtime", AutoResolveConfig.initializationElapsedRealtime)
            val fragment: Fragment = AutoResolveFragment(0)
            fragment.arguments = bundle
            // Adding callId to the tag gives each request its own fragment.
            transaction.add(fragment, "com.google.android.gms.wallet.AutoResolveHelper" + timeoutTask.callId).commit()
        } else {
            // A failed task ends the activity as cancelled and builds no request.
            this.activity.setResult(Activity.RESULT_CANCELED)
            this.activity.finish()
        }
    }
}
