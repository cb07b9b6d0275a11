// Stand-in for customer.io 4.x CustomerIOModule (not served here): a module that CustomerIOBuilder starts.
package io.customer.sdk.core.module

interface CustomerIOModule {
    val moduleName: String

    fun initialize()
}
