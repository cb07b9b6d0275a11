/*
 * Gson model carrying the sid string returned for a created KYC address.
 */
package com.velrato.core_network.data.responses

class KycCreateAddressResponseJson(
    val sid: String
)
