/*
 * An activity that turns JSON intent extras into an Ecommpay SDK payment request, opens the SDK
 * payment screen and forwards the outcome to the shared result flow before finishing. launch
 * serializes the payment info, the user info and optional recurrent data into string extras, and
 * onCreate decodes them in the same shapes. If the extras or the payment info are missing or
 * unparsable, onCreate shows a short toast and finishes. The SDK answers through onActivityResult
 * with request code 888, and there each result code is mapped to a PaymentResult that
 * sendResultAndFinish emits.
 */
package com.velrato.ecommpay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.velrato.ecommpay.data.PaymentInfoBundle
import com.velrato.ecommpay.data.UserPaymentInfo
import com.ecommpay.msdk.ui.EcmpPaymentInfo
import com.ecommpay.msdk.ui.EcmpRecurrentData
import com.ecommpay.msdk.ui.EcmpRecurrentDataSchedule
import com.ecommpay.msdk.ui.Ecommpay
import com.ecommpay.msdk.ui.paymentOptions
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import timber.log.Timber

class EcompayResultActivity : AppCompatActivity() {

    /**
     * Emits inside lifecycleScope because emit may suspend; finish is called only after emit
     * returns.
     */
    private fun sendResultAndFinish(status: PaymentResult) {
        lifecycleScope.launch {
            EcommPayPaymentResultEventBus.resultEvents.emit(status)
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 888 is the request code passed to openPaymentScreen in onCreate
        if (requestCode == 888) {
            // SDK result codes: 1 success, 200 canceled, 500 failed, 100 declined
            when (resultCode) {
                1 -> {
                    // payload is written onto the shared SUCCESS instance and holds the SDK's
                    // payment extra, or null when data is absent.
                    sendResultAndFinish(PaymentResult.SUCCESS.apply {
                        payload = data?.getStringExtra("payment")
                    })
                }

                200 -> {
                    sendResultAndFinish(PaymentResult.CANCELED)
                }

                500 -> {
                    val errorCode = data?.getStringExtra("error_code")
                    val errorMessage = data?.getStringExtra("error_message")

                    // FAILED carries the readable message as its payload, while the error code is
                    // only logged.
                    val result = PaymentResult.FAILED.apply { payload = errorMessage }
                    Timber.e("$errorCode: $errorMessage")
                    sendResultAndFinish(result)
                }

                100 -> {
                    val errorCode = data?.getStringExtra("error_code")

                    // DECLINED carries the error code rather than a message.
                    val result = PaymentResult.DECLINED.apply { payload = errorCode }
                    Timber.e(errorCode)
                    sendResultAndFinish(result)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A launch with no extras closes at once and emits nothing to the result flow.
        if (intent.extras == null) {
            Toast.makeText(this, "Extras are empty", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // Decodes the PaymentInfoBundle written by launch and rebuilds the SDK payment info,
        // mapping isForce to hideSavedWallets. Any decode failure is logged and yields null, which
        // the check below handles.
        val paymentInfoString = intent.getStringExtra("EXTRA_PAYMENT_INFO")?.let {
            try {
                val bundle = Json.decodeFromString(PaymentInfoBundle.serializer(), it)
                EcmpPaymentInfo(
                    projectId = bundle.projectId,
                    paymentId = bundle.paymentId,
                    paymentAmount = bundle.paymentAmount,
                    paymentCurrency = bundle.paymentCurrency,
                    paymentDescription = bundle.paymentDescription,
                    customerId = bundle.customerId,
                    regionCode = bundle.regionCode,
                    languageCode = bundle.languageCode,
                    hideSavedWallets = bundle.isForce,
                    forcePaymentMethod = bundle.forcePaymentMethod,
                    signature = bundle.signature
                )
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }

        if (paymentInfoString == null){
            Toast.makeText(this, "Payment info is empty", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // User info is optional here: missing or malformed JSON yields null and the payment
        // continues without it.
        val userInfoString = intent.getStringExtra("EXTRA_USER_INFO")?.let {
            try {
                Json.decodeFromString(UserPaymentInfo.serializer(), it)
            } catch (e: Exception) {
                Timber.e(e, "Failed to parse UserPaymentInfo from JSON")
                null
            }
        }

        // Present only when launch was given recurrent data. The fields are passed positionally,
        // so their order must match the SDK constructor, and each schedule entry maps to an SDK
        // schedule item.
        val recurrentDataInfoString = intent.getStringExtra("EXTRA_RECURRENT_DATA_INFO")?.let {
            val recurrentInfo = Json.decodeFromString(RecurrentInfo.serializer(), it)
            EcmpRecurrentData(
                recurrentInfo.register,
                recurrentInfo.type,
                recurrentInfo.expiryDay,
                recurrentInfo.expiryMonth,
                recurrentInfo.expiryYear,
                recurrentInfo.period,
                recurrentInfo.interval,
                recurrentInfo.time,
                recurrentInfo.startDate,
                recurrentInfo.scheduledPaymentID,
                recurrentInfo.amount,
                recurrentInfo.schedule?.map { schedule ->
                    EcmpRecurrentDataSchedule(schedule.date, schedule.amount)
                }
            )
        }

         // User and recurrent data are attached to the payment info before it is assigned to the
         // options. Request code 888 links the opened screen to the check in onActivityResult.
         if (savedInstanceState != null) return
         paymentOptions {
            if (userInfoString != null)
                paymentInfoString.userPaymentInfo = userInfoString.toEcmpUserPaymentInfo()
            paymentInfoString.recurrentData = recurrentDataInfoString
            paymentInfo = paymentInfoString
        }.let {
            Ecommpay(
                context = applicationContext,
                parameters = it
            )
        }.openPaymentScreen(this, 888)

        // Sets the fade animations for the transition into the payment screen.
        overridePendingTransition(R.anim.fade_in_anim, R.anim.fade_out_anim)
    }
    companion object{
        /**
         * Adds FLAG_ACTIVITY_NEW_TASK so that a context which is not an activity can start this
         * screen.
         */
        fun launch(context: Context, paymentInfo: PaymentInfo,  userInfo: UserPaymentInfo, recurrentData: RecurrentInfo?) {
            val intent = Intent(context, EcompayResultActivity::class.java).apply {
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // Null optional strings are sent as empty strings and a null hideSavedWallets as
                // false, because the bundle fields are written as non-null values.
                putExtra("EXTRA_PAYMENT_INFO", Json.encodeToString(PaymentInfoBundle.serializer(), PaymentInfoBundle(
                    projectId = paymentInfo.projectId,
                    paymentId = paymentInfo.paymentId,
                    paymentAmount = paymentInfo.paymentAmount,
                    paymentCurrency = paymentInfo.paymentCurrency,
                    customerId = paymentInfo.customerId ?: "",
                    signature = paymentInfo.signature ?: "",
                    forcePaymentMethod = paymentInfo.forcePaymentMethod,
                    isForce = paymentInfo.hideSavedWallets == true,
                    paymentDescription = paymentInfo.paymentDescription ?: "",
                    regionCode = paymentInfo.regionCode ?: "",
                    languageCode = paymentInfo.languageCode ?: "")))

                putExtra("EXTRA_USER_INFO", Json.encodeToString(UserPaymentInfo.serializer(), userInfo))

                // The recurrent extra is added only when data exists; onCreate detects it by
                // getStringExtra returning null.
                recurrentData?.let {  putExtra("EXTRA_RECURRENT_DATA_INFO", Json.encodeToString(RecurrentInfo.serializer(), it)) }
            }
            context.startActivity(intent)
        }
    }
}
