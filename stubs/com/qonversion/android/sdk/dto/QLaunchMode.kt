// Stand-in for the Qonversion SDK's QLaunchMode (not served here).
package com.qonversion.android.sdk.dto

enum class QLaunchMode { Analytics }
