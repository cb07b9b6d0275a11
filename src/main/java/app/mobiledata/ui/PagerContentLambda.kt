/*
 * Adapts a four-argument pager content function to a three-argument ComposableLambda by dropping
 * the scope and re-packing the change flags.
 */
package app.mobiledata.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class PagerContentLambda(val content: ComposableLambda) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        // Shifts out the low three bits and keeps bits one to three, so bit zero is always
        // cleared: changed 63 gives 7, masked to 6.
        val contentChanged = changed shr 3 and 0xe
        content.invoke(page, composer, contentChanged)
    }
}
