/*
 * Models three kinds of requirement value, each tagged with a requirement id: free text, a postal
 * address whose postal code may be null, and a file with its MIME type and filename. Because the
 * class is sealed, a when over Requirement can cover all three cases without an else branch.
 */
package app.dto

import java.io.File

sealed class Requirement {

    data class Textual(
        val requirementId: String,
        val value: String
    ) : Requirement()

    data class Address(
        val requirementId: String,
        val firstName: String,
        val lastName: String,
        val streetAddress: String,
        val locality: String,
        val postalCode: String?,
        val countryCode: String
    ) : Requirement() {
        // Hash and text still count a business name that is always null.
        override fun hashCode(): Int {
            var result = requirementId.hashCode()
            result = result * 31 + firstName.hashCode()
            result = result * 31 + lastName.hashCode()
            // Multiplying with nothing added gives the business name slot a value of 0, so each
            // later field is shifted by one more factor of 31. The hash still depends only on
            // fields that the generated equals compares, so equal addresses get equal hashes.
            result = result * 31
            result = result * 31 + streetAddress.hashCode()
            result = result * 31 + locality.hashCode()
            result = result * 31 + (postalCode?.hashCode() ?: 0)
            result = result * 31 + countryCode.hashCode()
            return result
        }

        override fun toString(): String =
            "Address(requirementId=$requirementId, firstName=$firstName, lastName=$lastName, " +
                "businessName=null, streetAddress=$streetAddress, locality=$locality, " +
                "postalCode=$postalCode, countryCode=$countryCode)"
    }

    data class Document(
        val requirementId: String,
        val file: File,
        val mimeType: String,
        val filename: String
    ) : Requirement()
}
