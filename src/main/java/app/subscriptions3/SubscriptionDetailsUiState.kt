/*
 * State for one subscription's details: header, labelled rows, an optional notice, and which
 * actions show.
 */
package app.subscriptions3

internal data class SubscriptionDetailsUiState(
    val key: String,
    val title: String,
    val header: ProviderChoice,
    val rows: List<RowContent>,
    val notice: String?,
    val showUpdate: Boolean,
    val showCancel: Boolean,
)
