// Stand-in for Ecommpay msdk-ui's EcmpAdditionalFieldType (not served here).
package com.ecommpay.msdk.ui

enum class EcmpAdditionalFieldType {
    CUSTOMER_FIRST_NAME,
    CUSTOMER_LAST_NAME,
    CUSTOMER_EMAIL,
    CUSTOMER_COUNTRY,
    CUSTOMER_CITY,
    CUSTOMER_ADDRESS,
    CUSTOMER_ZIP,
}
