package com.velrato.core.domain.usecase.purchase

import app.repository2.PhoneRepository
import kotlinx.coroutines.delay

/**
 * Returns the ids of the bonus second-phone items held by [repository].
 */
internal fun getSelectedNumbers(repository: PhoneRepository): LinkedHashSet<Int> =
    repository.getPhoneItems().filter { it.isBonus }.map { it.id }.toCollection(LinkedHashSet())

/**
 * Repeatedly calls [block] up to [maxAttempts] times with [delayMs] between attempts.
 * Returns the first non-null result, or null if all attempts fail.
 */
internal suspend fun <T> pollUntilFound(maxAttempts: Int, delayMs: Long, block: suspend () -> T?): T? {
    repeat(maxAttempts) { i ->
        block()?.let { return it }
        // The delay runs only between attempts, never after the last. With maxAttempts of zero or
        // less, block is never called.
        if (i < maxAttempts - 1) delay(delayMs)
    }
    return null
}

/**
 * Calls [refreshFromServer] and then checks whether [currentNumbers] holds an id that is not in
 * [existingIds], up to [maxAttempts] × [delayMs]. Returns true on first match, false on timeout.
 */
internal suspend fun refreshUntilNewBonusNumber(
    existingIds: Set<Int>,
    maxAttempts: Int,
    delayMs: Long,
    refreshFromServer: suspend () -> Unit,
    currentNumbers: () -> Set<Int>,
): Boolean = pollUntilFound(maxAttempts, delayMs) {
    // Runs on every attempt, before the check.
    refreshFromServer()
    // The ids seen now but not in existingIds; an empty set becomes null so polling continues.
    currentNumbers().subtract(existingIds).takeIf { it.isNotEmpty() }
} != null
