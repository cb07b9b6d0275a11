/*
 * Renders a screen for choosing by country or by platform, with a search bar, a two-page pager and
 * a verification filter bottom sheet. SecondPhoneChooseByContent reads what it shows from
 * ChooseByUiState and passes every user action to caller-supplied callbacks; its only local state
 * is the pager position. Tab and pager are kept in step both ways: a change of uiState.tab scrolls
 * the pager, and a swipe reports the new page through onTabSelected. VerificationFilterDialog
 * turns a filter entry into one section of selectable items inside a bottom sheet and hands
 * selection, apply and dismiss back to the caller.
 */
@file:JvmName("SecondPhoneChooseByScreenKt")

package com.velrato.feature.second_phone.internal.ui.choose_by.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velrato.core.ui.compose.dialog.FilterBottomSheet
import com.velrato.feature.second_phone.R
import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import com.velrato.feature.second_phone.internal.ui.choose_by.SecondPhoneChooseByContract.Tab
import app.esim.theme.AppColors
import designsystem.htmlText
import app.esim.ui2.FilterItemUi
import app.esim.ui2.FilterSectionUi
import app.ui.search.SearchTopBar
import app.indicator.EsimTabs
import app.indicator.EsimTabsStyle
import app.indicator.EsimTabsUiState
import app.indicator.TabItem
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.ThemeColors
import app.secondphone.choose.ChooseByUiState

/**
 * Horizontal inset shared by the top bar, tab row and description text so their edges line up.
 */
val ScreenPadding: Dp = 20.dp

@Composable
internal fun SecondPhoneChooseByContent(
    uiState: ChooseByUiState,

    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onSearchTextChange: (String) -> Unit,
    onClearSearchClick: () -> Unit,
    onExitSearch: () -> Unit,

    onTabSelected: (Tab) -> Unit,

    onFilterClick: () -> Unit,
    onFilterItemClick: (String) -> Unit,
    onFilterApplyClick: () -> Unit,
    onFilterDismiss: () -> Unit,

    countriesTab: @Composable () -> Unit,
    platformsTab: @Composable () -> Unit,

    modifier: Modifier = Modifier
) {
    // Back is intercepted only in search mode, where it leaves search instead of the screen;
    // otherwise the normal back handling runs.
    BackHandler(enabled = uiState.isSearchMode, onBack = onExitSearch)

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.bgPrimary)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            // Page index equals Tab ordinal, so page order must follow Tab.entries order: the when
            // below renders page 0 as countries and page 1 as platforms, and the page count comes
            // from Tab.entries.size.
            val pagerState = rememberPagerState(initialPage = uiState.tab.ordinal) { Tab.entries.size }

            // Re-runs on each tab change in state, so a tab click goes through onTabSelected, the
            // caller updates uiState.tab, and the pager then jumps there without animation.
            LaunchedEffect(uiState.tab) {
                val tabIndex = uiState.tab.ordinal
                pagerState.scrollToPage(tabIndex)
            }

            // rememberUpdatedState lets the long-running collector below read the latest tab and
            // callback without being restarted when they change.
            val currentTab by rememberUpdatedState(uiState.tab)
            val currentOnTabSelected by rememberUpdatedState(onTabSelected)
            // Keyed only on pagerState so the collection lives as long as the pager. The ordinal
            // check stops echoes: after the effect above scrolls to the state's tab, page equals
            // the tab ordinal and nothing is reported. Example: tab is countries (0), the user
            // swipes to page 1, so Tab.entries[1] is sent.
            LaunchedEffect(pagerState) {
                // Reports pages reached by swiping as tab selections
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    if (page != currentTab.ordinal) {
                        currentOnTabSelected(Tab.entries[page])
                    }
                }
            }

            // The title is rendered as HTML, where plain newlines would collapse, so they are
            // turned into <br/>. The filter button shows as active whenever an applied
            // verificationFilter exists.
            SearchTopBar(
                modifier = Modifier.padding(
                    start = ScreenPadding,
                    top = 10.dp,
                    end = ScreenPadding
                ),
                title = htmlText(
                    html = stringResource(R.string.choose_by_title).replace("\n", "<br/>"),
                    color = LocalAppColors.current.textPrimary,
                ),
                isSearchMode = uiState.isSearchMode,
                searchText = uiState.searchText,
                hint = R.string.search_placeholder,
                onSearchTextChange = onSearchTextChange,
                onClearSearchClick = onClearSearchClick,
                onBackClick = onBackClick,
                onSearchClick = onSearchClick,
                content = {
                    FilterButton(
                        filtersEnabled = uiState.isFilterEnabled,
                        isActive = uiState.verificationFilter != null,
                        onClick = onFilterClick,
                    )
                },
            )

            // Selected index reads pagerState.currentPage rather than uiState.tab, so the
            // highlight follows a swipe as soon as the page settles.
            if (!uiState.isSearchMode) {
                EsimTabs.TabRow(
                    data = EsimTabsUiState(
                        tabs = listOf(
                            TabItem(stringResource(R.string.tab_countries)),
                            TabItem(stringResource(R.string.tab_services)),
                        ),
                        selectedIndex = pagerState.currentPage,
                    ),
                    style = EsimTabsStyle.defaultStyle,
                    onTabClick = { index -> onTabSelected(Tab.entries[index]) },
                    modifier = Modifier.padding(start = ScreenPadding, top = 20.dp, end = ScreenPadding),
                )
            }

            // Tab row and description are both hidden in search mode, while the pager stays on its
            // current page.
            if (!uiState.isSearchMode) {
                Text(
                    modifier = Modifier.padding(
                        start = ScreenPadding,
                        top = 20.dp,
                        end = ScreenPadding
                    ),
                    text = stringResource(R.string.choose_by_description),
                    color = ThemeColors.textSecondary,
                    style = LocalAppTypography.current.longTextRegular13,
                )
            }

            // weight(1f) gives the pager all height left under the header rows.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            ) { page ->
                when (page) {
                    0 -> countriesTab()
                    1 -> platformsTab()
                }
            }
        }

        // Drawn after the Column inside the Box, so this decorative image sits on top of the
        // bottom of the pager content.
        Image(
            painter = painterResource(R.drawable.choose_by_bottom_background),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )

        // Always composed; isFilterSheetVisible decides whether it shows. It lists filterDraft,
        // not verificationFilter, and its apply action is wired to onFilterApplyClick.
        VerificationFilterDialog(
            showDialog = uiState.isFilterSheetVisible,
            entry = uiState.filterDraft,
            onSelect = onFilterItemClick,
            onBack = onFilterApplyClick,
            onClose = onFilterDismiss,
        )
    }
}

