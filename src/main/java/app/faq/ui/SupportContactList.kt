/*
 * Fills a lazy list with one row per FAQ item in supportState, followed by a single
 * contact-support row.
 */
package app.faq.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.auth.signup.MappingLambda
import app.faq.FaqItem
import app.hilt.fragments.FaqUiState

class SupportContactList(
    private val supportState: FaqUiState,
    private val onHelpClick: Function1<*, *>,
    private val onArticleClick: Function1<*, *>,
    private val onContactSupport: () -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        val items: List<FaqItem> = supportState.items
        // The arguments are item count, key function and content-type function. Each row is drawn
        // by ListItemContent from its index, with the state and both click callbacks.
        lazyListScope.items(
            items.size,
            IndexedItemMapper(MappingLambda(1), items),
            BuiltinClassLookup(items, 0)
        ) { index ->
            ListItemContent(items, supportState, onHelpClick, onArticleClick)
                .invoke(this, index, currentComposer, 0)
        }
        lazyListScope.item(key = "contact_support") {
            ContactSupportItem(onContactSupport)
        }
    }
}
