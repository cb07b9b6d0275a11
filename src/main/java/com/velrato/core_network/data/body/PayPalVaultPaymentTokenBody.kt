/*
 * Request body carrying the vault setup token under the vaultSetupToken key.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

class PayPalVaultPaymentTokenBody(@SerializedName("vaultSetupToken") val vaultSetupToken: String)
