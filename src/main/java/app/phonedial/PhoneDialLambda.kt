/*
 * One function object has two behaviours, chosen by kind. Kind 0, from the view model constructor,
 * maps a CallUiState to one holding the formatted number. Kind 1, from the text field constructor,
 * stores a new C_2 value and reports changed text. The fields source and state are cast per kind,
 * so they must match the constructor used.
 */
package app.phonedial

import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialViewModel
import androidx.compose.runtime.MutableState
import q1.C_2

class PhoneDialLambda internal constructor(
  private val phoneNumber: String,
  private val source: Any,
  private val state: Any,
  kind: Int = 0
) : Function1<Any, Any> {

  constructor(
    source: PhoneDialViewModel,
    phoneNumber: String,
    state: String
  ) : this(phoneNumber, source, state)

  constructor(
    phoneNumber: String,
    source: (String) -> Unit,
    state: MutableState<C_2>
  ) : this(phoneNumber, source, state, 1)

  private val kind = kind

  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(value: Any): Any {
    return when (kind) {
      0 -> {
        val viewModel = source as PhoneDialViewModel
        val enteredNumber = state as String
        val uiState = value as CallUiState
        // Example: a 20-character formatted string keeps its first 18 characters, or 17 if
        // character 17 is a high surrogate. hasNumber comes from the entered number in state, not
        // from the formatted text.
        var formatted = viewModel.formatPhoneNumber(phoneNumber)
        // cut to 18 chars without splitting a surrogate pair
        if (formatted.length > 18) {
          formatted = formatted.substring(0, if (Character.isHighSurrogate(formatted[17])) 17 else 18)
        }
        uiState.copy(displayNumber = formatted, hasNumber = enteredNumber.length > 0)
      }
      else -> {
        val onTextChanged = source as (String) -> Unit
        val textState = state as MutableState<C_2>
        val newValue = value as C_2
        textState.value = newValue
        // onTextChanged fires only when the new text differs from phoneNumber, the text captured
        // when this lambda was built.
        if (newValue.a.b != phoneNumber) {
          onTextChanged(newValue.a.b)
        }
        Unit
      }
    }
  }
}
