/*
 * Bundles user data with one auth token string and no refresh token.
 */
package app.model3

data class TelegramSignInResult(
    val user: UserDataEntry,
    val telegramAuthToken: String,
) : Model
