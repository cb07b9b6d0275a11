/*
 * Carries the one-off result sent after the end user is created.
 */
package com.velrato.feature_verification.verification_process.create_user

import mvi.UiEffect

sealed interface Effect : UiEffect {
    data class EndUserCreated(val sid: String) : Effect
}
