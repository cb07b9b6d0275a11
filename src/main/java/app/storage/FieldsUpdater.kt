package app.storage

import app.model3.SecondPhoneEntry

internal class FieldsUpdater(val count: Int, val label: String, val enabled: Boolean, val visible: Boolean) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val notificationsRecord = p1 as SecondPhoneEntry
        // Maps count to id, label to phone, enabled to isSms and visible to isVoice.
        return notificationsRecord.copy(id = count, phone = label, isSms = enabled, isVoice = visible)
    }
}
