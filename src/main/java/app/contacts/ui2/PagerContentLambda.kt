/*
 * Chooses what a pager shows: page 0 calls the first composable and every other page index calls
 * the second.
 */
package app.contacts.ui2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.pager.PagerScope

class PagerContentLambda(
    private val firstPage: @Composable () -> Unit,
    private val secondPage: @Composable () -> Unit
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        if (page == 0) firstPage() else secondPage()
    }
}
