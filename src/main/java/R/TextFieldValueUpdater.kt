/*
 * Handles a new text field value: stores it, copies its text into textState, and calls
 * onTextChanged only when that text differs from the text stored before.
 */
package R

class TextFieldValueUpdater(
    val onTextChanged: (String) -> Unit,
    val valueState: l0.l0_2,
    val textState: l0.l0_2,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val newValue = p1 as q1.C_2
        valueState.setValue(newValue)
        // The comparison must run before textState is overwritten below, or it would always find
        // the texts equal.
        val differentText = textState.getValue() as String? !=
            newValue.a.b
        val annotatedString = newValue.a
        textState.setValue(
            annotatedString.b
        )
        if (differentText) {
            onTextChanged(
                annotatedString.b
            )
        }
        return Unit
    }
}
