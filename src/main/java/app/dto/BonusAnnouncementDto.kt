/*
 * Carries a phone with its created and shown times, all nullable.
 */
package app.dto

data class BonusAnnouncementDto(
    val phone: String?,
    val createdAt: String?,
    val shownAt: String?
)
