/*
 * Immutable state for a second phone's settings screen, defaulting to empty texts, no SMS package
 * and a visible renew button.
 */
package app.network

/**
 * A null warning text means that warning's condition did not hold.
 */
data class UiState(
    val name: String? = null,
    val countryCode: String = "",
    val typeDisplay: String = "",
    val phoneNumberFormatted: String = "",
    val hasCalls: Boolean = false,
    val hasSms: Boolean = false,
    val expiresText: String = "",
    val isExpired: Boolean = false,
    val priceText: String = "",
    val autoRenew: Boolean = false,
    val isNotificationsEnabled: Boolean = false,
    val smsPackage: SmsPackageUi? = null,
    val renewalDateText: String = "",
    val lowBalanceWarningText: String? = null,
    val autoRenewOffWarningText: String? = null,
    val isRenewNowVisible: Boolean = true
) : mvi.UiState
