/*
 * Outcome of getting an ID token: a token, no session, a failure with reason, or a network error.
 */
package app.dto

sealed interface IdTokenResult {
    data class Token(val value: String) : IdTokenResult
    data object NoSession : IdTokenResult
    data class Failed(val reason: String) : IdTokenResult
    data object NetworkError : IdTokenResult
}
