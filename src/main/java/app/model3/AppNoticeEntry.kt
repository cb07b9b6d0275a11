/*
 * Carries a notice's text and a flag marking it as an error.
 */
package app.model3

data class AppNoticeEntry(
    val text: String,
    val isError: Boolean
): Model
