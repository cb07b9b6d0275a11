package app.discount.model

/**
 * PurchaseUiState holds this as nullable, so a screen state can exist without any phone.
 */
data class PhoneUiState(
    val phoneNumber: String,
    val countryIso: String,
    val isKycRequired: Boolean,
)
