package app.usecase

import app.model3.SpContact
import app.repository2.UiStateSource

class ContactByIdUseCase(
    private val contactsRepository: UiStateSource
) : UseCase<Int, SpContact> {
    /**
     * Return type is non-null, so absence is the repository's to handle.
     */
    override suspend fun execute(params: Int): SpContact {
        return contactsRepository.findById(params)
    }
}
