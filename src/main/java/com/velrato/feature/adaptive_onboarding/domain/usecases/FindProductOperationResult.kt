/*
 * Models the four outcomes of resolving an onboarding product: a phone number, an eSIM bundle, an
 * error, or a network failure.
 */
package com.velrato.feature.adaptive_onboarding.domain.usecases

import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep_plans.domain.EsimBundle

sealed class FindProductOperationResult {
    data class ResultPhone(val phone: SecondPhoneNumber) : FindProductOperationResult()
    data class ResultEsim(val esim: EsimBundle) : FindProductOperationResult()
    /**
     * The error may be null, for example when a caught exception carried no message.
     */
    data class ResultError(val error: String?) : FindProductOperationResult()
    data object ResultNetworkError : FindProductOperationResult()

    companion object {

    }
}
