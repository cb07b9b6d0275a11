/*
 * Text of a cancel alert: title, description, consequence lines and a notice.
 */
package app.subscriptions3

internal data class CancelAlertUiState(
    val title: String,
    val description: String,
    val consequences: List<String>,
    val notice: String,
)
