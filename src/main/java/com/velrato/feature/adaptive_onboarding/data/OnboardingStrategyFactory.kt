/*
 * Declares an empty singleton that has no members or behavior.
 */
package com.velrato.feature.adaptive_onboarding.data

object OnboardingStrategyFactory
