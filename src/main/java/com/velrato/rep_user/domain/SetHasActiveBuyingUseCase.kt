/*
 * Injectable class that holds a PreferencesRepository and declares no methods.
 */
package com.velrato.rep_user.domain

import javax.inject.Inject

class SetHasActiveBuyingUseCase @Inject constructor(val preferencesRepository: PreferencesRepository) {}
