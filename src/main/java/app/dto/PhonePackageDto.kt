/*
 * Tracks a phone package's total and remaining amounts, unit and optional start and expiry.
 */
package app.dto

data class PhonePackageDto(
    val unit: String?,
    val total: Int,
    val remaining: Int,
    val startsAt: String?,
    val expiresAt: String?
)
