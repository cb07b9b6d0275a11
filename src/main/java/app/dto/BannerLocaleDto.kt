/*
 * Holds one locale's banner title, description, button label and link URL.
 */
package app.dto

data class BannerLocaleDto(
    val locale: String,
    val title: String,
    val desc: String,
    val btn: String,
    val url: String
)
