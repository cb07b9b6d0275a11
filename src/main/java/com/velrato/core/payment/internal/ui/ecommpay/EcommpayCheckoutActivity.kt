/*
 * Runs one Ecommpay SDK payment and turns its result into a PaymentOutcome. onCreate reads
 * EcommpayLaunchArgs from the intent, keeps sessionId, builds EcmpPaymentInfo and opens the SDK
 * screen for a result. onActivityResult maps the result code, delivers the outcome and finishes,
 * and onDestroy covers an exit without an answer. sessionId and the delivered flag are the shared
 * state: deliver sends nothing when there is no session and never sends twice.
 */
package com.velrato.core.payment.internal.ui.ecommpay

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import app.payment3.PaymentOutcome
import app.repository2.TokenStore
import com.ecommpay.msdk.ui.EcmpPaymentInfo
import com.ecommpay.msdk.ui.EcmpRecurrentData
import com.ecommpay.msdk.ui.EcmpUserPaymentInfo
import com.ecommpay.msdk.ui.Ecommpay
import com.ecommpay.msdk.ui.paymentOptions
import com.velrato.core.payment.internal.ui.launcher.EcommpayLaunchArgs
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Opens the Ecommpay payment screen for the checkout EcommpayCheckoutLauncher started and reports
 * the SDK's answer to that checkout session (TokenStore.storePage), where ProcessPaymentUseCase
 * waits for it. Exactly one outcome is reported per session: leaving the screen without an SDK
 * answer reports Cancelled.
 */
class EcommpayCheckoutActivity : AppCompatActivity() {

    /** The checkout-session store of the app component. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CheckoutResultsEntryPoint {
        fun checkoutResults(): TokenStore
    }

    private var sessionId: String? = null
    /**
     * Set on the first deliver. After onActivityResult delivers and calls finish, onDestroy sees
     * isFinishing as true, but this flag stops its Cancelled from replacing the SDK answer.
     */
    private var delivered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = IntentCompat.getParcelableExtra(intent, EXTRA_ARGS, EcommpayLaunchArgs::class.java)
        if (args == null) {
            // No session to report to.
            finish()
            return
        }
        // Stored before the restore check so that a recreated activity can still deliver the
        // result it receives later.
        sessionId = args.sessionId
        // Recreated while the SDK screen is open: its answer still comes to onActivityResult.
        if (savedInstanceState != null) return

        val info = EcmpPaymentInfo(
            projectId = args.projectId,
            paymentId = args.paymentId,
            paymentAmount = args.amount,
            paymentCurrency = args.currencyCode,
            paymentDescription = args.description,
            customerId = args.customerId,
            regionCode = args.regionCode,
            languageCode = args.languageCode,
            forcePaymentMethod = args.forcePaymentMethod,
            signature = args.signature,
        ).apply {
            // Customer is always present, so userPaymentInfo is always set; recurrentData is null
            // when recurrent is null.
            userPaymentInfo = args.customer.let {
                EcmpUserPaymentInfo(it.firstName, it.lastName, it.email, it.countryIso, it.city, it.address, it.zip)
            }
            recurrentData = args.recurrent?.let {
                // Expiry and schedule are passed as null, and the other fields come straight from
                // Recurrent.
                EcmpRecurrentData(
                    register = it.register,
                    type = it.type,
                    expiryDay = null,
                    expiryMonth = null,
                    expiryYear = null,
                    period = it.period,
                    interval = it.interval,
                    time = it.time,
                    startDate = it.startDate,
                    scheduledPaymentID = it.scheduledPaymentId,
                    amount = it.amount,
                    schedule = null,
                )
            }
        }
        // The SDK answer comes back to onActivityResult under REQUEST_CODE.
        Ecommpay(applicationContext, paymentOptions { paymentInfo = info }).openPaymentScreen(this, REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored: nothing is delivered and the activity stays
        // open.
        if (requestCode != REQUEST_CODE) return
        // SDK result codes: 1 success, 100 declined, 200 cancelled, 500 failed.
        val outcome = when (resultCode) {
            1 -> PaymentOutcome.Succeeded(data?.getStringExtra("payment"))
            100 -> PaymentOutcome.Declined(data?.getStringExtra("error_code"))
            // Any other code, for example 0, becomes Failed with the error_message extra, which is
            // null when that extra is absent.
            200 -> PaymentOutcome.Cancelled
            else -> PaymentOutcome.Failed(data?.getStringExtra("error_message"))
        }
        deliver(outcome)
        finish()
    }

    override fun onDestroy() {
        // isFinishing is false when the activity is destroyed for recreation, so no Cancelled is
        // sent then; after finish or back it is true.
        if (isFinishing) deliver(PaymentOutcome.Cancelled)
        super.onDestroy()
    }

    private fun deliver(outcome: PaymentOutcome) {
        val id = sessionId ?: return
        if (delivered) return
        delivered = true
        EntryPoints.get(applicationContext, CheckoutResultsEntryPoint::class.java).checkoutResults().storePage(id, outcome)
    }

    private companion object {
        const val EXTRA_ARGS = "EXTRA_ECOMMPAY_ARGS"
        const val REQUEST_CODE = 888
    }
}
