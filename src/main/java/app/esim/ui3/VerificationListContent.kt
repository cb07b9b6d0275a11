/*
 * Fills the verification LazyColumn with one VerificationItemRow per item in the view state. It
 * passes the focus manager, box scope, listener, list state, key lists, focus requesters, index
 * map and coroutine scope down to every row unchanged.
 */
package app.esim.ui3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import app.common.ItemKeySelector
import app.fragments.ClickAction
import com.velrato.second_phone_verification.meldarex.presentation.MeldarexVerificationViewModel
import kotlinx.coroutines.CoroutineScope
import verification.VerificationItem

/**
 * 验证表单 LazyColumn 的内容：为每个条目生成一行。
 */
class VerificationListContent(
    val focusManager: FocusManager,
    val borderScope: BoxScope,
    val listener: ClickAction,
    val listState: LazyListState,
    val state: MeldarexVerificationViewModel.ViewState,
    val itemList: List<FieldKey>,
    val focusRequesters: Map<FieldKey, FocusRequester>,
    val indexMap: Map<FieldKey, ItemIndex>,
    val coroutineScope: CoroutineScope,
) : (Any?) -> Unit {
    /**
     * The argument must be a LazyListScope or the cast throws. The items are read from the state
     * on each invocation, and ItemKeySelector(8) supplies each item's stable key.
     */
    override fun invoke(p1: Any?) {
        // These are the same items from which the caller built itemList, focusRequesters and
        // indexMap, so every key in those maps points into this list.
        val items: List<VerificationItem> = state.items
        (p1 as LazyListScope).items(items, key = ItemKeySelector(8)) { item ->
            VerificationItemRow(item, focusRequesters, itemList, borderScope, focusManager, state, listener, indexMap, coroutineScope, listState)
        }
    }
}
