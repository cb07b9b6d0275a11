/*
 * Shows products as horizontally swiped pages, each drawn by ZalviMexContent, with a dot indicator
 * over the bottom centre. The caller owns the PagerState, and both the pager and the indicator
 * read it, so the highlighted dot follows the current page. Click callbacks pass straight through,
 * with onRetryClick wired to onTopUpClick.
 */
package app.offer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.velrato.feature_esim_setup.R
import com.velrato.feature_esim_setup.mobile_data.presentation.ui.ZalviMexContent
import indicator.drawIndicators
import pager.pagerTransition
import app.plans.ProductState

/**
 * Used as the pager's horizontal content padding; because it exceeds the 16 dp page spacing, about
 * 35 − 16 = 19 dp of each neighbouring page shows at the edges.
 */
private val largeSpacing = 35.dp
private val smallSpacing = 16.dp
/**
 * Public, so other layouts can match the pager's 16 dp gap; the bottom indicator inset reuses the
 * same value.
 */
val pagerSpacing = smallSpacing
val pagerBottomSpacing = pagerSpacing

@Composable
private fun PagerIndicator(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier,
) {
    drawIndicators(
        modifier = modifier,
        count = pageCount,
        selectedPage = pagerState.currentPage,
        selectedDotColor = colorResource(R.color.colorLightBlue),
        standardDotColor = colorResource(R.color.colorPaleStone),
    )
}

@Composable
fun PlanPager(
    pages: List<ProductState>,
    pagerState: PagerState,
    onProfileClick: (ProductState) -> Unit,
    onMoreClick: (ProductState) -> Unit,
    onSeeCoverageClick: (ProductState) -> Unit,
    onRetryClick: () -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = androidx.compose.ui.Alignment.TopStart,
    ) {
        // beyondViewportPageCount = 1 composes one extra page on each side of the visible ones
        // before it is swiped in.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = smallSpacing)
                .pagerTransition(pagerState),
            contentPadding = PaddingValues(horizontal = largeSpacing),
            beyondViewportPageCount = 1,
            pageSpacing = pagerSpacing,
        ) { page ->
            val page = pages.getOrNull(page) ?: return@HorizontalPager
            // The page count comes from the caller's pagerState, not from pages, so an index with
            // no entry in pages is left empty by the getOrNull guard above.
            ZalviMexContent(
                productState = page,
                onProfileClick = onProfileClick,
                onMoreClick = onMoreClick,
                onSeeCoverageClick = onSeeCoverageClick,
                onTopUpClick = onRetryClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // With zero or one page there is nothing to swipe, so no indicator is drawn.
        if (pages.size > 1) {
            PagerIndicator(
                pagerState = pagerState,
                pageCount = pages.size,
                modifier = Modifier
                    .align(androidx.compose.ui.Alignment.BottomCenter)
                    .padding(bottom = pagerBottomSpacing),
            )
        }
    }
}
