package com.velrato.core.domain.entry.kyc

/**
 * Kind of one Meldarex KYC requirement, from the server's type name ("textual", "address", "document").
 */
enum class MeldarexRequirementTypeEntry {
    TEXTUAL,
    ADDRESS,
    DOCUMENT
}
