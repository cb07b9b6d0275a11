/*
 * Holds one phone package allowance: its unit, total and remaining amounts, and its start and
 * expiry strings.
 */
package app.model3

import com.velrato.core.domain.entry.PhonePackageUnitEntry

data class PhonePackageEntry(
    val unit: PhonePackageUnitEntry,
    val total: Int,
    val remaining: Int,
    val startsAt: String,
    val expiresAt: String
) : Model
