/*
 * Holds the body of an error analytics event sent over the network. It carries app and device
 * details, the exception's name and description, and the project, payment and customer identifiers
 * together with a signature.
 */
package com.renbero.msdk.core.data.source.network.entities.analytics.error

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a request can be built from only the values at
 * hand; each SerialName fixes its snake_case JSON key.
 */
@Serializable
internal data class ApiErrorEventRequest(

    @SerialName("version")
    val version: String? = null,

    @SerialName("device")
    val device: String? = null,

    @SerialName("model")
    val model: String? = null,

    @SerialName("manufacturer")
    val manufacturer: String? = null,

    @SerialName("exception_name")
    val exceptionName: String? = null,

    @SerialName("exception_description")
    val exceptionDescription: String? = null,

    @SerialName("project_id")
    val projectId: Long? = null,

    @SerialName("payment_id")
    val paymentId: String? = null,

    @SerialName("customer_id")
    val customerId: String? = null,

    @SerialName("signature")
    val signature: String? = null

) : ApiBaseRequest()
