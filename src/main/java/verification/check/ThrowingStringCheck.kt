/*
 * Use case whose invoke ignores its string and the repository and always throws
 * NullPointerException.
 */
package verification.check

import app.repository2.SettingsRepository
import app.usecase.UseCase

class ThrowingStringCheck(private val repository: SettingsRepository): UseCase<String, Boolean> {
    override suspend fun invoke(input: String): Boolean {
        throw NullPointerException()
    }
}
