/*
 * Answers onboarding A/B-test routing questions by reading the onboarding config from the remote
 * config flags on each call, so results follow the current flags. Both access checks also need the
 * context to report access as available, so both return false when it is not, whatever the config
 * says.
 */
package com.velrato.feature.adaptive_onboarding.data

import android.content.Context

import com.velrato.feature.adaptive_onboarding.domain.OnboardingAbTestNavigationHelper
import com.velrato.lib_android_base.isAccessAvailable
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo

import javax.inject.Inject

class OnboardingAbTestNavigationHelperImpl @Inject constructor(
    private val appContext: Context,
    private val esimRemoteConfigRepo: EsimRemoteConfigRepo
) : OnboardingAbTestNavigationHelper {

    /**
     * True only for the TestSurvey variant, and this check does not look at the context.
     */
    fun isTestSurvey(): Boolean {
        return esimRemoteConfigRepo.abTestOnboarding.config.abOnboarding ==
            EsimRemoteConfigRepo.OnboardingConfig.AbOnboarding.TestSurvey
    }

    fun isAccessOnStart(): Boolean {
        return esimRemoteConfigRepo.abTestOnboarding.config.accessScreenSource ==
            EsimRemoteConfigRepo.OnboardingConfig.AccessScreenSource.OnStart && appContext.isAccessAvailable()
    }

    /**
     * The splash shows the notification-permission (access) screen first when the test puts it
     * on start and there is an access to ask for.
     */
    fun shouldShowNotificationPermission(): Boolean = isAccessOnStart()

    /** The adaptive quiz is the TestSurvey variant; every other variant gets the legacy onboarding. */
    fun isAdaptiveOnboardingEnabled(): Boolean = isTestSurvey()

    /**
     * Tests the same field as isAccessOnStart against a different value, so for the same flags at
     * most one of the two is true.
     */
    fun isAccessAfterPaywall(): Boolean {
        return esimRemoteConfigRepo.abTestOnboarding.config.accessScreenSource ==
            EsimRemoteConfigRepo.OnboardingConfig.AccessScreenSource.AfterPaywall && appContext.isAccessAvailable()
    }
}
