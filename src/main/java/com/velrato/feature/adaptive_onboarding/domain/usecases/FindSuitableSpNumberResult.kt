/*
 * Models the outcomes of searching for a suitable second phone number: a found phone, a not-found
 * case with a message, a generic error, or a network failure.
 */
package com.velrato.feature.adaptive_onboarding.domain.usecases

import com.velrato.rep.numbers.domain.SecondPhoneNumber

sealed class FindSuitableSpNumberResult<out T> {
    class ResultSuccess(val phone: SecondPhoneNumber) : FindSuitableSpNumberResult<Unit>()
    class SuitablePhoneNotFoundException(val error: String) : FindSuitableSpNumberResult<Nothing>()
    class ResultError(val error: String?) : FindSuitableSpNumberResult<Nothing>()
    data object ResultNetworkError : FindSuitableSpNumberResult<Nothing>()
}
