package app.verification.usecase

import app.model3.SecondPhone
import app.repository2.PhoneRepository
import app.usecase.UseCase2

class SecondPhonesList(
    private val secondPhonesRepository: PhoneRepository
) : UseCase2<Unit, List<SecondPhone>> {
    override fun execute(param: Unit): List<SecondPhone> {
        // sortedWith leaves the repository's list unchanged and keeps equal items in their
        // original order.
        return secondPhonesRepository.getPhoneItems().sortedWith(GetStartedEvents())
    }
}
