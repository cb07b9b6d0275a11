/*
 * Implements UseCase from String to String, holding an AccountRepository supplied at construction.
 */
package app.profile2

import app.repository2.AccountRepository
import app.usecase.UseCase

class ProfileMapper(
    private val profilesRepository: AccountRepository
): UseCase<String, String> {
    override suspend fun map(param: String): String {
        throw NullPointerException()
    }
}
