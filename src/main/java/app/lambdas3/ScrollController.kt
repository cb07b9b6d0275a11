/*
 * Describes a scroll target; both direction checks default to true, while progress, prioritized
 * suspend scrolling and scrollBy are left to implementers.
 */
package app.lambdas3

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope

interface ScrollController {
    fun canScrollBackward(): Boolean = true

    fun canScrollForward(): Boolean = true

    fun isScrollInProgress(): Boolean

    suspend fun scroll(mutatePriority: MutatePriority, block: suspend ScrollScope.() -> Unit)

    fun scrollBy(x: Float): Float
}
