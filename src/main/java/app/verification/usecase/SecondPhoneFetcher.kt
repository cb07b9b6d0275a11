/*
 * Suspending use case from String to String that keeps a PhoneRepository as a public property.
 */
package app.verification.usecase

import app.repository2.PhoneRepository
import app.usecase.UseCase

class SecondPhoneFetcher(
    val repository: PhoneRepository
) : UseCase<String, String> {
    override suspend fun execute(param: String): String {
        throw NullPointerException()
    }
}
