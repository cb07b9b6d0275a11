/*
 * Pairs an A/B test and variation name with onboarding settings, and supplies a default.
 */
package app.dto


data class AbTestOnboardingConfigDto(
    val testName : String,
    val variationName : String,

    val config: OnboardingConfigDto
) {
    companion object {
        /**
         * The default uses Control onboarding with the access screen source set to AfterPaywall.
         */
        val DEFAULT_CONFIG = AbTestOnboardingConfigDto(
            testName = "DEFAULT_21.05.25",
            variationName = "control",
            config = OnboardingConfigDto(
                abOnboarding = AbOnboardingDto.Control,
                accessScreensSource = AccessScreenSourceDto.AfterPaywall
            )
        )
    }
}
