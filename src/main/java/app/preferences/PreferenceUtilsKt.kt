/*
 * Falls back to defaultValue whenever b(key) on the store yields null.
 */
package app.preferences

import java.io.Serializable
import prefs.PreferenceStore
import prefs.Preferences

fun PreferenceStore.getOrDefault(key: Preferences.Key2<Any>,defaultValue: Serializable?) =
    this.b(key) ?: defaultValue
