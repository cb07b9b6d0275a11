/*
 * Keeps request, couponCode and an owner reference across a suspension of fetchPricingWithCoupon
 * as fields of a ContinuationImpl. When resumed, it records the delivered value, sets the resume
 * bit in resultFlags and calls fetchPricingWithCoupon again, passing null as the middle argument
 * and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velrato.feature.second_phone.api.ui.phone_details

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import model.PhoneNumber

internal class FetchPricingWithCouponContinuation(
    val viewModel: SecondPhonePurchaseViewModel,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var request: PhoneNumber? = null
    var couponCode: String? = null
    var owner: SecondPhonePurchaseViewModel? = null
    var result: Any? = null
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // mark the continuation as being resumed
        resultFlags = resultFlags or Int.MIN_VALUE
        // re-enter fetchPricingWithCoupon with this continuation so it picks up its saved state
        return (SecondPhonePurchaseViewModel::fetchPricingWithCoupon as (SecondPhonePurchaseViewModel, Any?, Continuation<Any?>) -> Any?)(
            viewModel, null, this
        )
    }
}
