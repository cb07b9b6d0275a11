/*
 * Builds the label-to-value rows that describe a recurring payment and passes them to SDKTable.
 * Each value comes from RecurrentInfo, falling back to PaymentInfo for the amount, currency and
 * locale. A row whose conditions are not met gets a null value. Labels are localized strings
 * looked up by key.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.table

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.RecurrentTypeUI
import com.renbero.msdk.ui.utils.extensions.core.localizedString
import com.renbero.msdk.ui.utils.extensions.core.recurrentPeriod
import com.renbero.msdk.ui.utils.extensions.core.recurrentType
import com.renbero.msdk.ui.utils.extensions.formatAmount
import com.renbero.msdk.ui.utils.extensions.formatDate
import com.renbero.msdk.ui.utils.extensions.getCurrencySymbol
import com.renbero.msdk.ui.views.common.SDKTable
import java.util.Locale

@Composable
internal fun RecurrentInfoTable(
    actionType: SDKActionType,
    paymentInfo: PaymentInfo,
    recurrentInfo: RecurrentInfo,
    labelTextStyle: TextStyle,
    valueTextStyle: TextStyle? = labelTextStyle,
    textSize: Float,
    onChange: ((Boolean) -> Unit)? = null
) {

    // Dates are formatted with the payment's language and, if present, region
    val languageCode = paymentInfo.languageCode
    val regionCode = paymentInfo.regionCode
    // A region is used only together with a language, so language "fr" with an empty region gives
    // Locale("fr"). With no language, locale is null whatever the region.
    val locale = if (!languageCode.isNullOrEmpty() && !regionCode.isNullOrEmpty()) {
        Locale(languageCode, regionCode)
    } else if (!languageCode.isNullOrEmpty()) {
        Locale(languageCode)
    } else {
        null
    }

    val localizedRecurringChargedRightNow = "recurring_charged_right_now".localizedString
    // This row has a value only for a Verify of a regular plan that has a period: a fixed "0.00"
    // followed by the payment currency's symbol. Otherwise it is null.
    val recurringChargedRightNowValue: String? =
        if (recurrentInfo.recurrentType() == RecurrentTypeUI.REGULAR && actionType == SDKActionType.Verify && recurrentInfo.recurrentPeriod() != null) {
            "0.00 ${getCurrencySymbol(paymentInfo.paymentCurrency.uppercase())}"
        } else {
            null
        }

    val localizedRecurrentPeriod = "recurring_period_label".localizedString
    val recurrentPeriod = recurrentInfo.recurrentPeriod()

    val localizedRecurringStartDate = "recurring_start_date".localizedString
    val recurringStartDateValue: String? = recurrentInfo.startDate?.formatDate(locale)

    val localizedRecurringAmount = "recurring_amount".localizedString
    // The recurring amount wins when it is set, otherwise the payment amount is used, always in
    // the payment currency. The else branch relies on the smart cast from the null check.
    val recurringAmountValue = if (recurrentInfo.amount == null) {
        "${paymentInfo.paymentAmount.formatAmount()} ${getCurrencySymbol(paymentInfo.paymentCurrency.uppercase())}"
    } else {
        "${recurrentInfo.amount.formatAmount()} ${getCurrencySymbol(paymentInfo.paymentCurrency.uppercase())}"
    }

    val localizedRecurringExpiryDate = "recurring_type_expiry_date".localizedString
    // The string is built only when day, month and year are all present, joined with hyphens in
    // day-month-year order, then formatted with the locale.
    val recurringExpiryDate: String? = if (recurrentInfo.expiryDay != null && recurrentInfo.expiryMonth != null && recurrentInfo.expiryYear != null) {
        "${recurrentInfo.expiryDay}-${recurrentInfo.expiryMonth}-${recurrentInfo.expiryYear}".formatDate(locale)
    } else {
        null
    }

    // mapOf keeps insertion order, so this is the row order. If two localized labels are equal,
    // the later entry replaces the earlier one, and null values reach SDKTable unchanged.
    val content = mapOf(
        localizedRecurringChargedRightNow to recurringChargedRightNowValue,
        localizedRecurringStartDate to recurringStartDateValue,
        localizedRecurringAmount to recurringAmountValue,
        localizedRecurrentPeriod to recurrentPeriod,
        localizedRecurringExpiryDate to recurringExpiryDate,
    )

    SDKTable(content = content, labelTextStyle = labelTextStyle, valueTextStyle = valueTextStyle, textSize, onChange)
}

/**
 * With Sale as the action the charged-right-now value is null, and with no recurring amount the
 * amount row falls back to the payment's own amount.
 */
@Composable
internal fun RecurrentInfoTable_Preview() {
    SDKTheme {
        RecurrentInfoTable(
            SDKActionType.Sale,
            PaymentInfo.create(23523, "", 150, "USD"),
            RecurrentInfo(isRecurringEnable = true),
            TextStyle.Default, textSize = 10f
        )
    }
}
