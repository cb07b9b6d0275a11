/*
 * Five unrelated one-argument actions share this class, picked by kind, and target and value are
 * cast to the types that kind expects, so a mismatched pair throws ClassCastException. Kinds 0 and
 * 3 return an updated state copy, kinds 1 and 2 run a side effect and return Unit, and any other
 * kind returns database.g(config).
 */
package app.phonedial

import android.widget.Toast
import androidx.compose.foundation.text.contextmenu.internal.a_2
import androidx.room.RoomDatabase
import androidx.room.c_2
import app.model3.SpContact
import app.signin.SignInUiState
import com.velrato.feature_auth.presentation.signin.SignInEvent
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsFragment

class UiStateUpdateLambda(
  private val target: Any?,
  private val kind: Int
) : Function1<Any?, Any?> {

  override fun invoke(value: Any?): Any? {
    return when (kind) {
      0 -> {
        // A null contact clears contactName in the copied state.
        val spContact = target as SpContact?
        val state = value as CallUiState
        state.copy(contactName = spContact?.name)
      }
      1 -> {
        val actionMode = (target as a_2).h
        // Nothing happens when h is null.
        if (actionMode != null) {
          actionMode.invalidateContentRect()
        }
        Unit
      }
      2 -> {
        val fragment = target as ChatDetailsFragment
        val mess = value as String
        Toast.makeText(fragment.X(), "ChatDetails: $mess", Toast.LENGTH_SHORT).show()
        Unit
      }
      3 -> {
        val event = target as SignInEvent.OnEmailChanged
        val currentState = value as SignInUiState
        currentState.copy(event.value)
      }
      else -> {
        val database = target as RoomDatabase
        val config = value as c_2
        database.g(config)
      }
    }
  }
}
