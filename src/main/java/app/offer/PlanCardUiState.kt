/*
 * Display data for one plan card; every field has a default, so PlanCardUiState() gives empty
 * strings, null name, phones and footer timestamp, and every flag false.
 */
package app.offer

data class PlanCardUiState(
    val icc: String = "",
    val imageUrl: String = "",
    val customName: String? = null,
    val validTill: String = "",
    val isExpired: Boolean = false,
    val dataPlan: String = "",
    val phoneNumber: String? = null,
    val phoneNumberFormatted: String? = null,
    val showNewLabel: Boolean = false,
    val showSubscriptionLabel: Boolean = false,
    val showReactivatedLabel: Boolean = false,
    val footerExpirationTs: Long? = null,
    val footerDescription: String = "",
    val showFooterTimer: Boolean = false,
)
