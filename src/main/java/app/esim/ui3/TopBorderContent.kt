/*
 * Composable content chosen by caseIndex. Case 0 builds the verification form from a view state.
 * It first expands the state's items into input row keys, and each key remembers the position of
 * the item it came from. It then creates one FocusRequester per key and hands all of this to
 * VerificationListContent, which fills a weighted LazyColumn. A PrimaryButton sits below the list
 * and calls onContinueClick. Any other index draws a single Text inside a RowScope, with its text
 * taken from owner and its colour from payload.
 */
package app.esim.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.PrimaryButton
import app.colors.textColorOf
import app.fragments.ClickAction
import com.velrato.second_phone_verification.meldarex.data.AddressField
import com.velrato.second_phone_verification.meldarex.presentation.MeldarexVerificationViewModel
import verification.AddressItem
import verification.FieldItem
import verification.InfoItem

/**
 * 按 caseIndex 分派的内容：
 * 0 为验证表单（条目列表与提交按钮），其他为文字按钮上的文字。
 */
class TopBorderContent(
    val caseIndex: Int,
    val owner: Any?,
    val payload: Any?,
) {
    @Composable
    operator fun invoke(scope: Any?) {
        when (caseIndex) {
            0 -> {
                // In case 0, owner must be the view state, payload the ClickAction and scope a
                // BoxScope; otherwise the casts throw.
                val viewState = owner as MeldarexVerificationViewModel.ViewState
                val items = viewState.items
                val actions = payload as ClickAction
                val boxScope = scope as BoxScope
                // Twenty dp is used for the horizontal padding, the top content padding, the item
                // spacing and the gap below the button. The list's bottom content padding is only
                // eight dp.
                val spacing = 20.dp
                val smallSpacing = 8.dp
                val focusManager = LocalFocusManager.current
                val coroutineScope = rememberCoroutineScope()
                val listState = rememberLazyListState()
                // 每个输入行的键，以及它所属条目在列表中的位置
                val (rows, rowItemIndexes) = remember(items) {
                    val rowList = ArrayList<FieldKey>()
                    // LinkedHashMap keeps the same insertion order as rowList.
                    val indexes = LinkedHashMap<FieldKey, ItemIndex>()
                    items.forEachIndexed { index, item ->
                        when (item) {
                            is FieldItem -> {
                                // A plain field gives exactly one key with a null sub-field. For
                                // example, a field at list position 0 maps its key to
                                // ItemIndex(0).
                                val key = FieldKey(item.id, null)
                                rowList.add(key)
                                indexes[key] = ItemIndex(index)
                            }
                            is AddressItem -> {
                                // An address item gives one key for every remaining AddressField
                                // entry, and each of those keys maps to the same ItemIndex. An
                                // address at position 2 therefore maps all of its keys to
                                // ItemIndex(2).
                                for (field in AddressField.entries) {
                                    // 序号为 3 的地址字段不生成输入行
                                    if (field.ordinal == 3) continue
                                    val key = FieldKey(item.id, field)
                                    rowList.add(key)
                                    indexes[key] = ItemIndex(index)
                                }
                            }
                            is InfoItem -> Unit
                        }
                    }
                    rowList to indexes
                }
                // The requesters are rebuilt only when the row key list changes. If two items
                // share an id, they produce equal keys and only one requester is created for them.
                val focusRequesters = remember(rows) { rows.associateWith { FocusRequester() } }
                Column(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // weight(1f) lets the list take all the height left over, which keeps the
                    // button pinned below it.
                    LazyColumn(
                        modifier = Modifier.weight(1f).padding(horizontal = spacing),
                        state = listState,
                        contentPadding = PaddingValues(top = spacing, bottom = smallSpacing),
                        verticalArrangement = Arrangement.spacedBy(spacing),
                        content = VerificationListContent(
                            focusManager,
                            boxScope,
                            actions,
                            listState,
                            viewState,
                            rows,
                            focusRequesters,
                            rowItemIndexes,
                            coroutineScope
                        )
                    )
                    // The loading indicator and the enabled flag both come straight from the view
                    // state; clicking only forwards to onContinueClick.
                    PrimaryButton(
                        text = stringResource(2131886192),
                        modifier = Modifier.fillMaxWidth().padding(bottom = spacing),
                        isLoading = viewState.isLoading,
                        enabled = viewState.isButtonEnabled,
                        onClick = { actions.onContinueClick() }
                    )
                }
            }
            else -> {
                // A null owner shows an empty string, and payload, which may also be null, is
                // passed to textColorOf to pick the colour.
                scope as RowScope
                Text(text = (owner as String?) ?: "", color = textColorOf(payload as String?))
            }
        }
    }
}
