/*
 * Normalizes a raw phone string for analytics by making sure it has a leading plus and then
 * passing it through libphonenumber.
 */
package com.velrato.feature_analytics

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

import timber.log.Timber

object AnalyticsHelper {
    @JvmStatic
    fun formatPhone(phone: String): String {
        var phone = phone
        // For example, "15551234" becomes "+15551234", while "+15551234" is left unchanged.
        if (phone.length <= 1 || phone[0] != '+') {
            phone = "+$phone"
        }

        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            // A null result and a NumberParseException both end in the literal "null", so callers
            // always get a non-null String.
            return phoneUtil.getRegionCodeForNumber(phoneUtil.parse(phone, "")) ?: "null"
        } catch (e: NumberParseException) {
            Timber.e("NumberParseException was thrown: $e")
        }

        return "null"
    }
}
