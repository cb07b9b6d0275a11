/*
 * Defines the inputs the phone-details ViewModel handles: argument delivery, tab and navigation
 * clicks, and pricing updates that gate opening number info.
 */
package app.phone.purchase

import com.velrato.core.analytics.AnalyticsManager
import app.model3.PlatformEntry
import app.model3.SecondPhoneNumberEntry
import mvi.UiAction

sealed interface SecondPhoneAction : UiAction {

    /**
     * Applied only once per ViewModel; both sources go to analytics.
     */
    data class OnArgsReceived(
        val phoneNumber: SecondPhoneNumberEntry,
        val platform: PlatformEntry?,
        val numberSource: AnalyticsManager.Source,
        val topUpSource: AnalyticsManager.Source,
    ) : SecondPhoneAction

    data object OnOneNumberTabClick : SecondPhoneAction
    data object OnMultipleTabClick : SecondPhoneAction
    data object OnPhoneInfoClick : SecondPhoneAction
    /**
     * An isSettled of false defers info clicks, and the count is passed on to number info.
     */
    data class OnPricingStateChanged(
        val isSettled: Boolean,
        val includedInboundSms: Int?,
    ) : SecondPhoneAction
    data object OnVerificationClick : SecondPhoneAction
    data object OnBackClick : SecondPhoneAction
}
