/*
 * Lazily builds a preferences store the first time the delegated property is read, then hands back
 * that same cached value on every later read. The build resolves the application context and asks
 * produceMigrations for its migrations. It then points a file-backed storage using
 * PreferencesSerializer at a file called name under the files directory, and passes storage,
 * corruption handler, migrations and scope to b_2.a.
 */
package app.datastore2

import android.content.Context
import androidx.datastore.core.b_2
import androidx.datastore.preferences.core.a_2
import app.datastore.CorruptionHandler
import app.delegate.ReadOnlyProperty
import coroutines.CoroutineScope
import java.io.File
import preferences.Preferences
import preferences.PreferencesSerializer
import reflect.PropertyRef
import storage.DataMigration
import storage.FileStorage

/**
 * Property delegate that creates the preferences DataStore on first access and returns
 * the same instance afterwards.
 */
class PreferencesStoreDelegate(
    private val name: String,
    private val corruptionHandler: CorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, a_2> {
    private val lock = Any()

    /**
     * Volatile, so a store published by one thread is seen by other threads on the unlocked
     * fast-path read.
     */
    @Volatile
    private var cachedStore: a_2? = null

    override fun getValue(
        thisRef: Context,
        property: PropertyRef,
    ): a_2 {
        // Double-checked: the second null check inside the lock stops two threads that both saw
        // null from each building a store.
        val store = cachedStore ?: synchronized(lock) {
            cachedStore ?: run {
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)
                val produceFile = { File(applicationContext.filesDir, name) }

                // Create/load DataStore file for preferences
                val storage = FileStorage(PreferencesSerializer) { produceFile().absoluteFile }
                val newStore = b_2.a(storage, corruptionHandler, migrations, scope)
                a_2(a_2(newStore)).also { cachedStore = it }
            }
        }

        return store
    }
}
