package com.velrato.core_network.data.body

import vh.b_2

/**
 * Both fields are required, though the document list may be empty.
 */
class KycInitiateVerifyBody(
    @b_2("endUserSid")
    val endUserSid: String,
    @b_2("supportingDocumentSids")
    val supportingDocumentSids: List<String>
)
