/*
 * Hands out the session controller's flow of phone-country entries. Because it is a StateFlow, it
 * always holds a current list that callers can read directly or collect.
 */
package app.usecase

import app.repository2.SessionController
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import kotlinx.coroutines.flow.StateFlow

class GetPhoneCountriesUseCase(private val phoneCountriesRepository: SessionController) :
    UseCase2<Unit, StateFlow<List<SecondPhoneCountryEntry>>> {
    override fun invoke(param: Unit): StateFlow<List<SecondPhoneCountryEntry>> {
        return phoneCountriesRepository.getFlow()
    }
}
