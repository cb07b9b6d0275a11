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

    sealed interface Action {
        data class SelectChoice(val choice: Choice) : Action
        data object Continue : Action
    }
}
