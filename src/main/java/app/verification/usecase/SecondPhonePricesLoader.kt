/*
 * Suspending use case that accepts any parameter, is typed to return Result2 of SecondPhonePrices,
 * and keeps a RequestSubmitter as a public property.
 */
package app.verification.usecase

import app.model3.Result2
import app.model3.SecondPhonePrices
import app.repository2.RequestSubmitter
import app.usecase.UseCase

class SecondPhonePricesLoader(
    val secondPhonePricesRepository: RequestSubmitter
) : UseCase<Any, Result2<SecondPhonePrices>> {
    override suspend fun execute(param: Any): Result2<SecondPhonePrices> {
        throw NullPointerException()
    }
}
