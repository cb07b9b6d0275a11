/*
 * Acts as a no-argument predicate over pager, list layout and scroll state, and returns false if
 * any gate fails, from the visibility flag to the viewport bounds.
 */
package app.quavavo

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import pager.CountryPlansPagerState

// True when the cross-sell item of the settled current page lies fully inside the viewport
class CrossSellVisibility(
    val pagerState: CountryPlansPagerState,
    val page: Int,
    val listState: LazyListState,
    val extraOffset: Int,
    val bottomInset: Int,
    val isVisible: MutableState<Boolean>,
    val scrollOffset: MutableState<Int>
) : () -> Boolean {

    override fun invoke(): Boolean {
        val pager: PagerState = pagerState

        return if (isVisible.value && !pager.isScrollInProgress && pager.currentPage == page) {
            val info = listState.layoutInfo
            val item = info.visibleItemsInfo.firstOrNull { it.key == "cross_sell" }
            if (item != null) {
                val itemStart = item.offset + extraOffset
                // Example: item offset 400, extraOffset 20 and scroll 100 give itemStart 420 and
                // start 520, which must not exceed viewportEndOffset minus bottomInset.
                val start = itemStart + scrollOffset.value
                // A scroll offset of zero or less keeps the result false.
                val scrolledEnough = scrollOffset.value > 0
                scrolledEnough && itemStart >= info.viewportStartOffset &&
                        start <= info.viewportEndOffset - bottomInset
            } else {
                false
            }
        } else {
            false
        }
    }

}
