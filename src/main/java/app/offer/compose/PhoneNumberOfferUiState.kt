/*
 * Holds the display data for one phone-number offer. As a data class it compares by all its
 * fields, and priceText is the only field that can be null.
 */
package app.offer.compose

import androidx.annotation.DrawableRes

data class PhoneNumberOfferUiState(
    val phoneNumber : String,
    @param:DrawableRes val flagRes : Int,
    val countryName : String,
    val phoneNumberText : String,
    val numberTypeText : String,
    val hasCalls : Boolean,
    val hasSms : Boolean,
    val callInboundPrice : Double,
    val callOutboundPrice : Double,
    val smsInboundPrice : Double,
    val smsOutboundPrice : Double,
    val currency : String,
    val priceText: String?
)
