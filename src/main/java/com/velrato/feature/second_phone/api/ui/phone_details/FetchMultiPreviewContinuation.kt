/*
 * Keeps the values fetchMultiPreview needs across a suspension (phase, request, codes, pattern,
 * phoneNumber) as mutable fields of a ContinuationImpl. When resumed, it stores the delivered
 * value and calls fetchMultiPreview again with itself as the continuation. The file-level
 * suppressions allow access to ContinuationImpl and Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velrato.feature.second_phone.api.ui.phone_details

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import model.PhoneNumber

internal class FetchMultiPreviewContinuation(
    val viewModel: SecondPhonePurchaseViewModel,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var phase: Int = 0
    var request: PhoneNumber? = null
    var countryCode: String? = null
    var areaCode: String? = null
    var pattern: String? = null
    var phoneNumber: String? = null
    var result: Any? = null
    var resultFlags: Int = 0

    /**
     * The OR with Int.MIN_VALUE sets only the sign bit, so any lower flag bits are kept.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // mark the continuation as being resumed
        resultFlags = resultFlags or Int.MIN_VALUE
        // re-enter fetchMultiPreview with this continuation so it picks up its saved state
        return (SecondPhonePurchaseViewModel::fetchMultiPreview as (SecondPhonePurchaseViewModel, Int, Any?, Continuation<Any?>) -> Any?)(
            viewModel, 0, null, this
        )
    }
}
