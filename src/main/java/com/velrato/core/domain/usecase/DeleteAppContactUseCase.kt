/*
 * Forwards the given contact to the repository's updateUserStatus and returns Unit without
 * checking any outcome.
 */
package com.velrato.core.domain.usecase

import app.model3.SpContact
import app.repository2.UiStateSource
import app.usecase.UseCase

class DeleteAppContactUseCase (
    private val contactsRepository: UiStateSource
) : UseCase<SpContact, Unit> {

    override suspend fun invoke(input: SpContact) {
        contactsRepository.updateUserStatus(input)
    }
}
