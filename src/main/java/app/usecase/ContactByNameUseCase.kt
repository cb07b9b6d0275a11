package app.usecase

import app.model3.SpContact
import app.repository2.UiStateSource

class ContactByNameUseCase(
    private val contactsRepository: UiStateSource
) : UseCase<String, SpContact> {
    /**
     * Name is passed unnormalized; matching rules belong to findByName.
     */
    override suspend fun execute(params: String): SpContact {
        return contactsRepository.findByName(params)
    }
}
