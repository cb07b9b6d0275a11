/*
 * Lets one function class stand in for several unrelated lambdas: the integer picks a branch,
 * which casts the stored value and the argument to the types it expects.
 */
package app.sms.ui

import android.telephony.PhoneNumberUtils
import androidx.compose.ui.layout.Placeable
import app.hilt.fragments.FaqUiState
import app.model3.SecondPhone
import com.velrato.feature.help_and_support.internal.ui.faq.FaqItem
import com.velrato.feature.second_phone.internal.ui.settings.SecondPhoneSettingsActions
import com.segment.analytics.kotlin.core.BaseEvent
import secondphone.home.SelectedPhone
import secondphone.home.UiState

/**
 * Single function object whose behaviour is selected by [kind]; [captured] holds the value it works with.
 */
class ParameterizedFunction(val captured: Any?, val kind: Int) : (Any?) -> Any? {
  /**
   * A value of the wrong type fails at that branch's cast with a ClassCastException.
   */
  override fun invoke(p1: Any?): Any? {
  when (kind) {
  0 -> {val callback = captured as (Any) -> Unit
  val enabled = p1 as Boolean
  return callback(SecondPhoneSettingsActions.OnNotificationsToggle(enabled))
  }
  1 -> {val placeable = captured as Placeable
  val scope = p1 as Placeable.PlacementScope
  Placeable.PlacementScope.w(scope, placeable, 0, 0)
  return Unit
  }
  // A null event is returned as it is, and a null value leaves the event unchanged.
  2 -> {val value = captured as String?
  val event = p1 as BaseEvent?
  if (event != null && value != null) {
  event.p(value)
  }
  return event
  }
  3 -> {val items = captured as java.util.ArrayList<FaqItem>
  val state = p1 as FaqUiState
  return state.copy(items = items)
  }
}
  // Every kind outside 0 to 3, such as 4 or -1, ends here; if the number cannot be formatted, an
  // empty string is used.
  val phone = captured as SecondPhone
  val state: UiState = p1 as UiState
  return state.copy(
  selectedPhone = SelectedPhone(phone.id, PhoneNumberUtils.formatNumber("+" + phone.number) ?: ""),
  plan = phone.plan,
  expiresAt = phone.expiresAt,
  )
  }
}
