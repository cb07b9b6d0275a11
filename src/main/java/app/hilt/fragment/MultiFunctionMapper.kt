/*
 * Acts as a one-argument function whose behaviour is chosen by kind, with its inputs taken from
 * captured and extra. On each call, those inputs are cast to the types that kind expects. Kind 0
 * turns a contact list into a new chat-details state, kind 1 recomputes the email and password
 * field states of a sign-in state, and every other kind renders an edit command as one log line.
 * If kind and the runtime types disagree, the result is a ClassCastException inside invoke, not at
 * construction.
 */
package app.hilt.fragment

import android.telephony.PhoneNumberUtils
import android.util.Patterns
import app.model3.SpContact
import app.signin.SignInUiState
import app.textinput.BackspaceCommand
import app.textinput.CommitCompletionCommand
import app.textinput.CommitTextCommand
import app.textinput.DeleteAllCommand
import app.textinput.DeleteSurroundingCommand
import app.textinput.EditCommand
import app.textinput.EditCommandPrinter
import app.textinput.FinishComposingTextCommand
import app.textinput.MoveCursorCommand
import app.textinput.SetComposingRegionCommand
import app.textinput.SetComposingTextCommand
import app.textinput.SetSelectionCommand
import com.velrato.feature_auth.presentation.signin.SignInContract
import com.velrato.feature_auth.presentation.signin.SignInContract.FieldState
import com.velrato.feature_auth.presentation.signin.SignInViewModel
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsViewModel

// kind 0 maps contacts into the chat state, 1 validates sign-in fields,
// anything else renders an edit command as a log line
class MultiFunctionMapper(
    val kind: Int,
    val captured: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {
    /**
     * Fixes kind at 0, so captured must be the contact list and extra the query string that the
     * contact branch casts them to.
     */
    constructor(
        captured: ArrayList<*>,
        extra: String,
        model: ChatDetailsViewModel
    ) : this(kind = 0, captured = captured, extra = extra)

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // Every contact needs at least one phone: phones[0] feeds both firstPhone and
            // formattedFirstPhone, so an empty phone list throws IndexOutOfBoundsException.
            val contacts = captured as ArrayList<SpContact>
            val query = extra as String
            val currentState = value as UiState
            // Returns a copy of the incoming state; the list is visible only when both contacts
            // and query are non-empty, so three contacts with an empty query give
            // isContactsVisible false.
            currentState.copy(
                contacts = contacts.map { contact ->
                    ContactUiState(
                        id = contact.id,
                        name = contact.name,
                        initials = contact.initials,
                        firstPhone = contact.phones[0],
                        formattedFirstPhone = ("+" + contact.phones[0]).let {
                            // A plus sign is prepended before formatting, and the prefixed raw
                            // string is kept when formatNumber yields null.
                            PhoneNumberUtils.formatNumber(
                                it
                            ) ?: it
                        },
                        phones = if (contact.phones.size > 1) contact.phones.map {
                            ContactPhoneUiState(
                                rawPhone = it,
                                formattedPhone = ("+$it").let { num ->
                                    PhoneNumberUtils.formatNumber(
                                        num
                                    ) ?: num
                                }
                            )
                        } else {
                            emptyList()
                        }
                    )
                },
                isContactsVisible = contacts.isNotEmpty() && query.isNotEmpty()
            )
        }

        1 -> {
            val field = captured as SignInContract.Field
            val lastViewModel = extra as SignInViewModel
            val currentState = value as SignInUiState

            // A field is validated only when it differs from the captured field and touchedFields
            // already holds it; otherwise its state resets to None.
            val emailFieldState: FieldState = if (
                field != SignInContract.Field.Email &&
                lastViewModel.touchedFields.contains(SignInContract.Field.Email)) {
                val email = currentState.email
                if (
                    email.isNotEmpty() &&
                    Patterns.EMAIL_ADDRESS.matcher(email).matches()
                ) FieldState.Success else FieldState.Error
            } else FieldState.None

            val passwordFieldState: FieldState = if (
                field != SignInContract.Field.Password &&
                lastViewModel.touchedFields.contains(SignInContract.Field.Password)) {
                val password = currentState.password
                // Password has no Success state: "abc12" (length 5) gives Error, "abc123" gives
                // None.
                if (
                    password.length >= 6
                ) FieldState.None else FieldState.Error
            } else FieldState.None

            currentState.copy(
                emailFieldState = emailFieldState,
                passwordFieldState = passwordFieldState
            )
        }

        else -> {
            val expected = captured as EditCommand
            val printer = extra as EditCommandPrinter
            val current = value as EditCommand
            // Identity, not equals, picks the marker, so an equal but distinct command gets three
            // spaces, which keeps columns aligned.
            val prefix = if (expected === current) {
                " > "
            } else {
                "   "
            }
            // Text commands print only length and cursor, never the text: committing "hi" with
            // cursor 1 prints CommitTextCommand(text.length=2, newCursorPosition=1); unlisted
            // subtypes print their simple class name or a placeholder.
            val command = when (current) {
                is CommitTextCommand -> {
                    "CommitTextCommand(text.length=${current.text.text.length}, newCursorPosition=${current.newCursorPosition})"
                }

                is SetComposingTextCommand -> {
                    "SetComposingTextCommand(text.length=${current.text.text.length}, " +
                            "newCursorPosition=${current.newCursorPosition})"
                }

                is DeleteSurroundingCommand -> current.toString()
                is SetComposingRegionCommand -> current.toString()
                is SetSelectionCommand -> current.toString()
                is CommitCompletionCommand -> current.toString()
                is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                is BackspaceCommand -> "BackspaceCommand()"
                is MoveCursorCommand -> "MoveCursorCommand(amount=${current.amount})"
                is DeleteAllCommand -> "DeleteAllCommand()"
                else -> "Unknown EditCommand: " +
                        (current::class.simpleName ?: "{anonymous EditCommand}")
            }
            "$prefix$command"
        }
    }
}
