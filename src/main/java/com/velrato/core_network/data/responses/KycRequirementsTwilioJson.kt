/*
 * Gson model of requirements in three levels: each requirement lists its accepted documents, and
 * both requirements and documents carry their own lists of detailed fields.
 */
package com.velrato.core_network.data.responses

data class KycRequirementsTwilioJson(
    val requirements: List<KycRequirementJson>
) {
    /**
     * Ids are Int here, unlike the String ids in the Meldarex variant.
     */
    class KycRequirementJson(
        val id: Int,
        val code: String,
        val name: String,
        val description: String?,
        val acceptedDocuments: List<DocumentJson>,
        val detailedFields: List<DetailedFieldJson>
    )
    /**
     * A document accepted for a requirement, with its own detailed fields separate from the
     * requirement's.
     */
    class DocumentJson(
        val id: Int,
        val type: String,
        val name: String,
        val description: String?,
        val detailedFields: List<DetailedFieldJson>
    )
    /**
     * Leaf of the tree, used by both KycRequirementJson and DocumentJson.
     */
    class DetailedFieldJson(val id: Int, val code: String, val name: String, val description: String?)
}
