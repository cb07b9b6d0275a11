package com.velrato.core_network.data.entity

/**
 * The JSON body of an error reply. Every field may be absent.
 */
class ErrorResponse(
    val code: Int?,
    val message: String?,
    val reason: String?,
    val retryAfterSeconds: Int?,
)
