/*
 * Context element whose velocity is always zero; fold applies the operation once, to itself.
 */
package app.context

import app.coroutine.ContextElement
import kotlin.coroutines.CoroutineContext

internal object ZeroVelocityElement : ContextElement {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

    override val velocity: Float
        get() = 0.0f
}
