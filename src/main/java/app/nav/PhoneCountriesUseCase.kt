/*
 * Suspend use case that takes a PlatformEntry and is declared to return a Result2 of second-phone
 * country entries. invoke throws NullPointerException.
 */
package app.nav

import app.model3.PlatformEntry
import app.model3.Result2
import app.usecase.UseCase
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import data.api.UserApi

class PhoneCountriesUseCase(private val repository: UserApi) : UseCase<PlatformEntry, Result2<List<SecondPhoneCountryEntry>>> {
    override suspend operator fun invoke(param: PlatformEntry): Result2<List<SecondPhoneCountryEntry>> {
        throw NullPointerException()
    }
}
