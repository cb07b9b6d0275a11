/*
 * Deletes a second phone only when it has already expired, and maps the repository's delete status
 * onto a Result2.
 */
package com.velrato.feature.second_phone.internal.domain.usecase.settings

import app.model3.DeleteStatus
import app.model3.Result2
import app.model3.SecondPhone
import app.repository2.PhoneRepository
import app.usecase.UseCase

class DeleteExpiredSecondPhoneUseCase (private val secondPhonesRepository: PhoneRepository): UseCase<SecondPhone, Result2<Unit>> {
    override suspend fun invoke(phone: SecondPhone): Result2<Unit> {
        // A phone that has not expired is refused without calling the repository and gets a
        // Failure with no message.
        if (!phone.isExpired) return Result2.Failure(null)
        return when (val status = secondPhonesRepository.loadPhoneCount(phone.id)) {
            DeleteStatus.Deleted -> Result2.Success(Unit)
            // NotFound counts as success, so a phone that is already gone is not an error.
            DeleteStatus.NotFound -> Result2.Success(Unit)
            DeleteStatus.StillActive -> Result2.Failure(null)
            is DeleteStatus.MessageError -> Result2.Failure(status.message)
            DeleteStatus.NetworkError -> Result2.NetworkFailure
        }
    }
}
