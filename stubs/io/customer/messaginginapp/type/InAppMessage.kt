// Stand-in for customer.io 4.x InAppMessage (not served here).
package io.customer.messaginginapp.type

data class InAppMessage(val messageId: String)
