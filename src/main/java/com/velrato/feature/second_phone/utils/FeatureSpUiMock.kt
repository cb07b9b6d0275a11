/*
 * Holds fixed, in-memory sample data for the second-phone screens: a list of AvailableSecondPhone
 * offers and a list of VerificationNumber records. Both lists are built once, when the object is
 * first accessed, and every reader shares them.
 */
package com.velrato.feature.second_phone.utils

import com.velrato.feature.second_phone.sp_main.data.AvailableSecondPhone
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep_second_phone.domain.entity.VerificationNumber

object FeatureSpUiMock {

    /**
     * Three offers that differ only in countryCode (AR, AU, BY). Each has the same formatted
     * phone, a price of 8.0 and the same four Images, whose argument is passed as a string
     * literal.
     */
    val availableSecondPhones = listOf(
        AvailableSecondPhone(
            countryCode = "AR",
            formattedPhone = "+1 555 555 0100",
            price = 8.0,
            images = listOf(
                AvailableSecondPhone.Images("R.drawable.im_logo_paypal"),
                AvailableSecondPhone.Images("R.drawable.im_logo_tinder"),
                AvailableSecondPhone.Images("R.drawable.im_logo_whatsapp"),
                AvailableSecondPhone.Images("R.drawable.im_logo_tiktok")
            )
        ),
        AvailableSecondPhone(
            countryCode = "AU",
            formattedPhone = "+1 555 555 0100",
            price = 8.0,
            images = listOf(
                AvailableSecondPhone.Images("R.drawable.im_logo_paypal"),
                AvailableSecondPhone.Images("R.drawable.im_logo_tinder"),
                AvailableSecondPhone.Images("R.drawable.im_logo_whatsapp"),
                AvailableSecondPhone.Images("R.drawable.im_logo_tiktok")
            )
        ),
        AvailableSecondPhone(
            countryCode = "BY",
            formattedPhone = "+1 555 555 0100",
            price = 8.0,
            images = listOf(
                AvailableSecondPhone.Images("R.drawable.im_logo_paypal"),
                AvailableSecondPhone.Images("R.drawable.im_logo_tinder"),
                AvailableSecondPhone.Images("R.drawable.im_logo_whatsapp"),
                AvailableSecondPhone.Images("R.drawable.im_logo_tiktok")
            )
        ),
    )

    /**
     * Three records, one for each VerificationStatus used here, so that each state can be
     * rendered. Id "1" is PROCESSING with a null sndNum, id "2" is REQUIRED with sndNum 2, and id
     * "3" is FAILED and is the only one with a non-null error. The countries match the offers
     * above, and every message is empty.
     */
    val verificationNumbers = listOf(
        VerificationNumber(
            id = "1",
            country = "AR",
            verificationType = NumberType.LOCAL,
            message = "",
            state = VerificationNumber.VerificationStatus.PROCESSING,
            error = null,
            verificationNumber = "+1 555 555 0100",
            sndNum = null
        ),
        VerificationNumber(
            id = "2",
            country = "AU",
            verificationType = NumberType.MOBILE,
            message = "",
            state = VerificationNumber.VerificationStatus.REQUIRED,
            error = null,
            verificationNumber = "+1 555 555 0100",
            sndNum = 2
        ),
        VerificationNumber(
            id = "3",
            country = "BY",
            verificationType = NumberType.LOCAL,
            message = "",
            state = VerificationNumber.VerificationStatus.FAILED,
            error = "Error",
            verificationNumber = "+1 555 555 0100",
            sndNum = 3
        ),
    )
}
