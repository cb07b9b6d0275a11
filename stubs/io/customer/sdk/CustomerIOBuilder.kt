// Stand-in for customer.io 4.x CustomerIOBuilder (not served here): sets up the local CustomerIO stand-in and its modules.
package io.customer.sdk

import android.app.Application
import io.customer.sdk.core.module.CustomerIOModule
import io.customer.sdk.core.util.CioLogLevel
import io.customer.sdk.data.model.Region

class CustomerIOBuilder(private val application: Application) {
    private var region: Region = Region.US
    private var logLevel = CioLogLevel.ERROR
    private val modules = mutableListOf<CustomerIOModule>()

    fun region(region: Region) = apply { this.region = region }

    /** Screen views are not tracked: no server receives them. */
    fun autoTrackActivityScreens(enabled: Boolean) = this

    fun logLevel(level: CioLogLevel) = apply { logLevel = level }

    fun addCustomerIOModule(module: CustomerIOModule) = apply { modules += module }

    fun build(): CustomerIO {
        val instance = CustomerIO(region, logLevel)
        CustomerIO.current = instance
        modules.forEach { it.initialize() }
        return instance
    }
}
