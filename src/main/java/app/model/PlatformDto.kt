/*
 * Describes a platform by name and code, with an optional icon and a popularity flag.
 */
package app.model

data class PlatformDto(
    val name: String,
    val code: String,
    val iconUrl: String?,
    val isPopular: Boolean
)
