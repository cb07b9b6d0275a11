// Stand-in for customer.io 4.x CioLogLevel (not served here).
package io.customer.sdk.core.util

enum class CioLogLevel { NONE, ERROR, INFO, DEBUG }
