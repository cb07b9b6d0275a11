/*
 * Exposes an on/off flag as a StateFlow, and isActive reads its current value.
 */
package app.repository2

import kotlinx.coroutines.flow.StateFlow

interface ActiveState {
    fun getActiveFlow(): StateFlow<Boolean>
    suspend fun setActive(active: Boolean): Unit?
    fun isActive(): Boolean {
        return getActiveFlow().value
    }
}
