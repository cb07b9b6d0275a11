package support.identity

/**
 * Support identity token payload.
 */
data class SupportIdentityDto(
    val token: String,
    val expiresInSeconds: Int?
)
