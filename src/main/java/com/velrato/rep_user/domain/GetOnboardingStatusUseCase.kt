/*
 * Injected holder of a preferences repository, declaring no members itself.
 */
package com.velrato.rep_user.domain

import javax.inject.Inject

class GetOnboardingStatusUseCase @Inject constructor(
    val preferencesRepository: PreferencesRepository
)
