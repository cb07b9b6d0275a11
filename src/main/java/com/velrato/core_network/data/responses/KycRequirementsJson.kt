/*
 * Gson model of KYC requirements, in which each requirement lists its accepted documents and its
 * own detailed fields, and each document lists further detailed fields, all sharing
 * DetailedFieldJson.
 */
package com.velrato.core_network.data.responses

class KycRequirementsJson(val requirements: List<KycRequirementJson>) {
    class KycRequirementJson(
        val id: Int,
        val code: String,
        val name: String,
        val description: String?,
        val acceptedDocuments: List<DocumentJson>,
        val detailedFields: List<DetailedFieldJson>
    )

    class DocumentJson(
        val id: Int,
        val type: String,
        val name: String,
        val description: String?,
        val detailedFields: List<DetailedFieldJson>
    )

    class DetailedFieldJson(
        val id: Int,
        val code: String,
        val name: String,
        val description: String?
    )
}
