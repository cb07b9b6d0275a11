/*
 * Names the closed set of onboarding destinations: legacy, adaptive, or the notification
 * permission screen.
 */
package com.velrato.feature.adaptive_onboarding.domain

interface OnboardingAbTestNavigationHelper {
    sealed class OnboardingDestination {
        data object Legacy : OnboardingDestination()
        data object Adaptive : OnboardingDestination()
        data object NotificationPermission : OnboardingDestination()
    }
}
