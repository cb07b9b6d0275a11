package app.ui.onboarding

import com.velrato.feature_onboarding.onboarding.OnboardingContract
import mvi.UiState

/**
 * State of the onboarding pager: the pages in display order (every OnboardingContract.Page, in
 * declaration order, which is the order the page content is picked by) and the index shown.
 */
data class OnboardingUiState(
    val pages: List<OnboardingContract.Page> = OnboardingContract.Page.entries,
    val currentPage: Int = 0
) : UiState
