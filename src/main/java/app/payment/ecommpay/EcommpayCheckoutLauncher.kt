/*
 * Serves as the coupon gateway by launching the Ecommpay checkout activity. Only EcommpaySdk
 * checkouts are handled. Their fields are copied into launch arguments, and the activity is
 * started from the application context. isEligible uses the same type check, so it is true exactly
 * for the checkouts that redeemCoupon launches.
 */
package app.payment.ecommpay

import android.content.Intent
import android.app.Application
import app.repository2.CouponGateway
import app.payment3.Checkout
import com.velrato.core.payment.internal.ui.ecommpay.EcommpayCheckoutActivity
import com.velrato.core.payment.internal.ui.launcher.EcommpayLaunchArgs

class EcommpayCheckoutLauncher(
    val context: Application
) : CouponGateway {

    override suspend fun redeemCoupon(checkout: Checkout, sessionId: String): Boolean {
        // Any other checkout kind returns false before arguments are built or an activity is
        // started.
        if (checkout !is Checkout.EcommpaySdk) return false

        val args = EcommpayLaunchArgs(
            sessionId = sessionId,
            paymentId = checkout.paymentId,
            projectId = checkout.projectId,
            amount = checkout.amount,
            currencyCode = checkout.currency,
            description = checkout.description,
            customerId = checkout.customerId,
            regionCode = checkout.regionCode,
            languageCode = checkout.languageCode,
            forcePaymentMethod = checkout.forcePaymentMethod,
            signature = checkout.signature,
            recurrent = checkout.recurrent?.let {
                // Built only when the checkout carries recurrent data. Otherwise recurrent stays
                // null.
                EcommpayLaunchArgs.Recurrent(
                    register = it.register,
                    type = it.type,
                    period = it.period,
                    time = it.time,
                    amount = it.amount,
                    startDate = it.startDate,
                    scheduledPaymentId = it.scheduledPaymentId,
                    interval = it.interval
                )
            },
            customer = checkout.customer.let {
                // Customer is always copied because checkout.customer is read without a null
                // check.
                EcommpayLaunchArgs.Customer(
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    countryIso = it.countryIso,
                    city = it.city,
                    address = it.address,
                    zip = it.zip
                )
            }
        )

        // An application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to
        // start an activity from it. The arguments travel under the EXTRA_ECOMMPAY_ARGS key.
        context.startActivity(
            Intent(context, EcommpayCheckoutActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("EXTRA_ECOMMPAY_ARGS", args)
        )
        // A true result only reports that checkout was launched. This method does not wait for the
        // payment outcome.
        return true
    }

    override fun isEligible(checkout: Checkout): Boolean = checkout is Checkout.EcommpaySdk
}
