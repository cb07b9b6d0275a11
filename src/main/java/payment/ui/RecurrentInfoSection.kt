/*
 * Composes a key-value table that summarises a recurring payment from the payment and recurrence
 * data. Each row pairs a localized label with a value built from those inputs, and a value may be
 * null. The finished pairs go to drawKeyValueTable together with the styles, alignment and
 * callback.
 */
package payment.ui

import androidx.compose.runtime.Composable
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.utils.extensions.core.RecurrentTypeUI
import app.menu.KeyValueTable
import formatting.formatAmount
import formatting.formatDate
import formatting.getCurrencySymbol
import app.payment.helpers.LocalizedStrings
import helpers.getRecurrentPeriodLabel
import helpers.toRecurrentTypeUI
import java.util.Locale
import kotlin.collections.K_2
import typography.TextStyleSpec

object RecurrentInfoSection {
    @JvmStatic
    @Composable
    fun show(
        actionType: SDKActionType,
        paymentInfo: PaymentInfo,
        recurrentInfo: RecurrentInfo,
        labelTextStyle: TextStyleSpec,
        valueTextStyle: TextStyleSpec? = labelTextStyle,
        alignment: Float,
        callback: ((isEverythingOk: Boolean) -> Unit)?,
    ) {
        // The locale is null when languageCode is null or empty. Otherwise it is the language plus
        // the region: en and US give Locale(en, US), while an empty region gives Locale(en).
        val locale = paymentInfo.languageCode.takeUnless(String?::isNullOrEmpty)?.let { lang ->
            paymentInfo.regionCode.takeUnless(String?::isNullOrEmpty)?.let { region -> Locale(lang, region) }
                ?: Locale(lang)
        }

        val cardChargedKey = LocalizedStrings.getLocalizedString("recurring_charged_right_now")
        // A zero charge is shown only for regular recurrence during Verify when a period label
        // exists. In every other case the value is null.
        val cardChargedValue = if (recurrentInfo.toRecurrentTypeUI() == RecurrentTypeUI.REGULAR && actionType == SDKActionType.Verify && getRecurrentPeriodLabel(recurrentInfo) != null) {
            "0.00 ${paymentInfo.paymentCurrency.uppercase().getCurrencySymbol()}"
        } else null
        val cardPeriodKey = LocalizedStrings.getLocalizedString("recurring_period_label")
        val cardPeriodValue = getRecurrentPeriodLabel(recurrentInfo)
        val cardStartDateKey = LocalizedStrings.getLocalizedString("recurring_start_date")
        val cardStartDateValue = recurrentInfo.startDate?.formatDate(locale)
        val cardAmountKey = LocalizedStrings.getLocalizedString("recurring_amount")
        // Falls back to the payment amount when the recurrence has none. Both branches use the
        // uppercased payment currency.
        val cardAmountValue = if (recurrentInfo.amount == null) {
            "${paymentInfo.paymentAmount.formatAmount()} ${paymentInfo.paymentCurrency.uppercase().getCurrencySymbol()}"
        } else {
            "${recurrentInfo.amount.formatAmount()} ${paymentInfo.paymentCurrency.uppercase().getCurrencySymbol()}"
        }
        val cardExpiryDateKey = LocalizedStrings.getLocalizedString("recurring_type_expiry_date")
        // All three expiry parts are required. They are joined day-month-year with dashes before
        // formatting; if any part is missing, the value is null.
        val cardExpiryDateValue = if (recurrentInfo.expiryDay != null && recurrentInfo.expiryMonth != null && recurrentInfo.expiryYear != null) {
            "${recurrentInfo.expiryDay}-${recurrentInfo.expiryMonth}-${recurrentInfo.expiryYear}".formatDate(locale)
        } else null
        // Rows follow this order, not the order in which the values were computed.
        val items = K_2.h(
            cardChargedKey to cardChargedValue,
            cardStartDateKey to cardStartDateValue,
            cardAmountKey to cardAmountValue,
            cardPeriodKey to cardPeriodValue,
            cardExpiryDateKey to cardExpiryDateValue
        )

        KeyValueTable.drawKeyValueTable(
            data = items,
            labelTextStyle = labelTextStyle,
            valueTextStyle = valueTextStyle,
            alignment = alignment,
            callback = callback
        )
    }
}
