package app.dto

import app.model3.UserProfile

/**
 * Copies every ProfilesUserDataDto field into a domain UserProfile without conversion.
 */
fun ProfilesUserDataDto.toDomain() = UserProfile(
    id = id,
    email = email,
    name = name,
    surname = surname,
    photoUrl = photoUrl,
    balance = balance,
    referrerId = referrerId,
)
