/*
 * Reads stored verification numbers from the repository.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.rep_second_phone.domain.entity.VerificationNumber
import javax.inject.Inject

class GetVerificationNumbersUseCase @Inject constructor(
    val repository: VerificationNumbersRepository
) {

    /**
     * Drops APPROVED numbers while keeping the repository's order, then caps the list at five;
     * fewer come back if fewer are unapproved.
     */
    fun getUnapprovedNumbers(): List<VerificationNumber> {
        return repository.getVerificationNumbers().filter { number ->
            number.status != VerificationNumber.VerificationStatus.APPROVED
        }.take(5)
    }

    companion object;
}
