/*
 * Maps contact DTOs to the model and stored contact entities to DTOs.
 */
package app.dto

import app.model3.SpContact
import app.profile.SpContactEntity

// --- SpContactDto Mapper ---
fun SpContactDto.toModel() = SpContact(
    id = id,
    name = name,
    phones = phones,
    isAppContact = isAppContact
)

/**
 * Joins the non-blank first and last names with one space, and always marks the contact as an app
 * contact.
 */
fun SpContactEntity.toSpContact() = SpContactDto(
    id = id.toString(),
    name = listOfNotNull(firstName?.takeIf { it.isNotBlank() }, lastName?.takeIf { it.isNotBlank() }).joinToString(" "),
    phones = phoneNumbers,
    isAppContact = true,
)
