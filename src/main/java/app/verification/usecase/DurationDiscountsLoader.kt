/*
 * Suspending use case that ignores its Unit parameter and returns the ProfileLoader's
 * fetchDurationDiscounts result as it is, adding no handling of its own.
 */
package app.verification.usecase

import app.model3.DurationDiscountEntry
import app.model3.Result2
import app.repository2.ProfileLoader
import app.usecase.UseCase

class DurationDiscountsLoader(
    private val durationDiscountsRepository: ProfileLoader
) : UseCase<Unit, Result2<List<DurationDiscountEntry>>> {
    override suspend fun execute(param: Unit): Result2<List<DurationDiscountEntry>> {
        return durationDiscountsRepository.fetchDurationDiscounts()
    }
}
