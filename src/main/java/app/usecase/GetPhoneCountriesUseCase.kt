package app.usecase

import app.repository2.SessionController
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import qn.y_2

class GetPhoneCountriesUseCase(private val phoneCountriesRepository: SessionController) :
    UseCase2<Unit, y_2<List<SecondPhoneCountryEntry>>> {
    override fun invoke(param: Unit): y_2<List<SecondPhoneCountryEntry>> {
        // Returns the repository's flow property directly; nothing is filtered or mapped here.
        return phoneCountriesRepository.flow
    }
}
