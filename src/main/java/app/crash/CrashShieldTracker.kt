/*
 * Records objects in a process-wide weak set when tracking is enabled, and also forwards the
 * throwable to ExceptionAnalyzer and saves it as CrashShield instrument data if SDK auto-logging
 * is on.
 */
package app.crash

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

class CrashShieldTracker {
    companion object {

        @JvmField
        var enabled = false
        @JvmField
        val reportedObjects = Collections.newSetFromMap(WeakHashMap<Any?, Boolean?>())

        @JvmStatic
        fun recordCrash(obj: Any, t: Throwable?) {
            if (enabled) {
                reportedObjects.add(obj)
                if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                    ExceptionAnalyzer.execute(t)
                    InstrumentData.Builder.build(t, InstrumentData.Type.CrashShield).save()
                }
            }
        }

        @JvmStatic
        fun isReported(obj: Any): Boolean {
            return reportedObjects.contains(obj)
        }

    }
}
