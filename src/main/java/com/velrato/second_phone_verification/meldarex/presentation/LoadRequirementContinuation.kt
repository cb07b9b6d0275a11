/*
 * Holds the suspended state of the view model's loadRequirement and resumes it by calling that
 * function again with itself as the continuation; the suppression allows extending the standard
 * library's internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velrato.second_phone_verification.meldarex.presentation

import com.velrato.core.domain.entry.VerificationNumber
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadRequirementContinuation(
    private val viewModel: MeldarexVerificationViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * State kept between suspensions of loadRequirement.
     */
    var verificationNumber: VerificationNumber? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the label as a resumption and re-enters loadRequirement with this continuation
        this.label = label or Int.MIN_VALUE
        val loadRequirement: suspend VerificationNumber?.() -> Unit = viewModel::loadRequirement
        // Returns COROUTINE_SUSPENDED if the call suspends again, otherwise its result; the
        // receiver passed is null.
        return loadRequirement.startCoroutineUninterceptedOrReturn(null, this)
    }
}
