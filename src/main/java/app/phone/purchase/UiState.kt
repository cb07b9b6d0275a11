/*
 * Holds the immutable phone-details screen state, replaced through copy; its defaults show the
 * one-number page with empty texts before arguments arrive.
 */
package app.phone.purchase

import com.velrato.feature.second_phone.internal.ui.phone_details.SecondPhoneDetailsContract.PhoneDetailsPage
import mvi.UiState

data class UiState(
    val page: PhoneDetailsPage = PhoneDetailsPage.OneNumber,
    val isMultiplePurchaseEnabled: Boolean = false,
    val fromCountryCode: String = "",
    val phoneNumberDisplay: String = "",
    val platformIconRes: Int? = null,
    val platformName: String = "",
    val isKycRequired: Boolean = false,
) : UiState
