/*
 * Describes one input field of an accepted document: its code, label and optional hint.
 */
package com.velrato.feature_verification.domain

data class DetailedField(
    val code: String,
    val name: String,
    val description: String?
)
