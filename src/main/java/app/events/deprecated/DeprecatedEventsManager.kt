/*
 * Reads a JSON object of per-event settings from the fetched app settings and splits it two ways:
 * names flagged is_deprecated_event go into a blocklist, and every other entry becomes a config
 * listing that event's deprecated parameters. refreshDeprecatedEvents fills the shared
 * deprecatedEvents set and configs list. filterEvents reads only the set, and only while
 * filterEnabled is true. Both methods return early once CrashShieldTracker reports this manager.
 */
package app.events.deprecated

import app.crash.CrashShieldTracker
import com.facebook.appevents.AppEvent
import com.facebook.c_2
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.d_2
import org.json.JSONObject

/**
 * Manages deprecated events and their parameters. Provides a blocklist of events to filter out and
 * the deprecated parameters of each event, both read from the fetched app settings.
 */
object DeprecatedEventsManager {
    /**
     * filterEvents leaves its list untouched while this is false.
     */
    @JvmField
    var filterEnabled = false
    @JvmField
    val deprecatedEvents: HashSet<String> = HashSet()
    @JvmField
    val configs = ArrayList<DeprecatedEvent>()

    /**
     * Both properties are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    class DeprecatedEvent {
        lateinit var eventName: String
        lateinit var deprecateParams: ArrayList<String>
    }

    /**
     * Synchronized on the object, so two refreshes cannot interleave the clear and the adds on
     * configs.
     */
    @Synchronized
    fun refreshDeprecatedEvents() {
        if (CrashShieldTracker.isReported(this)) {
            return
        }
        try {
            // A null result ends the refresh and keeps the previous set and list.
            val validEvents = FetchedAppSettingsManager.k(c_2.b(), false) ?: return
            val eventsJson = validEvents.l
            // Null or empty JSON leaves configs and deprecatedEvents as they were.
            if (eventsJson != null && eventsJson.isNotEmpty()) {
                val deprecatedEvents = JSONObject(eventsJson)
                configs.clear()
                for (key in deprecatedEvents.keys()) {
                    // getJSONObject throws JSONException when a value is not an object. The
                    // Exception catch below then ends the loop and keeps the entries added so far.
                    val event = deprecatedEvents.getJSONObject(key) ?: continue
                    // optBoolean defaults to false, so entries without the flag become configs.
                    // For example,
                    // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} blocklists
                    // a and adds config b.
                    if (event.optBoolean("is_deprecated_event")) {
                        DeprecatedEventsManager.deprecatedEvents.add(key)
                    } else {
                        val deprecatedParamsJSON = event.optJSONArray("deprecated_param")
                        // This empty list stays in the config when deprecated_param is absent or
                        // not an array.
                        var deprecatedParams = arrayListOf<String>()
                        val config = DeprecatedEvent().apply {
                            this.eventName = key
                            this.deprecateParams = deprecatedParams
                        }
                        if (deprecatedParamsJSON != null) {
                            deprecatedParams = d_2.f(deprecatedParamsJSON)
                            config.deprecateParams = deprecatedParams
                        }
                        configs.add(config)
                    }
                }
            }
        } catch (e: Exception) {
            // swallow
        } catch (e: Throwable) {
            // Only Throwables that are not Exceptions reach here, and the guard at the top checks
            // what they record.
            CrashShieldTracker.recordCrash(this, e)
        }
    }

    @JvmStatic
    fun filterEvents(events: ArrayList<AppEvent>) {
        if (CrashShieldTracker.isReported(DeprecatedEventsManager::class.java)) {
            return
        }
        try {
            if (!filterEnabled) {
                return
            }
            // Removing through the iterator edits the caller's list in place without a
            // ConcurrentModificationException.
            val iter = events.iterator()
            while (iter.hasNext()) {
                val event = iter.next()
                // Each event whose e value is in deprecatedEvents is dropped.
                if (deprecatedEvents.contains(event.e)) {
                    iter.remove()
                }
            }
        } catch (e: Throwable) {
            // Here every Throwable, Exceptions included, is recorded rather than swallowed.
            CrashShieldTracker.recordCrash(DeprecatedEventsManager::class.java, e)
        }
    }
}
