/*
 * Picks one of six fixed functions by kind. They cover state copies with errors cleared, a no-op
 * draw callback, zeroing both c_2 fields, and two text results.
 */
package app.lambdas2

import L0.e_2
import S2.c_2
import app.auth.signup.SignUpState
import app.functions.RenewNumberSnapshot
import app.country.NumberRowUiState
import app.renew.RenewButtonState
import app.text.StringBuilderOutline
import l1.u_2

public class DefaultFunction1(@JvmField public val kind: Int) : Function1<Any?, Any?> {
  public override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      p1 as e_2
      Unit
    }
    1 -> (p1 as RenewNumberSnapshot).copy(isProcessing = false, renewButton = RenewButtonState(),
        isErrorVisible = false)
    2 -> {
      val anim = p1 as c_2
      anim.a = 0
      anim.b = 0
      Unit
    }
    3 -> (p1 as SignUpState).copy(emailError = false, passwordError = false)
    4 -> {
      val range = p1 as u_2
      // Builds text from "[", range.b and ", ", then appendClosing adds range.c and ')'.
      StringBuilderOutline.appendClosing(StringBuilder("[").append(range.b).append(", "), range.c, ')')
    }
    else -> (p1 as NumberRowUiState).text
  }
}
