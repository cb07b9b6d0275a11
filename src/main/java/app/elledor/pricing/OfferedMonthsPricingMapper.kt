/*
 * Fetches the renewal price for the given number of offered months by passing it straight to the
 * user API.
 */
package app.elledor.pricing

import app.model3.Result2
import app.usecase.UseCase
import billing.pricing.RenewPrice
import data.api.UserApi

class OfferedMonthsPricingMapper(
    private val repository: UserApi
) : UseCase<Int, Result2<RenewPrice>> {
    override suspend fun execute(months: Int): Result2<RenewPrice> =
        repository.getPremiumOtts(offeredMonths = months)
}
