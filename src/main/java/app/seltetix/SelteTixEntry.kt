/*
 * Holds the title, description, bonus text and link URL strings.
 */
package app.seltetix

data class SelteTixEntry(
    val title: String,
    val description: String,
    val bonusText: String,
    val linkUrl: String,
)
