/*
 * Fetches the global add-number pricing from the user API. The params value is never read, so any
 * value, including null, gives the same call.
 */
package app.elledor.pricing

import app.model3.Result2
import app.usecase.UseCase
import billing.pricing.SecondPhonePricingEntry
import data.api.UserApi

class PricingMapper(
    private val repository: UserApi
) : UseCase<Any?, Result2<SecondPhonePricingEntry>> {
    override suspend fun execute(params: Any?): Result2<SecondPhonePricingEntry> =
        repository.getGlobalAddNumberPricing()
}
