package app.dto

import com.velrato.core.data.datasource.dto.AbOnboardingDto
import com.velrato.core.data.datasource.dto.AccessScreenSourceDto

/**
 * Pairs abOnboarding with accessScreensSource; neither field may be null.
 */
data class OnboardingConfigDto(
    val abOnboarding: AbOnboardingDto,
    val accessScreensSource: AccessScreenSourceDto
)
