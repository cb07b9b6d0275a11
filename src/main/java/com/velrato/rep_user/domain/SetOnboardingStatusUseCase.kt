/*
 * Holds a PreferencesRepository passed in directly; it declares no methods.
 */
package com.velrato.rep_user.domain

class SetOnboardingStatusUseCase(val preferencesRepository: PreferencesRepository){}
