/*
 * Models one requirement answer as a file with its MIME type, an address, or text, each tied to a
 * requirementId.
 */
package app.verification.model

import app.model3.Model
import java.io.File

/**
 * Sealed, so a when over it must cover all three kinds.
 */
sealed class KycRequirement : Model {
    data class DocumentRequirement(
        val requirementId: String,
        val file: File,
        val mimeType: String,
        val filename: String,
    ) : KycRequirement()

    /**
     * Only businessName and postalCode may be null here.
     */
    data class AddressRequirement(
        val requirementId: String,
        val firstName: String,
        val lastName: String,
        val businessName: String? = null,
        val streetAddress: String,
        val locality: String,
        val postalCode: String?,
        val countryCode: String,
    ) : KycRequirement()

    data class TextualRequirement(
        val requirementId: String,
        val value: String
    ) : KycRequirement()
}
