/*
 * Gson model carrying the sid string returned for a created KYC user.
 */
package com.velrato.core_network.data.responses

class KycCreateUserResponseJson(
    val sid: String
)
