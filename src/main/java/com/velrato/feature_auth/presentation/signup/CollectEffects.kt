/*
 * Starts collecting the view model's effects, passing each one to SignUpEventCollector.
 */
package com.velrato.feature_auth.presentation.signup

internal suspend fun SignUpFragment.collectEffects() {
    viewModel.effects.collect(SignUpEventCollector(this))
}
