package app.model3

/**
 * An entry of the bonus number which has been bought by someone.
 *
 * @param phone The bought bonus number
 * @param createdAt The time when bonus was bought
 * @param shownAt The time when user saw the bonus (may be null)
 */
data class BonusAnnouncementEntry(
    val phone: String?,
    val createdAt: String?,
    val shownAt: String?
) : Model
