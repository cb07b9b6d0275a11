package app.emailverify

/**
 * Callbacks of the email verification screen; EmailVerificationFragment implements them and hands
 * them to the screen's content.
 */
interface ScreenEvents {
    fun onBackClicked()

    fun onSubmitClicked()

    fun onEmailChanged(value: String)
}
