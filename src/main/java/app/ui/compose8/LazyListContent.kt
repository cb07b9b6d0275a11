/*
 * Fills a lazy list slot with one entry per item by passing placeholder the count and three
 * per-index functions over the same list: keys read through MapEntryFormatter kind 1, a second
 * function from SwitchClassifierFunction1(2), and row content built from state and three click
 * handlers.
 */
package app.ui.compose8

import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.compose.lazy.ContentSlot
import app.lambdas3.SwitchClassifierFunction1
import app.signin.MapEntryFormatter
import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsItemContent
import com.velrato.feature_second_phone_chats.details.presentation.ui.IndexedItemFunctionAdapter
import com.velrato.feature_second_phone_chats.details.presentation.ui.IndexedItemLambda

class LazyListContent(
    val items: List<Any?>,
    val state: ChatStyles,
    val onFirstClick: (Any?) -> Unit,
    val onSecondClick: (Any?) -> Unit,
    val onThirdClick: (Any?) -> Unit
) : (ContentSlot) -> Unit {
    override fun invoke(lazyColumn: ContentSlot) {
        // Items that reach MapEntryFormatter(1) must be KeyedItem, or its cast fails.
        lazyColumn.placeholder(
            items.size,
            IndexedItemFunctionAdapter(MapEntryFormatter(1), items),
            IndexedItemLambda(SwitchClassifierFunction1(2), items),
            ComposableLambdaImpl(
                802480018,
                true,
                ChatDetailsItemContent(items, state, onFirstClick, onSecondClick, onThirdClick)
            )
        )
    }
}
