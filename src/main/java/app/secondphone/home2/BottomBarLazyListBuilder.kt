/*
 * Emits one lazy-list entry per tab through renderTab. A click on an entry calls onTabSelected
 * with that entry's tab.
 */
package app.secondphone.home2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenContract.SpHomeTab

class BottomBarLazyListBuilder(
    private val tabs: List<SecondPhoneHomeBottomBarItemUiState>,
    private val onTabSelected: (SpHomeTab) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // Keys are the tab's enum ordinal, so each tab may appear at most once in tabs, because
        // LazyList rejects duplicate keys.
        listScope.items(
            items = tabs,
            key = { item -> item.tab.ordinal }
        ) { item ->
            renderTab(
                item = item,
                onClick = { onTabSelected(item.tab) }
            )
        }
    }
}
