package app.sms.ui

import com.velrato.feature.second_phone.internal.ui.settings.SecondPhoneSettingsActions

/**
 * Converts the incoming value according to [kind] and passes it to [callback]:
 * 0 wraps a boolean in an auto-renew toggle action, anything else parses an integer id.
 */
class ValueConverter(val callback: (Any?) -> Unit, val kind: Int) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
  when (kind) {
  // A non-Boolean value makes this cast throw ClassCastException.
  0 -> {callback((SecondPhoneSettingsActions.OnAutoRenewToggle((p1 as Boolean))))
  }
  else -> {val id = p1 as String
  // Non-numeric text is dropped, and the callback is not invoked.
  id.toIntOrNull()?.let { callback(it) }
  }
}
  }
}
