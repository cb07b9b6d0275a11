/*
 * Taps the welcome screen reports: get started, sign in, or a link in the terms text.
 */
package com.velrato.feature_onboarding.welcome

object WelcomeContract {
    sealed interface Actions {
        data object OnGetStartedClick : Actions
        data object OnSignInClick : Actions
        data class OnLinkClick(val url: String) : Actions
    }
}
