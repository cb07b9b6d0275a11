/*
 * Request body giving the return URLs used after vault setup succeeds or is cancelled.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

class PayPalVaultSetupTokenBody(
    @SerializedName("returnSuccessUrl") val returnSuccessUrl: String,
    @SerializedName("returnCancelUrl") val returnCancelUrl: String
)
