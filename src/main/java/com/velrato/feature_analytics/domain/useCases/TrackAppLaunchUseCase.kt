/*
 * Receives a session control use case, a preferences repository and an analytics manager through
 * injection, but declares no methods of its own.
 */
package com.velrato.feature_analytics.domain.useCases

import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.rep_user.domain.AppSessionControlUseCase
import com.velrato.rep_user.domain.PreferencesRepository
import javax.inject.Inject

class TrackAppLaunchUseCase @Inject constructor(
    private val appSessionControlUseCase: AppSessionControlUseCase,
    private val preferencesRepository: PreferencesRepository,
    private val analyticsManager: AnalyticsManager,
)
