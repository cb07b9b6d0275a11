package app.dto

/**
 * Sealed, so a when over it must cover all four outcomes.
 */
sealed interface AuthResult2 {
    data class Token(val value: String) : AuthResult2
    data object NoSession : AuthResult2
    data class Failed(val reason: String) : AuthResult2
    data object NetworkError : AuthResult2
}
