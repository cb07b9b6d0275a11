/*
 * Acts as a state reducer that fills an existing UiState from a platform and a second phone
 * number. invoke reads the number's price, country code and masked digits, formats the price to
 * two decimals, and builds the SMS texts through the view model's resourceProvider. It then
 * returns a copy of the incoming state. Fields it does not set carry over unchanged, including the
 * loading flags, toCountryCode and the four price lines.
 */
package app.dialogs

import app.locale.formatTwoDecimals
import app.locale.getIconRes
import app.locale.maskPhoneNumber
import app.model3.PlatformEntry
import app.model3.SecondPhoneNumberEntry
import com.velrato.feature.second_phone.internal.ui.number_info.SecondPhoneNumberInfoViewModel
import kotlin.jvm.functions.Function1

class UiStateMapper(
    val platform: PlatformEntry?,
    val phoneNumber: SecondPhoneNumberEntry,
    val priceResId: Int?,
    resources: SecondPhoneNumberInfoViewModel
) : Function1<UiState, UiState> {

    /**
     * Only its resourceProvider is used, to build plural and formatted strings.
     */
    val resources: SecondPhoneNumberInfoViewModel = resources

    override fun invoke(currentState: UiState): UiState {
        // A null platform gives an empty name here and a null icon in the copy below.
        val platformName = platform?.name.orEmpty()

        val optimalPrice = phoneNumber.price
        val regionCode = phoneNumber.countryCode
        val maskedNumber = maskPhoneNumber(
            rawNumber = phoneNumber.phoneNumber,
            regionCode = regionCode,
            isKycRequired = phoneNumber.isKycRequired,
            isPartiallyHidden = phoneNumber.isPartiallyHidden
        )

        val formattedPrice = optimalPrice.formatTwoDecimals()

        // Маппинг для включенных SMS (plurals-ресурс)
        val includedSmsText = priceResId?.let { count ->
            resources.resourceProvider.getQuantityString(2131755010, count, count)
        }

        // Маппинг для условий получения SMS
        val incomingSmsCaption = priceResId?.let { count ->
            resources.resourceProvider.getFormattedString(2131886758, count)
        }

        // Only the listed fields are replaced. When priceResId is null, both SMS texts become
        // null, and smsUnavailable is the inverse of hasSms.
        return currentState.copy(
            platformIconRes = platform?.getIconRes(),
            platformName = platformName,
            fromCountryCode = regionCode,
            phoneNumberDisplay = maskedNumber,
            totalPriceText = formattedPrice,
            includedSmsText = includedSmsText,
            incomingSmsCaption = incomingSmsCaption,
            smsUnavailable = !phoneNumber.hasSms
        )
    }
}
