package app.profile2

import app.repository2.AccountRepository
import app.usecase.UseCase2
import com.velrato.core.domain.entry.Profile
import kotlinx.coroutines.flow.StateFlow

class GetProfilesUseCase (
    private val profilesRepository: AccountRepository
): UseCase2<Unit, StateFlow<List<Profile>>> {
    /**
     * Takes no input and returns the repository's accountEvents directly, with no
     * transformation.
     */
    override fun execute(param: Unit): StateFlow<List<Profile>> {
        return profilesRepository.accountEvents
    }
}
