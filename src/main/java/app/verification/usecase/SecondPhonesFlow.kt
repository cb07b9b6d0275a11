/*
 * Exposes the repository's StateFlow of all SecondPhone entries directly, so callers can read its
 * current value or collect later changes.
 */
package app.verification.usecase

import app.model3.SecondPhone
import app.repository2.PhoneRepository
import app.usecase.UseCase2
import kotlinx.coroutines.flow.StateFlow

class SecondPhonesFlow(
    private val secondPhonesRepository: PhoneRepository
) : UseCase2<Unit, StateFlow<List<SecondPhone>>> {
    override fun execute(param: Unit): StateFlow<List<SecondPhone>> {
        return secondPhonesRepository.getPhonesFlow()
    }
}
