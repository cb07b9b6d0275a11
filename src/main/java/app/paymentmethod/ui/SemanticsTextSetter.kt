/*
 * Semantics block that sets tag through b_2.f and stores checkedText or uncheckedText, chosen by
 * isChecked, under SemanticsProperties.b.
 */
package app.paymentmethod.ui

import j1.z_2

class SemanticsTextSetter(
    val tag: String,
    val checkedText: String,
    val uncheckedText: String,
    val isChecked: Boolean,
) : (z_2) -> Unit {
    override fun invoke(scope: z_2) {
        androidx.compose.ui.`semantics`.b_2.f(scope, tag)
        val text = if (isChecked) checkedText else uncheckedText
        scope.a(androidx.compose.ui.semantics.SemanticsProperties.b, text)
    }
}
