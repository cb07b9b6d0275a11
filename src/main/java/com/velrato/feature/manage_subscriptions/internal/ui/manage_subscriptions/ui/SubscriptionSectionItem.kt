/*
 * A lazy-list item that wraps one subscription row. A click on the row passes the row's own state
 * to onItemClick. While the row's key equals expandedSection, onHeaderClick is launched from
 * composition.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import components.SubscriptionRow
import app.subscriptions3.SubscriptionRowUiState

internal class SubscriptionSectionItem(
    val section: SubscriptionRowUiState,
    val expandedSection: String?,
    val onHeaderClick: () -> Unit,
    val onItemClick: (SubscriptionRowUiState?) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        val sectionKey = section.key
        if (sectionKey == expandedSection) {
            // Keyed on sectionKey, so onHeaderClick runs again only when the key changes or the
            // effect re-enters composition, not on every recomposition.
            LaunchedEffect(sectionKey) { onHeaderClick() }
        }
        SubscriptionRow(section, { onItemClick(section) }, Modifier.padding(bottom = smallSpacing))
    }
}
