// Stand-in for customer.io 4.x MessagingInAppModuleConfig (not served here).
package io.customer.messaginginapp

import io.customer.messaginginapp.type.InAppEventListener
import io.customer.sdk.data.model.Region

class MessagingInAppModuleConfig private constructor(
    val siteId: String,
    val region: Region,
    val eventListener: InAppEventListener?,
) {
    class Builder(private val siteId: String, private val region: Region) {
        private var eventListener: InAppEventListener? = null

        fun setEventListener(listener: InAppEventListener) = apply { eventListener = listener }

        fun build() = MessagingInAppModuleConfig(siteId, region, eventListener)
    }
}
