/*
 * Resolves a number to a SecondPhone from stored phones first, and falls back to
 * LoadUserPhoneUseCase, which fetches and saves the phone, only when nothing local matches.
 */
package com.velrato.rep_second_phone.domain.usecases

import com.velrato.core_resources.PhoneHelper
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.domain.SecondPhonesRepository
import javax.inject.Inject

/**
 * Use-case that delivers {@link SecondPhone} for number {@param number}.
 */
class FindSecondPhoneUseCase @Inject constructor(
    private val secondPhonesRepository: SecondPhonesRepository,
    private val loadUserPhoneUseCase: LoadUserPhoneUseCase
) {
    suspend fun getSecondPhoneByNumber(number: String): SecondPhone? {
        // Matching is a substring test on digits only, so input "+1 (555) 123" becomes "1555123"
        // and matches any stored phone containing that run.
        var phone = secondPhonesRepository.getPhones().find { it.phone.contains(PhoneHelper.stripNonDigits(number)) }
        if (phone != null) return phone
        val result = loadUserPhoneUseCase.getByNumber(number)
        return when (result) {
            is OperationResult.ResultSuccess -> result.data
            is OperationResult.ResultError -> null
            is OperationResult.ResultNetworkError -> null
        }
    }
}
