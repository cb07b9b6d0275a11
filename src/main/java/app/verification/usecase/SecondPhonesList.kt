package app.verification.usecase

import app.model3.SecondPhone
import app.repository2.PhoneRepository
import app.usecase.UseCase2

class SecondPhonesList(
    private val secondPhonesRepository: PhoneRepository
) : UseCase2<Unit, List<SecondPhone>> {
    override fun execute(param: Unit): List<SecondPhone> {
        // The repository's list as it is held (its sort order is the repository's).
        return secondPhonesRepository.getPhoneItems()
    }
}
