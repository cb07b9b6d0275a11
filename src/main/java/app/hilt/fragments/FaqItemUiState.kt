/*
 * Holds one FAQ entry: its id, question text and answer markup.
 */
package app.hilt.fragments

data class FaqItemUiState(
    val id: Int,
    val question: String,
    val answerHtml: String
)
