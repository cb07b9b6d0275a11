package app.storage

import app.model3.SecondPhone

internal class FieldsUpdater(val count: Int, val label: String, val enabled: Boolean, val visible: Boolean) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val secondPhone = p1 as SecondPhone
        // Maps count to id, label to phone, enabled to sms and visible to voice.
        return secondPhone.copy(id = count, phone = label, sms = enabled, voice = visible)
    }
}
