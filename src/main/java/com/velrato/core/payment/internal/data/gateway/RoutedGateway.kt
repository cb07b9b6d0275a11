/*
 * Starts a checkout for a routed payment method and turns the server's answer into a client-side
 * checkout. The store must be a Routed variant, and its code is sent with the purchase's fields
 * through the SubscriptionApi call that matches the request kind. A successful response becomes a
 * web-redirect checkout or an Ecommpay SDK checkout, chosen by its flow and provider fields; any
 * other response shape becomes an UnknownError. API, network and unknown failures from the call
 * are returned unchanged. The SDK branch also attaches a customer built from the profile holder
 * when the response is handled.
 */
package com.velrato.core.payment.internal.data.gateway

import app.payment3.Checkout
import app.payment3.PurchaseRequest
import app.payment3.EcommpayCustomerEntry
import app.payment3.EcommpayRecurrentEntry
import app.payment3.Store
import app.repository2.ProfileHolder
import com.velrato.core_network.data.entity.ApiResult
import logging.Logger
import subscriptions.remote.SubscriptionApi

internal class RoutedGateway(
    private val remote: SubscriptionApi,
    userCheckoutRepository: ProfileHolder
) {
    /**
     * A bound reference rather than a stored value, so the holder's profile is read each time an
     * SDK checkout is built, not once when the gateway is constructed.
     */
    private val customerProvider = userCheckoutRepository::toCustomerEntry

    suspend fun start(store: Store, purchase: PurchaseRequest): ApiResult<Checkout> {
        // Any non-routed store fails here before a network call is made, carrying the store in the
        // error message.
        val methodCode = (store as? Store.Routed)?.code ?: return ApiResult.UnknownError(
            IllegalArgumentException("Not a routed method: $store")
        )

        // This when is an expression with no else branch, so a new request kind will not compile
        // until a branch is added here. Only the bundle purchase and subscribe calls send the
        // cross-sell and price-comparison fields; a balance top-up sends the amount in cents with
        // no coupon.
        val result = when (purchase) {
            is PurchaseRequest.BundlePurchase -> remote.purchaseProfile(
                purchase.paymentCode,
                methodCode,
                purchase.coupon,
                purchase.crossSellOrigin,
                purchase.fromPriceComparison,
            )
            is PurchaseRequest.BundleTopUp -> remote.topUpProfile(
                purchase.paymentCode,
                methodCode,
                purchase.coupon
            )
            is PurchaseRequest.BundleSubscribe -> remote.subscribeProfile(
                purchase.paymentCode,
                methodCode,
                purchase.coupon,
                purchase.crossSellOrigin,
                purchase.fromPriceComparison,
            )
            is PurchaseRequest.BundleRenew -> remote.renewProfile(
                purchase.subscriptionId,
                methodCode,
                purchase.coupon
            )
            is PurchaseRequest.BalanceTopUp -> remote.topUpBalance(
                purchase.amountCents,
                methodCode
            )
        }
        return when (result) {
            is ApiResult.Success -> {
                val data = result.data
                val paymentId = data.paymentId
                val provider = data.effectiveProvider
                val payUrl = data.payUrl
                val flow = data.flow

                // A redirect needs all three conditions. For example, flow "redirect" with a blank
                // payUrl falls through to the SDK check below, which then reports an unsupported
                // checkout.
                if (flow == "redirect" && !payUrl.isNullOrBlank() && !paymentId.isNullOrBlank()) {
                    // URLs from the response win over these fixed defaults, but the cancel URL
                    // below is always the fixed value.
                    val successUrl = data.successUrl ?: "https://checkout.example/success"
                    val failureUrl = data.failureUrl ?: "https://checkout.example/failed"

                    ApiResult.Success(
                        Checkout.WebRedirect(
                            paymentId = paymentId,
                            payUrl = payUrl,
                            successUrl = successUrl,
                            failUrl = failureUrl,
                            cancelUrl = "https://checkout.example/?"
                        )
                    )
                } else {
                    val req = data.ecommpay
                    val signature = req?.signature
                    // All four must hold: a response with flow "client_sdk" but no signature ends
                    // in the unsupported-checkout error, not the SDK checkout.
                    if (flow == "client_sdk" && provider == "ecommpay" && req != null && signature != null) {
                        val recurrent = req.recurrent
                        // Subscription and renewal checkouts need recurring billing data
                        if (recurrent == null && (purchase is PurchaseRequest.BundleSubscribe || purchase is PurchaseRequest.BundleRenew)) {
                            ApiResult.UnknownError(IllegalStateException("Checkout recurring info is missing"))
                        } else {
                            // Most fields are copied from the response's ecommpay block as they
                            // are. The recurrent block is mapped field by field into the domain
                            // type, or left null for one-off purchases that have none.
                            ApiResult.Success(Checkout.EcommpaySdk(
                                paymentId = req.paymentId,
                                projectId = req.projectId,
                                amount = req.amount,
                                currency = req.currency,
                                description = req.description,
                                customerId = req.customerId,
                                regionCode = req.regionCode,
                                languageCode = req.languageCode,
                                forcePaymentMethod = req.forcePaymentMethod,
                                signature = signature,
                                recurrent = recurrent?.let {  entry ->
                                    EcommpayRecurrentEntry(
                                        register = entry.register,
                                        type = entry.type,
                                        period = entry.period,
                                        time = entry.time,
                                        amount = entry.amount,
                                        startDate = entry.startDate,
                                        scheduledPaymentId = entry.scheduledPaymentId,
                                        interval = entry.interval
                                    )
                                },
                                customer = customerProvider(),
                                )
                            )
                        }
                    } else {
                        // The log shows both flow and provider, while the returned error names
                        // only the flow.
                        Logger.log("Unsupported checkout: flow=$flow, provider=$provider")
                        ApiResult.UnknownError(IllegalStateException("Unsupported checkout: flow=$flow"))
                    }
                }
            }
            is ApiResult.ApiError -> result
            is ApiResult.NetworkError -> result
            is ApiResult.UnknownError -> result
        }
    }
}

/** The checkout form's details (the holder's profile) as the Ecommpay SDK's customer. */
private fun ProfileHolder.toCustomerEntry(): EcommpayCustomerEntry = profile.let {
    // Arguments are positional, so their order must match the EcommpayCustomerEntry constructor.
    EcommpayCustomerEntry(it.firstName, it.lastName, it.email, it.countryIsoCode, it.city, it.address, it.zipCode)
}
