/*
 * Gson model carrying one sid string per created supported document.
 */
package com.velrato.core_network.data.responses

class KycCreateSupportedDocsResponseJson(
    val sids: List<String>
)
