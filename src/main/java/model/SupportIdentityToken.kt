package model

/** The token that names the user to the support chat, and how many seconds it lasts (null when not given). */
data class SupportIdentityToken(
    val subjectToken: String,
    val expiresInSeconds: Int?,
)
