/*
 * Formats server dates for display and gives localized labels for number types.
 */
package app.locale

import android.content.Context
import com.velrato.core.domain.entry.NumberType
import format.DateParser

fun formatServerDate(serverDate: String): String {
    return try {
        // The input string comes back unchanged when parsing yields null or throws.
        DateParser.serverDateFormat.parse(serverDate)?.let { DateFormats.fullDateTimeFormat.format(it) } ?: serverDate
    } catch (_: Exception) {
        serverDate
    }
}

fun getNumberTypeLabel(context: Context, numberType: NumberType): String {
    // The when is exhaustive, so adding a new NumberType needs a new branch here.
    return when (numberType) {
        NumberType.Unknown -> context.getString(android.R.string.unknownName)
        NumberType.Mobile -> context.getString(R.string.phone_number_type_mobile)
        NumberType.Landline -> context.getString(R.string.phone_number_type_landline)
    }
}
