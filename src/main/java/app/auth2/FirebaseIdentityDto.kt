/*
 * Identity data that IdentityService returns: the ID token, plus an email and display name that
 * may be null.
 */
package app.auth2

data class FirebaseIdentityDto(
    val idToken: String,
    val email: String?,
    val displayName: String?
)
