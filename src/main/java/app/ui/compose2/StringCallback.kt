package app.ui.compose2

import com.velrato.feature_second_phone_call.calls.presentation.CallEvent

// Type 0 forwards the string itself, any other type wraps it in a call event first.
public class StringCallback(
  public val callback: (Any) -> Unit,
  public val type: Int
) : Function1<String, Unit> {
  public override fun invoke(p1: String): Unit = when (type) {
    0 -> callback(p1)
    else -> {
      // Every type other than 0, including negatives, wraps the string in a DigitClick event.
      val callEvent = CallEvent.DigitClick(p1)
      callback(callEvent)
    }
  }
}
