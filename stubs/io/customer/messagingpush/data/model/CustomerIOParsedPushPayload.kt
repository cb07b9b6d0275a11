// Stand-in for customer.io 4.x CustomerIOParsedPushPayload (not served here).
package io.customer.messagingpush.data.model

data class CustomerIOParsedPushPayload(
    val deliveryId: String,
    val deepLink: String?,
    val title: String,
    val body: String,
)
