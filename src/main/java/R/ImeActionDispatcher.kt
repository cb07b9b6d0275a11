/*
 * Turns an IME action code into behaviour. A handler stored in keyboardActions for that code wins
 * and is run with this dispatcher; without one, codes 6 and 5 move focus through focusManager.d
 * and code 7 goes to the keyboard controller. Both lateinit fields must be assigned before
 * performImeAction is called, or reading them throws.
 */
package R

class ImeActionDispatcher(val softwareKeyboardController: d1.m0_2?) :
    t0_2 {
    lateinit var keyboardActions: u0_2

    lateinit var focusManager: H0.o_2

    fun performImeAction(imeAction: Int): Boolean {
        // Codes 0 and 1 never have a handler and end up returning false, and any code not listed
        // throws IllegalStateException.
        val action: ((t0_2) -> Unit)? =
            if (imeAction == 7) {
                keyboardActions.a
            } else if (imeAction == 2) {
                keyboardActions.b
            } else if (imeAction == 6) {
                keyboardActions.c
            } else if (imeAction == 5) {
                keyboardActions.d
            } else if (imeAction == 3) {
                keyboardActions.e
            } else if (imeAction == 4) {
                keyboardActions.f
            } else if (imeAction == 1 || imeAction == 0) {
                null
            } else {
                throw IllegalStateException("invalid ImeAction")
            }

        if (action != null) {
            action(this)
            return true
        }
        // No action set: fall back to the default behaviour
        if (imeAction == 6) {
            focusManager.d(1)
            return true
        }
        // Code 6 passes 1 and code 5 passes 2 to focusManager.d.
        if (imeAction == 5) {
            focusManager.d(2)
            return true
        }
        // Returns false when no keyboard controller was given, so code 7 only counts as handled if
        // the controller exists.
        if (imeAction == 7) {
            val keyboardController = softwareKeyboardController
            if (keyboardController != null) {
                keyboardController.d()
                return true
            }
            return false
        }
        // Codes 2, 3 and 4 without a handler have no fallback.
        return false
    }
}
