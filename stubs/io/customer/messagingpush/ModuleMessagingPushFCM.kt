// Stand-in for customer.io 4.x ModuleMessagingPushFCM (not served here): hands its config to the push handler.
package io.customer.messagingpush

import io.customer.sdk.core.module.CustomerIOModule

class ModuleMessagingPushFCM(val config: MessagingPushModuleConfig) : CustomerIOModule {
    override val moduleName = "MessagingPushFCM"

    override fun initialize() {
        CustomerIOFirebaseMessagingService.config = config
    }
}
