package app.terms.ui

import richtext.AnnotatedText

/**
 * Keeps the shown text together with its list of links.
 */
data class TermsTextData(
    val text: AnnotatedText,
    val links: ArrayList<TermsLink>,
)
