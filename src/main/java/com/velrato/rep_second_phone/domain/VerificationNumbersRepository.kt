/*
 * Synchronous store for verification numbers, plus a shared flow for observers whose element type
 * allows null.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.rep_second_phone.domain.entity.VerificationNumber
import kotlinx.coroutines.flow.SharedFlow

interface VerificationNumbersRepository {
    fun getVerificationNumbers(): List<VerificationNumber>
    fun saveVerificationNumbers(numbers: List<VerificationNumber>)
    fun observeVerificationNumbers(): SharedFlow<List<VerificationNumber>?>
}
