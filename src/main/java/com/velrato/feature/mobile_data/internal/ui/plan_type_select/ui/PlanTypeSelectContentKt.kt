/*
 * Lays out the plan-type selection screen: a search bar on top, then segmented tabs over a
 * horizontal pager whose pages are drawn by the caller's page lambda. The selected plan type flows
 * down from uiState, and user choices flow back only through onAction. The pager and the state are
 * kept in step both ways: a swipe that settles reports SelectPlanType, and a state change animates
 * the pager, with isProgrammaticScroll keeping that animated scroll from being reported back. The
 * keyboard is hidden when search closes or when a state change moves the pager.
 */
@file:JvmName("PlanTypeSelectContentKt")

package com.velrato.feature.mobile_data.internal.ui.plan_type_select.ui

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrato.feature.mobile_data.R
import com.velrato.feature.mobile_data.internal.ui.plan_type_select.PlanTypeSelectContract
import com.velrato.feature.mobile_data.internal.ui.plan_type_select.PlanTypeSelectContract.Actions
import designsystem.ScreenBackgroundBrush
import designsystem.titleText
import com.velrato.core.ui_compose.ui_compose.SegmentedTabs
import app.ui.search.SearchTopBar

val LargeSpacing = 24.dp

val HorizontalPadding = 20.dp

val VerticalPadding = 20.dp

/**
 * Page indices double as plan-type values, so the list sets the pager's page count and maps tab
 * positions to plan types one to one; a selectedPlanType outside 0..2 makes indexOf return -1.
 */
val PlanTypeIndices = listOf(0, 1, 2)

@Composable
fun PlanTypeSelectContent(
    uiState: PlanTypeSelectContract.State,
    onAction: (Actions) -> Unit,
    page: @Composable (Int) -> Unit
) {
    val context = LocalContext.current
    // Remembered per context; it only acts when the context is an Activity that has a focused
    // view, and otherwise does nothing.
    val hideKeyboard = remember(context) {
        {
            val focusedView = (context as? Activity)?.currentFocus
            if (focusedView != null) {
                context.getSystemService(InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
            // Ends with Unit so the lambda is typed () -> Unit.
            Unit
        }
    }
    val selectedPlanType = uiState.selectedPlanType

    // Enabled only while search is active, so back first hides the keyboard and closes search
    // instead of leaving the screen.
    BackHandler(enabled = uiState.isSearchActive) {
        hideKeyboard()
        onAction(Actions.CloseSearch)
    }

    // initialPage is read only when the pager state is created; later selection changes reach the
    // pager through the effect keyed on selectedPlanType.
    val pagerState = rememberPagerState(
        initialPage = selectedPlanType,
        pageCount = { PlanTypeIndices.size }
    )
    // Set while the pager is scrolled from code, so that this scroll is not reported back as a user selection
    val isProgrammaticScroll = remember { mutableStateOf(false) }
    // Lets the long-lived settledPage collector compare against the latest selection without
    // restarting.
    val currentPlanType by rememberUpdatedState(selectedPlanType)

    // Keyed on pagerState, so it runs for the pager's whole lifetime. Example: the user swipes
    // from page 0 to 1, settledPage becomes 1 while currentPlanType is still 0, so
    // SelectPlanType(1) is sent.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }
            .collect { settledPage ->
                if (!isProgrammaticScroll.value && settledPage != currentPlanType) {
                    onAction(Actions.SelectPlanType(settledPage))
                }
            }
    }

    // Restarts on each selection change. Example: tapping tab 2 while on page 0 sets the state to
    // 2, and the pager animates to page 2 with the flag set; finally clears the flag even when a
    // newer selection cancels this animation.
    LaunchedEffect(selectedPlanType) {
        val targetPage = uiState.selectedPlanType
        // After a swipe the pager is already on the new page, so nothing is scrolled and the
        // keyboard is left alone.
        if (targetPage != pagerState.currentPage) {
            hideKeyboard()
            isProgrammaticScroll.value = true
            try {
                pagerState.animateScrollToPage(targetPage)
            } finally {
                isProgrammaticScroll.value = false
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackgroundBrush)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            // Search bar
            SearchTopBar(
                modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp),
                title = titleText(stringResource(R.string.feature_mobile_data_search), null),
                isSearchActive = uiState.isSearchActive,
                searchQuery = uiState.searchQuery,
                searchHint = R.string.feature_mobile_data_search_country_hint,
                onQueryChange = { query -> onAction(Actions.SearchQueryChanged(query)) },
                onSearchClick = { onAction(Actions.OpenSearch) },
                onSearchClose = {
                    hideKeyboard()
                    onAction(Actions.CloseSearch)
                },
                onClearClick = { onAction(Actions.ClearSearch) },
                focusRequester = uiState.searchFocusRequester,
            )
            // weight(1f) gives this box the height left below the search bar; the image fills it,
            // cropped, behind the tabs and pager.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(top = VerticalPadding)
            ) {
                Image(
                    painter = painterResource(R.drawable.feature_mobile_data_premium_icon),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = LargeSpacing)
                ) {
                    // A tap does not move the pager directly: it sends SelectPlanType, and the
                    // pager follows once the state changes.
                    PlanTypeTabs(
                        selectedPlanType = selectedPlanType,
                        onSelect = { onAction(Actions.SelectPlanType(it)) },
                        modifier = Modifier.padding(horizontal = HorizontalPadding)
                    )
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .fillMaxSize()
                            .navigationBarsPadding()
                    ) { pageIndex ->
                        page(pageIndex)
                    }
                }
            }
        }
    }
}

@Composable
fun PlanTypeTabs(
    selectedPlanType: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier,
) {
    val tabLabels = listOf(
        stringResource(R.string.feature_mobile_data_tab_countries),
        stringResource(R.string.feature_mobile_data_tab_regions),
        stringResource(R.string.feature_mobile_data_tab_global),
    )
    // The tab's position is turned back into a plan type through PlanTypeIndices before it reaches
    // the caller.
    SegmentedTabs(
        labels = tabLabels,
        selectedIndex = PlanTypeIndices.indexOf(selectedPlanType),
        onSelect = { index -> onSelect(PlanTypeIndices[index]) },
        modifier = modifier,
    )
}
