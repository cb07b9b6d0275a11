package app.nav.state

import androidx.lifecycle.K_2
import androidx.lifecycle.W_2
import java.util.UUID

/**
 * ViewModel keeping the key under which a back stack entry's saveable state is stored.
 * The key is kept in the SavedStateHandle of this ViewModel, so a new one is only
 * created when the handle has none yet.
 */
class BackStackEntryStateViewModel(handle: K_2) : W_2() {
    /**
     * The handle is read first and written only on a miss, so an existing key is reused rather
     * than replaced.
     */
    val backStackEntryKey: String = handle.b<String>(KEY_SAVEABLE_STATE) ?: UUID.randomUUID()
        .toString().apply { handle.d(this, KEY_SAVEABLE_STATE) }

    lateinit var saveableStateHolderRef: V2.c_2<z0.e_2>

    /**
     * On clear, this entry's state is removed from the holder if it is still reachable, and then
     * the reference is dropped.
     */
    public override fun e() {
        saveableStateHolderRef.a.get()?.c(backStackEntryKey)
        saveableStateHolderRef.a.clear()
    }

    private companion object {
        private const val KEY_SAVEABLE_STATE = "SaveableStateHolder_BackStackEntryKey"
    }
}
