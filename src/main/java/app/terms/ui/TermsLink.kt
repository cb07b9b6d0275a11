/*
 * A link with its url, visible label, and start and end positions.
 */
package app.terms.ui

data class TermsLink(
    val url: String,
    val label: String,
    val start: Int,
    val end: Int,
)
