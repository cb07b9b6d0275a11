/*
 * Types of the onboarding pager: its pages in display order (the page content is picked by
 * ordinal), and the buttons and the swiped-to page it reports.
 */
package com.velrato.feature_onboarding.onboarding

import mvi.UiAction

object OnboardingContract {
    enum class Page {
        Welcome,
        Scan,
        Store,
        Oops,
        Admit
    }

    sealed interface Actions : UiAction {
        data object Next : Actions
        data object Skip : Actions
        data object LearnMore : Actions
        data class PageSelected(val page: Int) : Actions
    }
}
