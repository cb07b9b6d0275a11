// Stand-in for kmlogging's KmLog (the served logging-jvm 1.2.0 lacks the calls used here and logs through
// slf4j): logs through android.util.Log under its tag, or the tag of the call.
package org.lighthousegames.logging

import android.util.Log

open class KmLog(val tagName: String) {

    fun d(tag: String? = null, msg: () -> Any?) {
        Log.d(tag ?: tagName, msg().toString())
    }

    fun i(tag: String? = null, msg: () -> Any?) {
        Log.i(tag ?: tagName, msg().toString())
    }

    fun w(tag: String? = null, msg: () -> Any?) {
        Log.w(tag ?: tagName, msg().toString())
    }

    fun e(tag: String? = null, msg: () -> Any?) {
        Log.e(tag ?: tagName, msg().toString())
    }

    fun e(err: Throwable?, tag: String? = null, msg: () -> Any?) {
        Log.e(tag ?: tagName, msg().toString(), err)
    }
}
