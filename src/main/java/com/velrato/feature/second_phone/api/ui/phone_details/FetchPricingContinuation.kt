@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velrato.feature.second_phone.api.ui.phone_details

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Saved state for a suspended fetchPricing call. couponCode is kept across the suspension.
 */
internal class FetchPricingContinuation(
    val viewModel: SecondPhonePurchaseViewModel,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var couponCode: String? = null
    var result: Any? = null
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before re-entry so fetchPricing reads the awaited value from this field.
        this.result = result.value
        // mark the continuation as being resumed
        resultFlags = resultFlags or Int.MIN_VALUE
        // re-enter fetchPricing with this continuation so it picks up its saved state
        return (SecondPhonePurchaseViewModel::fetchPricing as (SecondPhonePurchaseViewModel, Continuation<Any?>) -> Any?)(
            viewModel, this
        )
    }
}
