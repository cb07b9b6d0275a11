/*
 * Suspending use case that takes a PhoneValidity, is typed to return a Boolean, and holds a
 * private PhoneRepository.
 */
package app.verification.usecase

import app.repository2.PhoneRepository
import app.usecase.UseCase
import com.velrato.core.domain.entry.PhoneValidity

class SecondPhoneValidityCheck(
    private val secondPhonesRepository: PhoneRepository
) : UseCase<PhoneValidity, Boolean> {
    override suspend fun execute(param: PhoneValidity): Boolean {
        throw NullPointerException()
    }
}
