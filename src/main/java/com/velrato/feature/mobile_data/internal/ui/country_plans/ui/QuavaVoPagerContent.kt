/*
 * Renders one page of a pager of data plans, choosing the layout from the type of the section at
 * that index. A fixed-data section gets a remembered list state, a version counter and an
 * item-state list. These are shared between two launched jobs and the list content. The cross-sell
 * job runs only when the section has a cross-sell, and the selected-items job is keyed on the
 * price-comparison ids and the page count. An unlimited section gets a plain lazy list with its
 * own content builder.
 */
package com.velrato.feature.mobile_data.internal.ui.country_plans.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoSection

/**
 * Implementing the composable pager-page function type lets an instance be passed directly as page
 * content, with every callback and state fixed at construction.
 */
internal class QuavaVoPagerContent(
    private val horizontalPadding: Float,
    private val plans: List<QuavaVoSection>,
    private val onPageChange: (Int) -> Unit,
    private val lifecycle: Lifecycle,
    private val pagerKey: Int,
    private val tabKey: Int,
    private val pagerState: PagerState,
    private val scope: State<Any?>,
    private val pageCount: Int,
    private val onPlanAction: (Any?) -> Unit,
    private val onSecondaryAction: (Any?) -> Unit,
    private val stateHolder: State<Any?>,
    private val onItemClick: (Any?) -> Unit,
    private val onToggle: (Any?) -> Unit,
    private val onPlanSelected: (Any?) -> Unit,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit,
    private val sheetState: State<Any?>,
) : @Composable PagerScope.(Int) -> Unit {

    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        // Despite its name, horizontalPadding sets only the bottom inset: 24f gives 24.dp at the
        // bottom, while the sides use PageHorizontalPadding and the top stays at 20.dp.
        val contentPadding = PaddingValues(
            start = PageHorizontalPadding,
            top = 20.dp,
            end = PageHorizontalPadding,
            bottom = horizontalPadding.dp,
        )
        // Indexing throws if the pager asks for a page beyond the last index of plans, so the
        // pager's page count must not exceed plans.size.
        when (val section = plans[page]) {
            is QuavaVoSection.Fixed -> {
                val lazyListState = rememberLazyListState()
                // Wrapping the callback lets the long-running selected-items job always call the
                // newest onPageChange without being restarted when the lambda instance changes.
                val currentOnPageChange = rememberUpdatedState(onPageChange)
                // Keyed on dataMb, so the counter goes back to 0 whenever the data amount changes;
                // the same state object goes to both the cross-sell job and the list content.
                val version = remember(section.dataMb) { mutableIntStateOf(0) }

                // Restarted whenever the lifecycle, the data amount or the pager keys change.
                if (section.crossSell != null) {
                    // Because the effect sits inside the null check, it leaves composition and its
                    // coroutine is cancelled as soon as crossSell becomes null.
                    LaunchedEffect(lifecycle, section.dataMb, pagerKey, tabKey) {
                        CrossSellLifecycleJob(
                            lifecycle = lifecycle,
                            pagerState = pagerState,
                            page = page,
                            listState = lazyListState,
                            pagerKey = pagerKey,
                            tabKey = tabKey,
                            sheetState = sheetState,
                            version = version,
                            section = section,
                            scope = scope,
                        )
                    }
                }

                // Not keyed, so unlike version this list keeps its entries across dataMb changes;
                // it is shared between the selected-items job and the list content.
                val itemStates = remember { SnapshotStateList<Any?>() }

                // Ids of the plans that carry a price comparison
                val paymentInterestedIds = section.plans
                    .filter { item -> item.priceComparison != null }
                    .mapTo(HashSet()) { item -> item.id }

                // The set is rebuilt on every composition but compares by content, so this job
                // restarts only when the ids actually differ or pageCount changes.
                LaunchedEffect(paymentInterestedIds, pageCount) {
                    SelectedItemsJob(
                        ids = paymentInterestedIds,
                        pagerState = pagerState,
                        page = page,
                        listState = lazyListState,
                        pageCount = pageCount,
                        itemStates = itemStates,
                        onPageChange = currentOnPageChange,
                    )
                }

                // With no plan carrying a price comparison the rows are 4.dp apart; a single such
                // plan is enough to widen every gap to 16.dp.
                val spacing = if (paymentInterestedIds.isEmpty()) 4.dp else 16.dp
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = lazyListState,
                    contentPadding = contentPadding,
                    verticalArrangement = Arrangement.spacedBy(spacing),
                ) {
                    QuavaVoListContent(
                        section = section,
                        onPlanAction = onPlanAction,
                        onSecondaryAction = onSecondaryAction,
                        stateHolder = stateHolder,
                        onItemClick = onItemClick,
                        itemStates = itemStates,
                        onToggle = onToggle,
                        version = version,
                    )
                }
            }
            is QuavaVoSection.Unlimited -> {
                // No list state is remembered here, so this code keeps no scroll position for
                // unlimited pages.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = contentPadding,
                ) {
                    UnlimitedPlanListContent(
                        section = section,
                        onPlanSelected = onPlanSelected,
                        onRetry = onRetry,
                        onDismiss = onDismiss,
                        stateHolder = stateHolder,
                    )
                }
            }
        }
    }
}
