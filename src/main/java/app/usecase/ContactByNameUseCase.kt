package app.usecase

import app.model3.SpContact
import app.repository2.UiStateSource

class ContactByNameUseCase(
    private val contactsRepository: UiStateSource
) : UseCase<String, SpContact?> {
    /**
     * The key is passed unnormalized; matching rules belong to the repository's runWithLoader.
     */
    override suspend fun execute(params: String): SpContact? {
        return contactsRepository.runWithLoader(params)
    }
}
