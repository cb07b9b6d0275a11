/*
 * Outcome of a token request: a header and value, no session, a network error, or a failure
 * reason.
 */
package app.api

internal sealed interface TokenResult {
    data class Token(val header: String, val value: String) : TokenResult
    data object NoSession : TokenResult
    data object NetworkError : TokenResult
    data class Failed(val reason: String) : TokenResult
}
