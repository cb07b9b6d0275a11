/*
 * Use case that takes a PlatformEntry and returns a DerivedStateFlow of second-phone country
 * lists. The flow is built from a lambda that yields null and from the user session flow. Each
 * session emitted by that flow is mapped to null.
 */
package app.nav

import app.flow.CountriesFlowType
import app.model3.PlatformEntry
import app.usecase.UseCase2
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import com.velrato.feature.second_phone.internal.domain.usecase.country.DerivedStateFlow
import data.api.UserApi
import kotlinx.coroutines.flow.map

class PhoneCountriesByPlatformUseCase(
    private val repository: UserApi
) : UseCase2<PlatformEntry, CountriesFlowType<List<SecondPhoneCountryEntry>?>> {

    override fun invoke(param: PlatformEntry): DerivedStateFlow<List<SecondPhoneCountryEntry>?> {
        return DerivedStateFlow(
            { null },
            repository.getSessionFlow().map { session ->
                null
            }
        )
    }

}
