/*
 * Describes one platform by name and code, with a flag for popular platforms.
 */
package app.model3

data class PlatformEntry(
    val name: String,
    val code: String,
    val isPopular: Boolean,
) : Model
