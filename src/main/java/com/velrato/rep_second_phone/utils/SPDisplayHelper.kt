/*
 * Texts that name a second phone number on screen: the user's own title for it, or else its
 * country's name; its kind (a mobile number, or the locality of a local one); and the label of a
 * number type.
 */
package com.velrato.rep_second_phone.utils

import android.content.Context
import com.velrato.app.R
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep_second_phone.domain.SecondPhone

object SPDisplayHelper {

    fun getDisplayName(context: Context, phone: SecondPhone): String =
        phone.name?.takeIf { it.isNotBlank() } ?: FlagCountryMapper.getRegionNameDefault(context, phone.countryCode)

    fun getPhoneDisplayName(context: Context, phone: SecondPhone): String =
        if (phone.type == NumberType.MOBILE) {
            context.getString(R.string.number_type_mobile)
        } else {
            phone.locality ?: FlagCountryMapper.getRegionNameDefault(context, phone.countryCode)
        }

    fun getNumberTypeLabel(context: Context, numberType: NumberType): String = when (numberType) {
        NumberType.MOBILE -> context.getString(R.string.phone_number_type_mobile)
        NumberType.LOCAL -> context.getString(R.string.phone_number_type_landline)
        NumberType.UNKNOWN -> context.getString(android.R.string.unknownName)
    }
}
