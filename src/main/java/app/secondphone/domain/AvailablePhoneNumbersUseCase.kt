/*
 * Exposes available phone numbers as one shared Flow, built on the first execute call from the
 * eSIM remote config and the two phone-country use cases, running in the app scope.
 */
package app.secondphone.domain

import app.usecase.GetPhoneCountriesUseCase
import app.usecase.PhoneCountriesUseCase
import app.usecase.UseCase2
import com.velrato.core.domain.repository.EsimRemoteConfigRepo
import com.velrato.feature.second_phone.internal.domain.entry.AvailableNumberEntry
import com.velrato.feature.second_phone.internal.domain.usecase.ObserveAvailableNumbersFlowFactory
import nn.D_2
import kotlinx.coroutines.flow.Flow

class AvailablePhoneNumbersUseCase(
    private val esimRemoteConfigRepo: EsimRemoteConfigRepo,
    private val getPhoneCountriesUseCase: GetPhoneCountriesUseCase,
    private val fetchPhoneCountriesUseCase: PhoneCountriesUseCase,
    private val appScope: D_2,
) : UseCase2<Unit, Flow<List<AvailableNumberEntry>>> {

    /**
     * Created at most once per instance (lazy is synchronized by default), so every execute call
     * returns the same Flow object rather than building a new pipeline.
     */
    private val phoneCountriesFlow by lazy {
        ObserveAvailableNumbersFlowFactory(
            esimRemoteConfigRepo = esimRemoteConfigRepo,
            getPhoneCountries = getPhoneCountriesUseCase,
            fetchPhoneCountries = fetchPhoneCountriesUseCase,
            appScope = appScope,
        ).create()
    }

    override fun execute(param: Unit): Flow<List<AvailableNumberEntry>> =
        phoneCountriesFlow
}
