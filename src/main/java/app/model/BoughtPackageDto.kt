/*
 * Describes one package: its unit, total and remaining amounts, and its start and expiry strings.
 */
package app.model

data class BoughtPackageDto(
    val unit: String?,
    val total: Int,
    val remaining: Int,
    val startsAt: String?,
    val expiresAt: String?,
)
