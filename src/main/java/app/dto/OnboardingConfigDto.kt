/*
 * Groups the abOnboarding settings with the access screens source configuration.
 */
package app.dto


data class OnboardingConfigDto(
    val abOnboarding: AbOnboardingDto,
    val accessScreensSource: AccessScreenSourceDto
)
