/*
 * Implements ContactsSource with one contacts provider query per call: rows are folded into local
 * maps keyed by contact id, then mapped to SpContactDto values, so nothing is kept between calls.
 */
package com.velrato.core.data.datasource.local.impl

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.core.content.ContextCompat
import app.dto.SpContactDto
import datasource.ContactsSource

/**
 * Reads the device's phone numbers from the contacts provider, one contact per contact id in
 * display-name order. A number is kept only under the first contact it appears in, and each
 * number keeps only its digits.
 */
class PhoneContactsDataSourceImpl(
    private val context: Context,
) : ContactsSource {

    override fun contacts(): List<SpContactDto> {
        // Without READ_CONTACTS the provider is not queried, and the caller gets an empty list,
        // the same as for a device with no contacts.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return emptyList()
        }
        // LinkedHashMap keeps ids in the order they first appear, which is the cursor's name
        // order.
        val phones = LinkedHashMap<String, MutableList<String>>()
        val names = HashMap<String, String>()
        // Numbers are deduplicated after spaces are removed but before non-digits are dropped. So
        // "+1 555" and "+1555" count as one, while "+1-555" and "+1555" stay two entries, both
        // shown as "1555".
        val seen = HashSet<String>()
        context.contentResolver.query(
            Phone.CONTENT_URI,
            arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER),
            null,
            null,
            "${Phone.DISPLAY_NAME} ASC",
        )?.use { cursor ->
            val idIdx = cursor.getColumnIndex(Phone.CONTACT_ID)
            val nameIdx = cursor.getColumnIndex(Phone.DISPLAY_NAME)
            val numberIdx = cursor.getColumnIndex(Phone.NUMBER)
            while (cursor.moveToNext()) {
                val id = cursor.getString(idIdx) ?: continue
                val number = cursor.getString(numberIdx)?.replace(" ", "") ?: continue
                if (!seen.add(number)) continue
                phones.getOrPut(id) { mutableListOf() }.add(number)
                names[id] = cursor.getString(nameIdx) ?: ""
            }
        }
        // A contact whose numbers all appeared earlier has no entry in phones and is left out.
        return phones.map { (id, numbers) ->
            SpContactDto(
                id = id,
                name = names[id] ?: "",
                phones = numbers.map { number -> number.filter { it.isDigit() } },
                isAppContact = false,
            )
        }
    }
}
