/*
 * Wraps the vault setup token string from a PayPal vault response.
 */
package com.velrato.core_network.data.responses

data class PayPalVaultSetupTokenJson(val vaultSetupToken: String)
