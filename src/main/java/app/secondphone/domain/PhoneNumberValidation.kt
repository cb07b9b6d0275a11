package app.secondphone.domain

import app.model3.SecondPhoneNumberEntry
import format.PhoneNumbers
import jo.a_2

// Keeps only entries with a parseable, accepted number; falls back to the whole list when none pass.
internal fun List<SecondPhoneNumberEntry>.filterValidPhones(): List<SecondPhoneNumberEntry> {
    return this
        .filter {
            val phone = it.phoneNumber
            // A leading "+" is added so the number can be parsed with a null region, as an
            // international number.
            val value = if (phone.startsWith("+")) {
                phone
            } else {
                "+$phone"
            }

            try {
                PhoneNumbers.phoneUtil.run { r(y(value, null)) }
            } catch (e: Exception) {
                // Parse errors are logged and count as invalid. They do not propagate out of the
                // filter.
                a_2.a.a(e, "isPhoneNumberValid: cannot parse %s", phone)
                false
            }
        }
        .ifEmpty { this }
}
