// Stand-in for customer.io 4.x PushClickBehavior (not served here): how a tapped push opens the app.
package io.customer.messagingpush.config

enum class PushClickBehavior { ACTIVITY_PREVENT_RESTART }
