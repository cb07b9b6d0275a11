/*
 * Maps its inputs to UI values according to kind. Kind 0 rebuilds a settings UiState from the view
 * model's auth flags and an optional user entry, then returns the copied state. Any other kind
 * joins the two captured strings with a space, passes the result to
 * androidx.compose.ui.semantics.b_2.f on the receiver, and returns Unit.
 */
package app.ui

import androidx.compose.ui.text.font.l_2
import app.common.contract.ResourceProvider
import app.user.UserAuthUseCase
import com.velrato.feature_settings.presentation.SettingsViewModel
import j1.z_2
import l1.X_2
import androidx.compose.ui.text.AnnotatedString
import app.model3.UserDataEntry

// Single-argument callback whose behaviour is selected by kind; first and second are captured values.
class UiStateMapper(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val kind = this.kind
        val second = this.second
        val first = this.first
        return when (kind) {
            0 -> {
                val model = first as SettingsViewModel
                val user = second as UserDataEntry?
                val state = arg as UiState
                val authUseCase: UserAuthUseCase = model.authUseCase
                // Both flags are read from the repository on every call and do not depend on
                // whether user is null.
                val isAuthorized = authUseCase.authRepository.isAuthorized()
                val isTempUser = authUseCase.authRepository.isTempUser()
                val empty = ""
                var userId: String? = null
                // Initials are the first letters of the first and last name
                val initials: String? = if (user != null) {
                    val lastName = user.lastName
                    val firstName = user.firstName
                    // For example, firstName "Jo" with an empty lastName gives "J". A
                    // whitespace-only first name still contributes its leading space, and a null
                    // user becomes "" through the elvis below.
                    var letters = if (firstName.length > 0) {
                        "" + firstName.first()
                    } else {
                        ""
                    }
                    if (lastName.length > 0) {
                        letters = letters + lastName.first()
                    }
                    letters
                } else {
                    null
                }
                val initialsText = initials ?: ""
                val firstName = user?.firstName
                val lastName = user?.lastName
                // Display name: plain first name followed by the last name in its own style
                val builder = AnnotatedString.b_3()
                // A null or blank first name adds neither text nor the separating space, so the
                // name then starts with the styled last name.
                if (firstName != null && !firstName.isBlank()) {
                    builder.c(firstName)
                    builder.c(" ")
                }
                val styleIndex = builder.h(
                    X_2(0L, 0L, l_2.o, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 65531)
                )
                val lastNameText = lastName ?: ""
                // h returns an index that f receives in the finally block, so f still runs if
                // appending throws; a null last name appends an empty styled span.
                try {
                    builder.c(lastNameText)
                } finally {
                    builder.f(styleIndex)
                }
                val userName: AnnotatedString = builder.i()
                val resources: ResourceProvider = model.resourceProvider
                if (user != null) {
                    userId = user.userId
                }
                state.copy(
                    isAuthorized = isAuthorized,
                    isTempUser = isTempUser,
                    initials = initialsText,
                    userName = userName,
                    userIdText = resources.getString(2131886869, userId ?: empty),
                    isGlobalMuteEnabled = if (user != null) user.isGlobalMuteEnabled else false,
                    hasBinance = user != null && user.hasBinance
                )
            }
            else -> {
                val prefix = first as String
                val suffix = second as String
                val receiver = arg as z_2
                // For example, "Plan" and "5 GB" produce "Plan 5 GB".
                androidx.compose.ui.semantics.b_2.f(receiver, prefix + " " + suffix)
                Unit
            }
        }
    }
}
