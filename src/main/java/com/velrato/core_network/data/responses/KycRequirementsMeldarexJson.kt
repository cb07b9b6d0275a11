/*
 * Gson model of a requirements list, each entry with string id, name and type.
 */
package com.velrato.core_network.data.responses

class KycRequirementsMeldarexJson(
    val requirements: List<KycRequirementJson>
) {
    /**
     * validationRules is typed Any?, so Gson keeps its JSON untyped.
     */
    class KycRequirementJson(
        val id: String,
        val name: String,
        val type: String,
        val description: String?,
        val validationRules: Any? = null
    )
}
