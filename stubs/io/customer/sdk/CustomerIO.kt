// Stand-in for customer.io 4.x CustomerIO (not served here): no server is reached; it keeps the identified
// user and writes what it would send to the log.
package io.customer.sdk

import android.util.Log
import io.customer.sdk.core.util.CioLogLevel
import io.customer.sdk.data.model.Region

class CustomerIO internal constructor(private val region: Region, private val logLevel: CioLogLevel) {

    @Volatile
    private var userId: String? = null

    fun identify(userId: String, traits: Map<String, Any?>) {
        this.userId = userId
        log("identify $userId $traits")
    }

    fun clearIdentify() {
        log("clearIdentify $userId")
        userId = null
    }

    fun track(name: String, properties: Map<String, Any?>) {
        log("track $name for ${userId ?: "anonymous"} $properties")
    }

    private fun log(message: String) {
        if (logLevel == CioLogLevel.DEBUG) Log.d(TAG, "[${region.code}] $message")
    }

    companion object {
        private const val TAG = "CustomerIO"

        @Volatile
        internal var current: CustomerIO? = null

        @JvmStatic
        fun instance(): CustomerIO =
            current ?: throw IllegalStateException("CustomerIO is not initialized: call CustomerIOBuilder.build() first")
    }
}
