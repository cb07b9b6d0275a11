/*
 * Returns, by arity, a constant true, SignInUiState with emailFailed cleared, a 0/1/2 class for a
 * filter item, Unit, or a byte in hex.
 */
package app.lambdas3

import app.filters.FilterDraft
import app.filters.FilterMode
import app.filters.OnFilterItem
import app.signin.SignInUiState

class SwitchClassifierFunction1(@JvmField val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> return true
            1 -> return (p1 as SignInUiState).copy(emailFailed = false)
            2 -> {
                val item = p1 as OnFilterItem
                // FilterDraft gives 0, a FilterMode with clears set gives 1, and anything else,
                // including a FilterMode without clears, gives 2.
                return if (item is FilterDraft) 0 else if (item is FilterMode && item.clears) 1 else 2
            }
            3 -> return Unit
            else -> {
                val b = p1 as Byte
                // Two lowercase digits: a byte of 10 gives "0a" and a byte of -1 gives "ff".
                return String.format("%02x", b)
            }
        }
    }
}
