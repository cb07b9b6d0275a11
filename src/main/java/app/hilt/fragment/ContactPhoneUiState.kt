/*
 * Pairs a raw phone number with its formatted display form.
 */
package app.hilt.fragment

internal data class ContactPhoneUiState(
    val phone: String,
    val formattedPhone: String,
)
