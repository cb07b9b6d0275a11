/*
 * Three modes share one class: types 0 and 1 wrap the value in an action, and any other type looks
 * up an enum entry instead.
 */
package app.ui.navigation

import prinevik.PrineVikAction
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import com.velrato.feature_verification.verification_start.StartVerificationAction

// Maps the received value to what [callback] expects, depending on [type].
public class ActionMapper(
  public val callback: (Any) -> Unit,
  public val type: Int
) : Function1<Any, Unit> {
  public override fun invoke(p1: Any): Unit = when (type) {
    0 -> {
      val action = PrineVikAction.ItemSelected(p1 as Int)
      callback(action)
    }
    1 -> {
      val action = StartVerificationAction.TextChanged(p1 as String)
      callback(action)
    }
    else -> {
      // p1 is used as an ordinal, so 1 picks the second entry; an out-of-range index throws.
      val item = CapabilityTabUiState.entries[p1 as Int]
      callback(item)
    }
  }
}
