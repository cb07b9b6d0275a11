/*
 * Returns the repository's Flow of SecondPhone lists for the given PhoneValidity unchanged;
 * collecting that Flow, not calling execute again, is how callers receive later lists.
 */
package app.verification.usecase

import app.model3.SecondPhone
import app.repository2.PhoneRepository
import app.usecase.UseCase2
import com.velrato.core.domain.entry.PhoneValidity
import kotlinx.coroutines.flow.Flow

class SecondPhonesByValidityFlow(
    private val secondPhonesRepository: PhoneRepository
) : UseCase2<PhoneValidity, Flow<List<SecondPhone>>> {
    override fun execute(param: PhoneValidity): Flow<List<SecondPhone>> {
        return secondPhonesRepository.getPhonesFlowByValidity(param)
    }
}
