/*
 * Loads one app's config from the service's database when asked for a key, parses it, stores it
 * through the service, then reads the stored entry back from the service's config cache and
 * returns it.
 */
package app.flags

import app.common.Checks
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.measurement.internal.d_2

class ConfigCache(private val service: ConfigService) :
    x.v_2<String, K3_2>(20) {
    override fun a(key: String): K3_2? {
        Checks.requireNotEmpty(key)
        service.checkOnWorkerThread()
        Checks.requireNotEmpty(key)
        val database = service.host.database
        d_2.T(database)
        // A missing row returns null at once, with nothing logged, parsed or stored.
        val row = database.loadConfig(key) ?: return null
        val logger = service.runtime.logger
        ServiceRuntime.checkInitialized(logger)
        logger.verbose.log(key, "Populate EES config from database on cache miss. appId")
        val config = service.parseConfig(key, row.data)
        service.putConfig(key, config)
        val cache = service.configCache
        // Copy of the cache contents taken under the cache's lock
        val snapshot: LinkedHashMap<Any?, Any?>
        // The copy is built while holding cache.c, so the lookup reads the map as it stood under
        // that lock; the result is whatever putConfig left under key, or null if nothing is there.
        synchronized(cache.c) {
            snapshot = LinkedHashMap(cache.b.a.entries.size)
            for ((entryKey, entryValue) in cache.b.a.entries) {
                snapshot[entryKey] = entryValue
            }
        }
        return snapshot[key] as K3_2?
    }
}
