/*
 * Pairs SharedPreferences with an optional key set, exposed read-only and possibly null.
 */
package registry

import android.content.SharedPreferences

class PrefsStore(val prefs: SharedPreferences,
keys: LinkedHashSet<String>?) {
    val keys: Set<String>? = keys
}
