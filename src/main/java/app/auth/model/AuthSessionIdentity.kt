/*
 * Pairs an ID token with a user's email, first name and last name.
 */
package app.auth.model

import app.model3.Model

data class AuthSessionIdentity(
    val idToken: String,
    val email: String,
    val firstName: String,
    val lastName: String
) : Model
