/*
 * Renders one pager page by indexing pages.pages with the page number and passing style through;
 * an index past the list throws.
 */
package app.ui.functions

import M.C_2

import com.velrato.feature_onboarding.onboarding.ui.PageContent

import app.ui.onboarding.OnboardingUiState

class PagerPageContent(
    val pages: OnboardingUiState,
    val style: Int,
) : am.o_2<C_2, Int, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(
        pager: C_2,
        page: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        PageContent(pages.pages[page], style, composer, 0)
    }
}
