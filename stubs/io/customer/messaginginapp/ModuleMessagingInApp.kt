// Stand-in for customer.io 4.x ModuleMessagingInApp (not served here): in-app messages come from the server,
// so none is ever shown and the listener is never called.
package io.customer.messaginginapp

import io.customer.sdk.core.module.CustomerIOModule

class ModuleMessagingInApp(val config: MessagingInAppModuleConfig) : CustomerIOModule {
    override val moduleName = "MessagingInApp"

    override fun initialize() {
    }
}
