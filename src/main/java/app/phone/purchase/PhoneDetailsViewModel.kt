/*
 * Drives the phone-details screen from SecondPhoneAction inputs. The first OnArgsReceived stores
 * the number and platform, records both sources, logs screen-view events and fills UiState; tab
 * clicks switch the page, and back and verification clicks navigate. Opening number info depends
 * on pricing state. A click that arrives before OnPricingStateChanged reports settled only sets a
 * pending flag. The next settled update then opens the screen with that update's inbound SMS
 * count. Either path silently does nothing while no phone number has been received.
 */
package app.phone.purchase

import app.analytics2.AttributionValue
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.analytics.customerio.ProductType
import com.velrato.core.domain.repository.EsimRemoteConfigRepo
import com.velrato.core.navigation.VerificationRoute
import com.velrato.feature.second_phone.internal.ui.phone_details.SecondPhoneDetailsContract.PhoneDetailsPage
import analytics.events.AnalyticsEvent
import analytics.events.ResultCallback
import app.model3.PlatformEntry
import app.model3.SecondPhoneNumberEntry
import app.ui3.MviViewModel
import app.nav.result.RouteNavigator
import app.secondphone.nav.SecondPhoneNavigator

class PhoneDetailsViewModel(
    private val analyticsManager: AnalyticsManager,
    private val esimRemoteConfigRepo: EsimRemoteConfigRepo,
    private val customerIoManager: ResultCallback,
    private val navigator: RouteNavigator,
) : MviViewModel<UiState, SecondPhoneAction, Any>(UiState()) {

    /**
     * Set by the first OnArgsReceived and never reset, so every later OnArgsReceived is ignored
     * for this ViewModel's lifetime.
     */
    private var isActivationRequested = false
    /**
     * Null until arguments arrive; both number-info paths return early while it is null.
     */
    private var phoneNumber: SecondPhoneNumberEntry? = null
    private var platform: PlatformEntry? = null

    /**
     * Mirrors the latest OnPricingStateChanged.isSettled and starts false, so any info click
     * before the first pricing update is deferred.
     */
    private var isPricingSettled = false
    // Set when the info screen was requested before pricing settled; opened once it does.
    private var isSubmitPending = false
    /**
     * Latest count reported with pricing, forwarded as-is (possibly null) when info is opened by a
     * direct click.
     */
    private var includedInboundSms: Int? = null

    override fun handleAction(action: SecondPhoneAction) {
        if (action is SecondPhoneAction.OnArgsReceived) {
            if (isActivationRequested) return
            isActivationRequested = true
            applyArgs(
                phoneNumber = action.phoneNumber,
                platform = action.platform,
                numberSource = action.numberSource,
                topUpSource = action.topUpSource,
            )
            updateState { state ->
                state.copy(
                    fromCountryCode = action.phoneNumber.countryCode,
                    phoneNumberDisplay = action.phoneNumber.phoneNumber,
                    platformIconRes = action.platform?.iconRes,
                    platformName = action.platform?.appName.orEmpty(),
                    isKycRequired = esimRemoteConfigRepo.isKycRequired(),
                )
            }
            // Returns so OnArgsReceived never reaches the when below; its branch there exists only
            // to keep the when exhaustive.
            return
        }

        when (action) {
            is SecondPhoneAction.OnOneNumberTabClick -> updateState { it.copy(page = PhoneDetailsPage.OneNumber) }
            is SecondPhoneAction.OnMultipleTabClick -> updateState { it.copy(page = PhoneDetailsPage.MultiplePurchase) }
            SecondPhoneAction.OnPhoneInfoClick -> {
                // The pending flag does not remember the number or platform; they are read again
                // when the deferred navigation runs.
                if (!isPricingSettled) {
                    isSubmitPending = true
                    return
                }
                val selectedNumber = phoneNumber ?: return
                SecondPhoneNavigator.openNumberInfo(
                    navigator = navigator,
                    phoneNumber = selectedNumber,
                    platform = platform,
                    inboundMessagesCount = includedInboundSms,
                )
            }

            is SecondPhoneAction.OnPricingStateChanged -> {
                // Settled can go back to false, which gates later clicks again.
                isPricingSettled = action.isSettled
                includedInboundSms = action.includedInboundSms
                // Only a settled update consumes the pending click. Example: click sets pending,
                // update(false, 5) keeps it pending, update(true, 10) opens info with 10.
                if (isSubmitPending && action.isSettled) {
                    // Cleared before the null check, so a pending click is dropped rather than
                    // kept when no number has been received.
                    isSubmitPending = false
                    val selectedNumber = phoneNumber ?: return
                    SecondPhoneNavigator.openNumberInfo(
                        navigator = navigator,
                        phoneNumber = selectedNumber,
                        platform = platform,
                        inboundMessagesCount = action.includedInboundSms,
                    )
                }
            }
            SecondPhoneAction.OnVerificationClick -> navigator.navigate(VerificationRoute.VerificationRequired(0))
            SecondPhoneAction.OnBackClick -> navigator.navigateUp()
            is SecondPhoneAction.OnArgsReceived -> Unit
        }
    }

    /**
     * Runs once, from the first OnArgsReceived, before UiState is filled.
     */
    private fun applyArgs(
        phoneNumber: SecondPhoneNumberEntry,
        platform: PlatformEntry?,
        numberSource: AnalyticsManager.Source,
        topUpSource: AnalyticsManager.Source,
    ) {
        this.phoneNumber = phoneNumber
        this.platform = platform
        // Both sources are handed to the analytics manager before logScreenView, which reports
        // numberSource again on its own event.
        analyticsManager.g("SOURCE_KEY_NUMBER_PURCHASE", numberSource)
        analyticsManager.g("SOURCE_KEY_TOP_UP", topUpSource)
        logScreenView(phoneNumber, numberSource)
    }

    private fun logScreenView(
        phoneNumber: SecondPhoneNumberEntry,
        numberSource: AnalyticsManager.Source,
    ) {
        // Reports the offer view with the number as item id and its country code as geo.
        customerIoManager.accept(
            AnalyticsEvent.OfferViewed(
                itemId = phoneNumber.phoneNumber,
                itemType = ProductType.PhoneNumber,
                source = numberSource,
                geo = phoneNumber.countryCode,
            ),
        )
        // Second event carrying the country code and the number type value as string attributes.
        analyticsManager.a(
            "activate_number_show",
            mapOf(
                "geo_code" to AttributionValue.StringValue(phoneNumber.countryCode),
                "type" to AttributionValue.StringValue(phoneNumber.phoneType.value),
            ),
        )
    }
}
