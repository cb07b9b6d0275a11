/*
 * Builds a Compose screen with a gradient background. It holds a search top bar, a content surface
 * with a two-page pager, a logo image along the bottom edge and a filter bottom sheet. All state
 * comes from the caller: the selected tab, search and filter flags, and filter drafts. Every user
 * action goes back out through a callback. The selected tab and the pager's current page are kept
 * in step in both directions, and a flag stops the pager from reporting a tab until it has first
 * been moved to the caller's tab.
 */
@file:JvmName("NumbersScreenKt")

package com.velrato.feature.second_phone.internal.ui.number.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrato.core.ui.compose.dialog.FilterBottomSheet
import com.velrato.feature.second_phone.R
import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import com.velrato.feature.second_phone.internal.ui.number.NumberTypeFilterUiState
import app.ui.compose5.BrushPalette
import common.htmlToAnnotatedString
import container.ContentSurface
import app.ui.search.SearchTopBar
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography

/**
 * Start and end inset applied to the search top bar below.
 */
internal val HorizontalPadding = 20.dp

/**
 * Draws count as text centred in an 18 dp circle filled with the theme's primary background
 * colour, so count 3 shows "3". The caller's modifier comes first, so its placement applies before
 * the fixed size and clip.
 */
@Composable
internal fun CounterText(count: Int, modifier: Modifier) {
    val colors = EsimColorDefaults.localColors.current
    Box(
        modifier = modifier
            .size(18.dp)
            .clip(CircleShape)
            .background(colors.bgPrimary),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = count.toString(),
            color = colors.textOnColor,
            style = Typography.localTextStyles.current.semibold11
        )
    }
}

/**
 * The enabled flag and the header and page slots are not used here; they are handed on unchanged
 * to NumbersPagerContent.
 */
@Composable
internal fun NumbersScreen(
    selectedTab: CapabilityTabUiState,
    searchActive: Boolean,
    searchQuery: String,
    showFilter: Boolean,
    showFilterSheet: Boolean,
    typeDraft: NumberTypeFilterUiState,
    verificationDraft: VerificationFilterEntry,
    badgeCount: Int,
    onBackClick: () -> Unit,
    onSearchToggle: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onClearSearch: () -> Unit,
    onTabSelected: (CapabilityTabUiState) -> Unit,
    onFilterClick: () -> Unit,
    onTypeDraftClick: (NumberTypeFilterUiState) -> Unit,
    onVerificationDraftClick: (VerificationFilterEntry) -> Unit,
    onFilterApplyClick: () -> Unit,
    onFilterDismiss: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    header: @Composable () -> Unit,
    page: @Composable (CapabilityTabUiState) -> Unit,
) {
    // Back press closes the search while it is active
    BackHandler(enabled = searchActive, onBack = onSearchToggle)
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(brush = BrushPalette.primaryBrush)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            // The pager has exactly two pages and starts on the selected tab's ordinal, so a page
            // index and a CapabilityTabUiState ordinal are treated as the same value throughout.
            val pagerState = rememberPagerState(
                initialPage = selectedTab.ordinal,
                pageCount = { 2 }
            )
            // Becomes true once the pager has been moved to the selected tab
            val pagerSynced = remember { mutableStateOf(false) }
            // Runs again for each new selectedTab. It animates the pager to that tab's page if the
            // pager is elsewhere, then marks it synced. animateScrollToPage suspends until the
            // scroll ends, so the flag is set only after the first move is complete.
            LaunchedEffect(selectedTab) {
                if (pagerState.currentPage != selectedTab.ordinal) {
                    pagerState.animateScrollToPage(selectedTab.ordinal)
                }
                pagerSynced.value = true
            }
            // The long-running collector below reads the latest tab and callback through these
            // holders, so it never has to restart on recomposition.
            val tabState = rememberUpdatedState(selectedTab)
            val tabCallback = rememberUpdatedState(onTabSelected)
            LaunchedEffect(pagerState) {
                // Emits the current page at start and on each change. Nothing is reported before
                // the first sync. After it, a page that differs from the selected tab is sent to
                // onTabSelected: a swipe from page 0 to page 1 reports entries[1]. A page change
                // made by the effect above already matches tabState, so it is not echoed back.
                snapshotFlow { pagerState.currentPage }.collect { currentPage ->
                    if (!pagerSynced.value) return@collect
                    val pageTab = CapabilityTabUiState.entries[currentPage]
                    if (tabState.value != pageTab) {
                        tabCallback.value(pageTab)
                    }
                }
            }
            // Each "\n" is turned into "<br/>" so line breaks in the title resource survive the
            // HTML-to-annotated-string conversion, which uses the theme's secondary text colour.
            SearchTopBar(
                Modifier.padding(
                    start = HorizontalPadding,
                    top = 10.dp,
                    end = HorizontalPadding
                ),
                htmlToAnnotatedString(
                    EsimColorDefaults.localColors.current.textSecondary,
                    stringResource(2131886487).replace("\n", "<br/>")
                ),
                searchActive,
                searchQuery,
                2131886215,
                onSearchQueryChange,
                onClearSearch,
                onBackClick,
                onSearchToggle
            ) {
                // Shows the filter entry only as showFilter allows, with badgeCount, and opens the
                // sheet through onFilterClick.
                TopSearchFilterSlot(showFilter, badgeCount, onFilterClick)
            }
            // Weight 1 gives this surface all the height left under the top bar. The pager content
            // receives the same pagerState, so swipes inside it drive the collector above.
            ContentSurface(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .weight(1.0f, fill = true)
            ) {
                NumbersPagerContent(searchActive, enabled, pagerState, onTabSelected, header, page)
            }
        }
        // Drawn after the column inside the Box, so the logo sits on top of the content at the
        // bottom edge, scaled to the full width.
        Image(
            painter = painterResource(R.drawable.second_phone_esim_justfon_logo),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // As the last child, the sheet is layered over everything. It is shown while
        // showFilterSheet is true and closed through onFilterDismiss. Its content changes the
        // drafts through the draft callbacks and applies them through onFilterApplyClick.
        FilterBottomSheet(showFilterSheet, onFilterDismiss) {
            NumberFilterSheetContent(
                typeDraft,
                verificationDraft,
                onTypeDraftClick,
                onVerificationDraftClick,
                onFilterApplyClick
            )
        }
    }
}
