package app.usecase

import app.model3.SpContact
import app.repository2.UiStateSource

class ContactByIdUseCase(
    private val contactsRepository: UiStateSource
) : UseCase<Int, SpContact?> {
    /**
     * Null when no app contact has that id.
     */
    override suspend fun execute(params: Int): SpContact? {
        return contactsRepository.findById(params)
    }
}
