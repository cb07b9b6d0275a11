/*
 * Turns a stored status string into a DFile.Status by a case-insensitive match on its value, and
 * falls back to PENDING when nothing matches.
 */
package com.synevik.library.repository.storage.database.converters

import androidx.room.TypeConverter

import com.synevik.library.repository.storage.database.models.chat.files.DFile

class Converters {
    @TypeConverter
    fun parseStatus(value: String) = DFile.Status.entries.find {
        it.value.equals(value, true)
    } ?: DFile.Status.PENDING
}
