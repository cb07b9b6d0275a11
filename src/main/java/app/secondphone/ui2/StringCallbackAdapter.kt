/*
 * Wraps onText as a function object that passes each text on unchanged.
 */
package app.secondphone.ui2

class StringCallbackAdapter(
    val onText: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) = onText(text)
}
