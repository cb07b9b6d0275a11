/*
 * Exposes the settings repository publicly so callers can write settings.
 */
package com.velrato.feature_security.domain

import javax.inject.Inject

class SetSecuritySettingsUseCase @Inject constructor(
    val settingsRepository: SecuritySettingsRepository,
)
