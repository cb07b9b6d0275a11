/*
 * Suspending load, batch insert and per-id delete of blacklisted numbers.
 */
package blacklist

interface BlacklistRepository {
    suspend fun loadBlacklist(): List<BlacklistNumber>
    suspend fun insertBlacklistNumbers(numbers: List<BlacklistNumber>)
    suspend fun deleteBlacklistNumber(phoneId: Int)
}
