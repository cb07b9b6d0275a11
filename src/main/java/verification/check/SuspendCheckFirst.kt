/*
 * Use case that ignores its Unit input and returns the repository's resetState result.
 */
package verification.check

import app.repository2.SettingsRepository
import app.usecase.UseCase

class SuspendCheckFirst(private val repository: SettingsRepository): UseCase<Unit, Boolean> {
    override suspend fun invoke(input: Unit): Boolean = repository.resetState()
}
