/*
 * Starts the session controller's phone-country fetch; the Result2 carries Unit, so callers learn
 * its outcome but receive no countries.
 */
package app.usecase

import app.model3.Result2
import app.repository2.SessionController

class PhoneCountriesUseCase(
    private val phoneCountriesRepository: SessionController
) : UseCase<Unit, Result2<Unit>> {
    /**
     * Returns the result of fetchPhoneCountries unchanged.
     */
    override suspend fun execute(params: Unit): Result2<Unit> {
        return phoneCountriesRepository.fetchPhoneCountries()
    }
}
