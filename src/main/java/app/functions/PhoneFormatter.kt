/*
 * Formats a second phone's number for display by prefixing a plus sign and passing it to
 * PhoneNumberUtils, falling back to the prefixed text when that returns null.
 */
package app.functions

import android.telephony.PhoneNumberUtils

import app.common.contract.ResourceProvider
import app.model3.SecondPhone

class PhoneFormatter(
    val resources: ResourceProvider
) {

    companion object {

        fun formatPhone(phone: SecondPhone): String {
            val formatted = "+${phone.phone}"
            return PhoneNumberUtils.formatNumber(formatted) ?: formatted
        }
    }
}
