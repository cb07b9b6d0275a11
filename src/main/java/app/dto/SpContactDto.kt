/*
 * A contact with a string id, a name, phone numbers and an app-contact flag.
 */
package app.dto

data class SpContactDto(
    val id: String,
    val name: String,
    val phones: List<String>,
    val isAppContact: Boolean,
)
