package app.storage

import app.model3.SecondPhone

internal class FieldsUpdater(val id: Int, val phone: String, val sms: Boolean, val voice: Boolean) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val secondPhone = p1 as SecondPhone
        // Copies the entry with id, phone, sms and voice replaced.
        return secondPhone.copy(id = id, phone = phone, sms = sms, voice = voice)
    }
}
