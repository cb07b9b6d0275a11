// Stand-in for Ecommpay msdk-ui's EcmpScreenDisplayMode (not served here).
package com.ecommpay.msdk.ui

enum class EcmpScreenDisplayMode { DEFAULT }
