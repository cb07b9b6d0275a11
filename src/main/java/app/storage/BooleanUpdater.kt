package app.storage

import app.model3.SecondPhone

internal class BooleanUpdater(val isPending: Boolean) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val secondPhone = p1 as SecondPhone
        // Copies the entry with only isPending replaced.
        return secondPhone.copy(isPending = isPending)
    }
}
