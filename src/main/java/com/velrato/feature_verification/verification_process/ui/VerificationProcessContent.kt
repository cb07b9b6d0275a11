/*
 * Draws the verification screen: a background, a top bar and a pager with one page per Step, plus
 * a centered loader while uiState.isLoading is true. The current step drives the page title, the
 * pager's initial page and, through a LaunchedEffect, an animated scroll to the step's ordinal.
 * Swiping is disabled, so the pager moves only when the step changes. Back clicks are debounced
 * and sent to onAction as OnBackClick, and the caller renders each page through page.
 */
package com.velrato.feature_verification.verification_process.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import backgrounds.ScreenBackground
import app.ui.compose5.rememberDebouncedAction
import app.ui.search.TopBar
import components.TopBarShadow
import app.verification.VerificationUiState
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.feature_verification.R
import com.velrato.feature_verification.verification_process.VerificationProcessAction
import com.velrato.feature_verification.verification_process.VerificationProcessContract

@Composable
internal fun VerificationProcessContent(
    uiState: VerificationUiState,
    onAction: (VerificationProcessAction) -> Unit,
    page: @Composable (PagerState, Int) -> Unit,
    modifier: Modifier,
    topInset: Int,
) {
    val step = uiState.step
    // The page count equals the number of Step entries, so a page index is a step ordinal.
    // initialPage is used only when the state is first remembered, and later steps are handled by
    // the effect below.
    val pagerState = rememberPagerState(
        initialPage = step.ordinal,
        pageCount = { VerificationProcessContract.Step.entries.size }
    )

    // The effect restarts on every step change. The check skips an animation when the pager
    // already shows that step, for example on first composition, where initialPage equals the
    // ordinal.
    LaunchedEffect(key1 = step) {
        if (pagerState.currentPage != uiState.step.ordinal) {
            pagerState.animateScrollToPage(uiState.step.ordinal)
        }
    }
    val onBack = rememberDebouncedAction {
        onAction(VerificationProcessAction.OnBackClick)
    }
    // As an expression over the enum this must be exhaustive, so a new Step fails to compile until
    // it gets a title here.
    val titleRes = when (step) {
        VerificationProcessContract.Step.IdentityVerification,
        VerificationProcessContract.Step.AddressConfirmation -> R.string.verification_nav_title

        VerificationProcessContract.Step.DocumentsValidation -> R.string.document_selection_nav_title
    }

    Box(modifier.fillMaxSize()) {
        ScreenBackground(Modifier.matchParentSize())
        Column(Modifier.fillMaxSize()) {
            // topInset (px) keeps the bar below the status bar.
            TopBar(
                textResId = titleRes,
                onBackClick = onBack,
                modifier = Modifier.padding(top = with(LocalDensity.current) { topInset.toDp() }),
            )
            // weight(1f) gives this box all the height left below the top bar.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = ContentTopPadding)
            ) {
                // Pages are keyed by their index, which matches the step ordinal.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = SegmentTopPadding),
                    userScrollEnabled = false,
                    key = { it },
                ) { pageIndex ->
                    page(pagerState, pageIndex)
                }
                // It is drawn after the pager so the shadow sits over the top edge of page
                // content.
                TopBarShadow()
                if (uiState.isLoading) {
                    // It is drawn last so the loader appears above the current page.
                    EsimLoaderAnimation(
                        Modifier
                            .align(Alignment.Center)
                            .size(SpacingLarge)
                    )
                }
            }
        }
    }
}

val ContentTopPadding = 20.dp
val SegmentTopPadding = 2.dp
val SpacingLarge = 32.dp
