/*
 * Types of the first-choice screen: what the user picked, and the taps it reports.
 */
package com.velrato.feature_onboarding.first_choice

object FirstChoiceContract {
    enum class Choice {
        None,
        MobileData,
        SecondPhone
    }

    sealed interface Actions {
        data object MobileDataClick : Actions
        data object SecondPhoneClick : Actions
        data object ContinueClick : Actions
    }
}
