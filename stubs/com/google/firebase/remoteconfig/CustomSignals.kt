// Stand-in for firebase-config's custom signals (added in 22.0.0; the build has 21.5.0, and 22.x is not served here).
// The signals are kept per config instance; no Firebase server is reached, so nothing sends them anywhere.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.WeakHashMap

class CustomSignals private constructor(val values: Map<String, String?>) {
    class Builder {
        private val values = LinkedHashMap<String, String?>()
        fun put(key: String, value: String?): Builder = apply { values[key] = value }
        fun build() = CustomSignals(values.toMap())
    }
}

private val signalsByConfig = WeakHashMap<FirebaseRemoteConfig, MutableMap<String, String?>>()

/** Merges the signals into the ones this config holds; a null value removes its key. */
fun FirebaseRemoteConfig.setCustomSignals(customSignals: CustomSignals): Task<Void> {
    synchronized(signalsByConfig) {
        val held = signalsByConfig.getOrPut(this) { LinkedHashMap() }
        customSignals.values.forEach { (key, value) -> if (value == null) held.remove(key) else held[key] = value }
    }
    return Tasks.forResult(null)
}
