/*
 * Body that starts KYC verification for one end user SID with its supporting document SIDs.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

class KycInitiateVerifyBody(
    @SerializedName("endUserSid")
    val endUserSid: String,
    @SerializedName("supportingDocumentSids")
    val supportingDocumentSids: List<String>
)
