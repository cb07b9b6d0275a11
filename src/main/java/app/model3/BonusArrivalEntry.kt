package app.model3

/**
 * The entry of reserved bonus number.
 *
 * @param phone The reserved bonus number
 * @param createdAt The time when bonus was bought
 */
data class BonusArrivalEntry(
    val phone: String,
    val createdAt: String
) : Model