@Composable
fun VerificationFilterDialog(
    showDialog: Boolean,
    entry: VerificationFilterEntry,
    onSelect: (String) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Resolved during composition because stringResource is composable and cannot be called inside
    // remember's calculation.
    val allTitle = stringResource(R.string.filter_option_all)
    val requiredTitle = stringResource(R.string.verification_filter_required_title)
    val requiredDescription = stringResource(R.string.verification_filter_description)
    val notRequiredTitle = stringResource(R.string.verification_filter_not_required_title)
    val notRequiredDescription = stringResource(R.string.verification_filter_not_required_description)

    // Rebuilt when the entry or the titles change, so each draft change recomputes which item is
    // selected.
    val sections = remember(
        entry,
        allTitle,
        requiredTitle,
        notRequiredTitle,
    ) {
        // Exactly one item is selected, the one equal to entry. The All item passes no id, so it
        // keeps FilterItemUi's default.
        listOf(
            FilterSectionUi(
                id = "verification",
                title = null,
                items = listOf(
                    FilterItemUi(
                        title = allTitle,
                        isSelected = entry == VerificationFilterEntry.All
                    ),
                    FilterItemUi(
                        id = "Required",
                        title = requiredTitle,
                        description = requiredDescription,
                        isSelected = entry == VerificationFilterEntry.Required
                    ),
                    FilterItemUi(
                        id = "NotRequired",
                        title = notRequiredTitle,
                        description = notRequiredDescription,
                        isSelected = entry == VerificationFilterEntry.NotRequired
                    )
                )
            )
        )
    }

    // The content's apply button calls onBack, and dismissing the sheet calls onClose.
    FilterBottomSheet(
        showDialog = showDialog,
        onDismiss = onClose,
        modifier = modifier,
        content = {
            FilterContent(
                sections = sections,
                onItemClick = onSelect,
                onApplyClick = onBack
            )
        }
    )
}
