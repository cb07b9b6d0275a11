package app.crash

import com.facebook.internal.instrument.InstrumentData
import com.facebook.k_2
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
            // While disabled nothing is recorded, so isReported stays false for objects first seen
            // then.
            if (enabled) {
                reportedObjects.add(obj)
                if (k_2.c()) {
                    com.facebook.internal.instrument.a_2.a(t)
                    InstrumentData.a_2.b(t, InstrumentData.Type.CrashShield).b()
                }
            }
        }

        @JvmStatic
        fun isReported(obj: Any): Boolean {
            return reportedObjects.contains(obj)
        }

    }
}
