/*
 * The user part of KYC requirements, with a code, a name and its detailed fields.
 */
package com.velrato.feature_verification.domain

data class UserRequirement(
    val code: String,
    val name: String,
    val description: String?,
    val detailedFields: List<DetailedField>
)
