/*
 * Holds an accepted document type, with its display text and per-document input fields.
 */
package com.velrato.feature_verification.domain

data class AcceptedDocument(
    val type: String,
    val name: String,
    val description: String?,
    val detailedFields: ArrayList<DetailedField>
)
