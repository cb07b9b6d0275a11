/*
 * Display row for one blocked phone number, identified by its integer phoneId.
 */
package blockednumbers

data class BlockedNumberUiState(
    val phoneId: Int,
    val phone: String,
    val flagPhone: String,
)
