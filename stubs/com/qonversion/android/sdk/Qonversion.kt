// Stand-in for the Qonversion SDK (not served here): a billing-analytics service that records nothing as paid;
// user properties stay on the device and there are never purchases to sync.
package com.qonversion.android.sdk

import com.qonversion.android.sdk.dto.properties.QUserPropertyKey

interface Qonversion {

    fun setUserProperty(key: QUserPropertyKey, value: String)

    fun syncPurchases()

    companion object {
        @Volatile
        private var instance: Qonversion? = null

        val sharedInstance: Qonversion
            get() = instance ?: throw IllegalStateException("Qonversion is not initialized: call Qonversion.initialize() first")

        fun initialize(config: QonversionConfig): Qonversion = LocalQonversion().also { instance = it }
    }
}

private class LocalQonversion : Qonversion {
    private val properties = java.util.concurrent.ConcurrentHashMap<QUserPropertyKey, String>()

    override fun setUserProperty(key: QUserPropertyKey, value: String) {
        properties[key] = value
    }

    override fun syncPurchases() {
    }
}
