/*
 * Synchronously returns the SecondPhone list that PhoneRepository.filterPhones gives for the
 * passed PhoneValidity, with no filtering or sorting of its own.
 */
package app.verification.usecase

import app.model3.SecondPhone
import app.repository2.PhoneRepository
import app.usecase.UseCase2
import com.velrato.core.domain.entry.PhoneValidity

class SecondPhonesByValidity(
    private val secondPhonesRepository: PhoneRepository
) : UseCase2<PhoneValidity, List<SecondPhone>> {
    override fun execute(param: PhoneValidity): List<SecondPhone> {
        return secondPhonesRepository.filterPhones(param)
    }
}
