/*
 * Constants holding the payment project's identifier, the merchant display name and the project
 * key.
 */
package com.velrato.ecommpay

object EcommpayConfig {
    const val projectId = 0
    const val merchantName = "Sample Merchant"
    const val projectKey = "YOUR_PROJECT_KEY"
}
