/*
 * Holds annotated terms text together with the list of its links.
 */
package app.terms.ui

import androidx.compose.ui.text.AnnotatedString

data class TermsTextData(
    val text: AnnotatedString,
    val links: ArrayList<TermsLink>,
)
