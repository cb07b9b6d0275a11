// Stand-in for Ecommpay msdk-ui's EcmpScreenDisplayModes (not served here): how the payment screen is shown.
package com.ecommpay.msdk.ui

class EcmpScreenDisplayModes internal constructor() {
    val modes = mutableListOf<EcmpScreenDisplayMode>()

    fun mode(mode: EcmpScreenDisplayMode) {
        modes += mode
    }
}
