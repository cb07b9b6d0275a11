/*
 * Builds the network request body for 3-D Secure initialisation from the domain ThreeDSecureInfo.
 * The request has four optional sections: payment merchant risk, customer account, shipping and
 * MPI result. Each section, and the nested gift card and account objects, is created only when its
 * source holds at least one meaningful value; otherwise it is null. A string counts as meaningful
 * when it is neither null nor empty, and a number or nested object counts when it is non-null.
 * Values are copied unchanged, with no formatting or validation.
 */
package com.renbero.msdk.core.mappers.init.threeDSecure

import com.renbero.msdk.core.data.source.network.entities.init.ApiInit3DSecureRequestObject
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureAccountRequest
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureCustomerAccountRequest
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureCustomerAccountRequestCustomer
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureGiftCardRequest
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureMpiResultRequest
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureMpiResultRequestCustomer
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureMpiResultRequestMpiResult
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecurePaymentRequest
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecurePaymentRequestPayment
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureShippingRequest
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureShippingRequestCustomer
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureShippingRequestShipping
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecureInfo
import com.renbero.msdk.core.mappers.Mapper

@Suppress("LongMethod", "ComplexMethod", "MaxLineLength")
internal class ApiInit3DSecureRequestObjectMapper : Mapper<ThreeDSecureInfo, ApiInit3DSecureRequestObject> {
    /**
     * Holds no state and reads only its argument, so one instance can serve any number of calls.
     */
    override fun transform(from: ThreeDSecureInfo): ApiInit3DSecureRequestObject {
        // billingRegionCode is copied directly with no emptiness check. With both customer and
        // payment info null, every field of the result is null.
        return ApiInit3DSecureRequestObject(
            billingRegionCode = from.threeDSecureCustomerInfo?.billingRegionCode,
            paymentMerchantRisk =
                from.threeDSecurePaymentInfo?.takeIf {
                    // The payment section opens if reorder, preorderPurchase, challengeIndicator
                    // or challengeWindow is non-empty, or if giftCard is non-null. preorderDate is
                    // copied but does not open the section by itself, so a payment info holding
                    // only a preorderDate produces a null section. A non-null giftCard whose
                    // fields are all null still opens the section, and the gift card inside then
                    // maps to null.
                    !it.reorder.isNullOrEmpty() ||
                        !it.preorderPurchase.isNullOrEmpty() ||
                        !it.challengeIndicator.isNullOrEmpty() ||
                        !it.challengeWindow.isNullOrEmpty() ||
                        it.giftCard != null
                }?.let { paymentInfo ->
                    ApiInit3DSecurePaymentRequest(
                        paymentRequest =
                            ApiInit3DSecurePaymentRequestPayment(
                                reorder = paymentInfo.reorder,
                                preorderPurchase = paymentInfo.preorderPurchase,
                                preorderDate = paymentInfo.preorderDate,
                                challengeIndicator = paymentInfo.challengeIndicator,
                                challengeWindow = paymentInfo.challengeWindow,
                                giftCard =
                                    paymentInfo.giftCard?.takeIf {
                                        // The gift card object is kept when amount, currency or
                                        // count is non-null. currency is tested only for null, so
                                        // an empty currency string is enough to keep it.
                                        it.amount != null ||
                                            it.currency != null ||
                                            it.count != null
                                    }?.let { giftCardInfo ->
                                        ApiInit3DSecureGiftCardRequest(
                                            amount = giftCardInfo.amount,
                                            currency = giftCardInfo.currency,
                                            count = giftCardInfo.count,
                                        )
                                    },
                            ),
                    )
                },
            customerAccountInfo =
                from.threeDSecureCustomerInfo?.takeIf {
                    // The customer account section is gated only on addressMatch, homePhone,
                    // workPhone and accountInfo. The shipping and MPI data on the same customer
                    // info are handled in their own sections below, so they do not affect this
                    // one. If accountInfo is non-null but every field is empty, the section is
                    // still emitted, with account set to null.
                    !it.addressMatch.isNullOrEmpty() ||
                        !it.homePhone.isNullOrEmpty() ||
                        !it.workPhone.isNullOrEmpty() ||
                        it.accountInfo != null
                }?.let { customerInfo ->
                    ApiInit3DSecureCustomerAccountRequest(
                        customer =
                            ApiInit3DSecureCustomerAccountRequestCustomer(
                                addressMatch = customerInfo.addressMatch,
                                homePhone = customerInfo.homePhone,
                                workPhone = customerInfo.workPhone,
                                account =
                                    customerInfo.accountInfo?.takeIf {
                                        // Thirteen string fields are tested for non-emptiness, and
                                        // the four numeric fields (purchaseNumber,
                                        // provisionAttempts, activityDay, activityYear) only for
                                        // null. For example, an account info whose only set value
                                        // is activityDay = 0 still yields an account object,
                                        // because zero is non-null.
                                        !it.additional.isNullOrEmpty() ||
                                            !it.ageIndicator.isNullOrEmpty() ||
                                            !it.date.isNullOrEmpty() ||
                                            !it.changeIndicator.isNullOrEmpty() ||
                                            !it.changeDate.isNullOrEmpty() ||
                                            !it.passChangeIndicator.isNullOrEmpty() ||
                                            !it.passChangeDate.isNullOrEmpty() ||
                                            it.purchaseNumber != null ||
                                            it.provisionAttempts != null ||
                                            it.activityDay != null ||
                                            it.activityYear != null ||
                                            !it.paymentAgeIndicator.isNullOrEmpty() ||
                                            !it.paymentAge.isNullOrEmpty() ||
                                            !it.suspiciousActivity.isNullOrEmpty() ||
                                            !it.authMethod.isNullOrEmpty() ||
                                            !it.authTime.isNullOrEmpty() ||
                                            !it.authData.isNullOrEmpty()
                                    }?.let { accountInfo ->
                                        ApiInit3DSecureAccountRequest(
                                            additional = accountInfo.additional,
                                            ageIndicator = accountInfo.ageIndicator,
                                            date = accountInfo.date,
                                            changeIndicator = accountInfo.changeIndicator,
                                            changeDate = accountInfo.changeDate,
                                            passChangeIndicator = accountInfo.passChangeIndicator,
                                            passChangeDate = accountInfo.passChangeDate,
                                            purchaseNumber = accountInfo.purchaseNumber,
                                            provisionAttempts = accountInfo.provisionAttempts,
                                            activityDay = accountInfo.activityDay,
                                            activityYear = accountInfo.activityYear,
                                            paymentAgeIndicator = accountInfo.paymentAgeIndicator,
                                            paymentAge = accountInfo.paymentAge,
                                            suspiciousActivity = accountInfo.suspiciousActivity,
                                            authMethod = accountInfo.authMethod,
                                            authTime = accountInfo.authTime,
                                            authData = accountInfo.authData,
                                        )
                                    },
                            ),
                    )
                },
            customerShipping =
                from.threeDSecureCustomerInfo?.shippingInfo?.takeIf {
                    // Shipping is read from the customer info independently of the account gate
                    // above, so a request can carry shipping while customerAccountInfo is null.
                    // All eleven string fields are tested for non-emptiness and then copied. The
                    // data is wrapped as customer.shipping in the request.
                    !it.type.isNullOrEmpty() ||
                        !it.deliveryTime.isNullOrEmpty() ||
                        !it.deliveryEmail.isNullOrEmpty() ||
                        !it.addressUsageIndicator.isNullOrEmpty() ||
                        !it.addressUsage.isNullOrEmpty() ||
                        !it.city.isNullOrEmpty() ||
                        !it.country.isNullOrEmpty() ||
                        !it.address.isNullOrEmpty() ||
                        !it.postal.isNullOrEmpty() ||
                        !it.regionCode.isNullOrEmpty() ||
                        !it.nameIndicator.isNullOrEmpty()
                }?.let { shippingInfo ->
                    ApiInit3DSecureShippingRequest(
                        customer =
                            ApiInit3DSecureShippingRequestCustomer(
                                shipping =
                                    ApiInit3DSecureShippingRequestShipping(
                                        type = shippingInfo.type,
                                        deliveryTime = shippingInfo.deliveryTime,
                                        deliveryEmail = shippingInfo.deliveryEmail,
                                        addressUsageIndicator = shippingInfo.addressUsageIndicator,
                                        addressUsage = shippingInfo.addressUsage,
                                        city = shippingInfo.city,
                                        country = shippingInfo.country,
                                        address = shippingInfo.address,
                                        postal = shippingInfo.postal,
                                        regionCode = shippingInfo.regionCode,
                                        nameIndicator = shippingInfo.nameIndicator,
                                    ),
                            ),
                    )
                },
            customerMpiResult =
                from.threeDSecureCustomerInfo?.mpiResultInfo?.takeIf {
                    // The MPI result is sent when acsOperationId, authenticationFlow or
                    // authenticationTimestamp is non-empty. The three values are nested as
                    // customer.mpiResult.
                    !it.acsOperationId.isNullOrEmpty() ||
                        !it.authenticationFlow.isNullOrEmpty() ||
                        !it.authenticationTimestamp.isNullOrEmpty()
                }?.let { mpiResultInfo ->
                    ApiInit3DSecureMpiResultRequest(
                        customer =
                            ApiInit3DSecureMpiResultRequestCustomer(
                                mpiResult =
                                    ApiInit3DSecureMpiResultRequestMpiResult(
                                        acsOperationId = mpiResultInfo.acsOperationId,
                                        authenticationFlow = mpiResultInfo.authenticationFlow,
                                        authenticationTimestamp = mpiResultInfo.authenticationTimestamp,
                                    ),
                            ),
                    )
                },
        )
    }
}
