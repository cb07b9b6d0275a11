/*
 * Returns a BoxScope body that stacks a tab strip, an optional header, a plan banner and a
 * horizontal pager with one page per CapabilityTabUiState entry. The pager's current page decides
 * which tab is highlighted, and tab clicks go out through onTabSelected. The isLoading and enabled
 * flags decide which of these rows appear.
 */
package app.secondphone.countries

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import com.velrato.feature.second_phone.internal.ui.number.ui.NumberScreenHorizontalPadding
import app.indicator.EsimTabUiState
import app.indicator.EsimTabs
import app.indicator.EsimTabsStyle
import app.indicator.EsimTabsUiState
import plans.PlanBanner

fun TabbedNumberContent(
    isLoading: Boolean,
    enabled: Boolean,
    pagerState: PagerState,
    onTabSelected: (Int) -> Unit,
    header: @Composable () -> Unit,
    body: @Composable (CapabilityTabUiState) -> Unit
): @Composable BoxScope.() -> Unit = {
    Column(Modifier.fillMaxSize()) {
        // The tabs and header appear only when loading has finished and enabled is true; the
        // banner below needs only enabled.
        if (!isLoading && enabled) {
            val tabs = CapabilityTabUiState.entries.map { tab ->
                // Tab title string resource by tab ordinal
                val titleRes = when (tab.ordinal) {
                    0 -> 2131886620
                    1 -> 2131886622
                    2 -> 2131886621
                    else -> throw NoWhenBranchMatchedException()
                }
                EsimTabUiState(stringResource(titleRes))
            }
            EsimTabs(
                EsimTabsUiState(pagerState.currentPage, tabs),
                EsimTabsStyle.Default,
                { onTabSelected(it) },
                Modifier.padding(
                    start = NumberScreenHorizontalPadding,
                    top = 20.dp,
                    end = NumberScreenHorizontalPadding
                )
            )
            header()
        }
        if (enabled) {
            PlanBanner(
                Modifier.padding(
                    start = NumberScreenHorizontalPadding,
                    top = 24.dp,
                    end = NumberScreenHorizontalPadding
                )
            )
        }
        // The pager is always composed, and weight(1f) gives it whatever height the optional rows
        // leave. When enabled is false, swiping between pages is turned off. The page index reads
        // entries directly, so pagerState's page count must not exceed the number of entries.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f).fillMaxSize(),
            userScrollEnabled = enabled
        ) { page ->
            body(CapabilityTabUiState.entries[page])
        }
    }
}
