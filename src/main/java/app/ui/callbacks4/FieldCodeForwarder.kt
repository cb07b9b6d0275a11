/*
 * field.code is read on every call rather than captured once, and a non-String value fails the
 * cast before onValueChanged is invoked.
 */
package app.ui.callbacks4

import app.verification.model.FieldDescriptor

/**
 * Forwards (value) -> onValueChanged(fieldCode, value)
 */
class FieldCodeForwarder(private val onValueChanged: Function2<Any?, Any?, Unit>, private val field: FieldDescriptor) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val fieldCode = field.code
        val value = p1 as String
        onValueChanged.invoke(fieldCode, value)
    }
}
