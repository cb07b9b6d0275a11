/*
 * Holds one A/B test assignment: the test and variation names plus the flow and phone-number
 * settings, with a built-in fallback value.
 */
package app.dto


data class AbTestFeaturesConfigDto(
    val testName : String,
    val variationName : String,

    val config : AbTestFlowConfigDto,
    val phoneNumbersConfig: AbTestPhoneNumbersConfigDto
) {
    companion object {
        /**
         * Fallback value whose flow, checkout and phone-offer settings are all Control and whose
         * default payment plan is Subscription.
         */
        val DEFAULT_CONFIG = AbTestFeaturesConfigDto(
            testName = "DEFAULT_11.12.24",
            variationName = "default",

            config = AbTestFlowConfigDto(AbTestFlowTypeDto.Control, AbTestDefaultPaymentPlanDto.Subscription, checkoutType = AbTestCheckoutTypeDto.Control),
            phoneNumbersConfig = AbTestPhoneNumbersConfigDto(phoneOffersType = AbTestPhoneOffersTypeDto.Control, phoneOffersPaywallType = AbTestPhoneOffersPaywallTypeDto.Control)
        )
    }
}
