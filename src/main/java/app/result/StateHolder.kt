/*
 * Groups a state value with a BlockRunner and an AtomicLock, with no behaviour of its own.
 */
package app.result

import atomic.AtomicLock
import java.util.concurrent.atomic.AtomicBoolean

class StateHolder<out T : Any>(t: T, stateRunner: BlockRunner) {
    val runner: BlockRunner = stateRunner
    val state: T = t
    private val isX = AtomicBoolean(false)
    val lock = AtomicLock()
}
