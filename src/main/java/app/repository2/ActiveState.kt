package app.repository2

import qn.r_2

interface ActiveState {
    fun getActiveFlow(): r_2<Boolean>
    suspend fun setActive(active: Boolean): Unit?
    fun isActive(): Boolean {
        // Reads the flow's current value synchronously instead of collecting it.
        return getActiveFlow().a.value as Boolean
    }
}
