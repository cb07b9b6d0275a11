/*
 * Holds a PreferencesRepository passed in through its constructor; declares no methods.
 */
package com.velrato.rep_user.domain

class AppSessionControlUseCase(
    private val preferencesRepository: PreferencesRepository,
) {
}
