/*
 * Holds one error report as nullable fields that all default to null, so any subset can be filled.
 */
package com.renbero.msdk.core.domain.entities.analytics.error

/**
 * As a data class, two events with equal field values are equal.
 */
data class ErrorEvent(
    val version: String? = null,
    val device: String? = null,
    val model: String? = null,
    val manufacturer: String? = null,
    val versionCode: String? = null,
    val exceptionName: String? = null,
    val exceptionDescription: String? = null,

    val projectId: Long? = null,

    val paymentId: String? = null,
    val customerId: String? = null,
    val signature: String? = null,
)
