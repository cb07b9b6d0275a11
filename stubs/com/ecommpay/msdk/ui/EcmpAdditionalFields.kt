// Stand-in for Ecommpay msdk-ui's EcmpAdditionalFields (not served here): the payer fields to prefill.
package com.ecommpay.msdk.ui

class EcmpAdditionalFields internal constructor() {
    val fields = mutableListOf<EcmpAdditionalField>()

    fun field(block: EcmpAdditionalField.() -> Any?) {
        fields += EcmpAdditionalField().apply { block() }
    }
}
