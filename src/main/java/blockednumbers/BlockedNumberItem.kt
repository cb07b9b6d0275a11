package blockednumbers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.contacts.ui2.ContactActionRow

/**
 * One row of the blocked-numbers list: the number, its flag and the row icon; a tap reports the
 * row's item.
 */
@Composable
fun BlockedNumberItem(number: BlockedNumberUiState, onClick: (BlockedNumberUiState) -> Unit) {
    // Rebuilt when the callback or the item changes, so a row never clicks with a stale item.
    val onRowClick = remember(onClick, number) { { onClick(number) } }
    ContactActionRow(number.phone, number.flagPhone, icon = 2131231750, onClick = onRowClick)
}
