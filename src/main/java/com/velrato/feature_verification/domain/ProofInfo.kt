/*
 * One proof item within KYC requirements, listing the documents accepted as proof.
 */
package com.velrato.feature_verification.domain

data class ProofInfo(
    val code: String,
    val name: String,
    val description: String?,
    val acceptedDocuments: List<AcceptedDocument>
)
