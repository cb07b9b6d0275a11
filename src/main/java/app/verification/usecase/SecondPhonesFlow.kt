package app.verification.usecase

import app.model3.SecondPhone
import app.repository2.PhoneRepository
import app.usecase.UseCase2
import qn.y_2

class SecondPhonesFlow(
    private val secondPhonesRepository: PhoneRepository
) : UseCase2<Unit, y_2<List<SecondPhone>>> {
    override fun execute(param: Unit): y_2<List<SecondPhone>> {
        // Returns the repository stream directly, unsorted, unlike the list use case.
        return secondPhonesRepository.getPhonesFlow()
    }
}
