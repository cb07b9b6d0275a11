/*
 * Scroll state that keeps an integer offset between 0 and maxValue. Deltas from scrollBy and
 * scroll pass through scrollableState into ArgFunction1 kind 0, which moves offset in whole steps
 * and keeps the fractional remainder in residual. Backward scrolling is allowed while offset is
 * above zero, as checked by ViewModelFunction0 kind 0. Saver restores an instance from an Int
 * through MapperFunction1 kind 0.
 */
package app.callbacks2

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.e_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.n_2
import app.channel.HostCallbacks
import app.interaction.MutatorLock
import app.lambdas3.ScrollController

class SliderScrollState(initial: Int) : ScrollController {
    /**
     * Holds the rounding remainder between deltas. After each delta it stays in [-0.5, 0.5).
     */
    var residual = 0.0f
    val offset = l_2.a(initial)
    val lastValue = l_2.a(0)
    val accumulated = l_2.a(0)
    val mutatorMutex = MutatorLock()
    /**
     * Starts at Int.MAX_VALUE, so the offset has no practical upper limit until this value is
     * lowered.
     */
    val maxValue = l_2.a(Int.MAX_VALUE)
    /**
     * The delta handler receives this instance. Offset, residual and maxValue must therefore exist
     * before it runs.
     */
    val scrollableState = e_2(ArgFunction1(this, 0))
    val canScrollForwardState = n_2.c(LazyCallable(this, 0))
    val canScrollBackwardState = n_2.c(ViewModelFunction0(this, 0))
    override val canScrollForward: Boolean get() = canScrollForwardState.value as Boolean
    override val canScrollBackward: Boolean get() = canScrollBackwardState.value as Boolean
    override val isScrollInProgress: Boolean get() = scrollableState.a()
    override fun scrollBy(delta: Float): Float = scrollableState.e(delta)
    override suspend fun scroll(priority: MutatePriority, function: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        scrollableState.c(priority, function as suspend Any?.() -> Unit)
    }

    companion object { val Saver = HostCallbacks(SaveFunction(0), MapperFunction1(0)) }
}
