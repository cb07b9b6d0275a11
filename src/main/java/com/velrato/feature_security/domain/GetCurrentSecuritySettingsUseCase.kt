/*
 * Exposes the settings repository publicly; SecuritySettingsViewModel reads it directly.
 */
package com.velrato.feature_security.domain

import javax.inject.Inject

class GetCurrentSecuritySettingsUseCase @Inject constructor(
    val repository: SecuritySettingsRepository,
)
