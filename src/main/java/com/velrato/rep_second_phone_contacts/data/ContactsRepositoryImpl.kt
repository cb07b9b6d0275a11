/*
 * Merges phone-bearing device contacts from the Android contacts provider with contacts stored
 * through SPContactsDao into one list sorted by first name. Device contacts are queried
 * synchronously into one state flow at construction and on each observeContactChanges call. DAO
 * rows are collected continuously in appScope into a second flow. An eagerly started StateFlow
 * combines the two, so getAllContacts reads its latest snapshot without suspending, while DAO
 * writes are launched in appScope and return before they finish.
 */
package com.velrato.rep_second_phone_contacts.data

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import app.profile.SPContactEntity
import com.velrato.core_resources.PhoneHelper
import com.velrato.rep_second_phone_contacts.domain.ContactsRepository
import com.velrato.rep_second_phone_contacts.domain.SpContact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ContactsRepositoryImpl(
    private val context: Context,
    private val prefs: SharedPreferences,
    private val spContactsDao: SPContactsDao,
    private val appScope: CoroutineScope
) : ContactsRepository {

    companion object {
        /**
         * Key for one boolean flag: wasPermissionRequested reads it with a default of false, and
         * markPermissionRequested only ever sets it to true.
         */
        private const val PREF_ASKED_ABOUT_CONTACTS_PERMISSION = "PREF_ASKED_ABOUT_CONTACTS_PERMISSION"

        /**
         * Columns from the phone data table, which has one row per number, so a contact with two
         * numbers yields two rows sharing CONTACT_ID.
         */
        private val PROJECTION = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )

        /**
         * Joins first and last name with a space, and a blank result such as " " from two empty
         * names becomes empty; DAO rows are always flagged as app contacts.
         */
        private fun SPContactEntity.toSpContact(): SpContact {
            return SpContact(
                id = id.toString(),
                name = "${firstName.orEmpty()} ${lastName.orEmpty()}".ifBlank { "" },
                phones = phoneNumbers,
                isAppContact = true
            )
        }
    }

    private val deviceContacts = MutableStateFlow<List<SpContact>>(emptyList())
    private val appContacts = MutableStateFlow<List<SpContact>>(emptyList())

    init {
        loadDeviceContacts()
        appScope.launch {
            spContactsDao.observeContacts()
                .map { list -> list.map { it.toSpContact() } }
                .collect { appContacts.emit(it) }
        }
    }

    /**
     * Each emission of either source rebuilds the whole list, and until the DAO flow first emits,
     * the list holds device contacts only.
     */
    private val _allContactsFlow: StateFlow<List<SpContact>> = combine(deviceContacts, appContacts) { device, app ->
        (device + app).sortedBy { it.getFirstName() }
    }.stateIn(appScope, SharingStarted.Eagerly, emptyList())

    override fun observeContacts(): Flow<List<SpContact>> = appContacts

    override fun wasPermissionRequested(): Boolean {
        return prefs.getBoolean(PREF_ASKED_ABOUT_CONTACTS_PERMISSION, false)
    }

    override fun markPermissionRequested() {
        prefs.edit().putBoolean(PREF_ASKED_ABOUT_CONTACTS_PERMISSION, true).apply()
    }

    /**
     * Returns the last computed snapshot, which may still be empty right after construction
     * because combining runs in appScope.
     */
    override fun getAllContacts(): List<SpContact> = _allContactsFlow.value

    override fun observeAppContacts(): Flow<List<SpContact>> = _allContactsFlow

    /**
     * Re-queries the provider on the calling thread before returning, so observers of the combined
     * flow also see the reload.
     */
    override fun observeContactChanges(): Flow<List<SpContact>> {
        loadDeviceContacts()
        return deviceContacts
    }

    /**
     * Without READ_CONTACTS it returns early and leaves the previous list in place.
     */
    private fun loadDeviceContacts() {
        val hasPermissions = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

        if (!hasPermissions) return
        val results = mutableListOf<SpContact>()
        val cursor: Cursor? = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            PROJECTION,
            null,
            null,
            "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC"
        )

        val phoneMap = mutableMapOf<String, MutableList<String>>()
        val nameMap = mutableMapOf<String, String>()
        val processedNumbers = mutableSetOf<String>()

        // Rows arrive sorted by display name; a row without a contact id or number is skipped, and
        // a missing name becomes empty.
        cursor?.use {
            val contactIdIdx = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
            val nameIdx = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val phoneIdx = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

            while (it.moveToNext()) {
                val id = it.getString(contactIdIdx) ?: continue
                val name = it.getString(nameIdx) ?: ""
                val phone = it.getString(phoneIdx) ?: continue
                // The duplicate key strips only spaces, so "+1 555 0100" becomes "+15550100" and
                // is distinct from "15550100".
                val phoneClean = phone.replace(" ", "")

                // A number is kept only under the first contact it appears in
                if (phoneClean in processedNumbers) continue
                processedNumbers.add(phoneClean)

                phoneMap.getOrPut(id) { mutableListOf() }.add(phoneClean)
                nameMap[id] = name
            }
        }

        // Map iteration follows insertion order, so contacts keep display-name order, and each
        // number keeps only its digits, so "+1(555)0100" becomes "15550100".
        phoneMap.forEach { (id, phones) ->
            val cleanedPhones = phones.map { p -> p.filter { it.isDigit() } }
            results.add(
                SpContact(
                    id = id,
                    name = nameMap[id] ?: "",
                    phones = cleanedPhones,
                    isAppContact = false
                )
            )
        }

        // Replacing the value notifies collectors of deviceContacts and of the combined flow.
        deviceContacts.value = results
    }

    override suspend fun saveContact(contact: SpContact) {
        // This is the repository's delete of an app contact (the row with this id is removed).
        // An id that does not parse as an Int falls back to 0.
        val intId = contact.id.toIntOrNull() ?: 0
        val entity = SPContactEntity(
            id = intId,
            firstName = contact.getFirstName(),
            lastName = contact.getLastName(),
            phoneNumbers = contact.phones
        )
        spContactsDao.deleteContact(entity)
    }

    override suspend fun findById(id: Int): SpContact? {
        val existingContact = spContactsDao.getContact(id)
        return existingContact?.toSpContact()
    }

    override fun insertContact(
        firstName: String?,
        lastName: String?,
        phoneNumbers: ArrayList<String>
    ) {
        // Returns at once, and digit stripping and the insert run in appScope, so the new row
        // reaches observers only through the DAO flow collected in init.
        appScope.launch {
            val phones = phoneNumbers.map { PhoneHelper.stripNonDigits(it) }
            val contact = SPContactEntity(
                id = 0,
                firstName = firstName,
                lastName = lastName,
                phoneNumbers = phones
            )
            spContactsDao.insertContact(contact)
        }
    }

    override fun updateContact(
        id: Int,
        firstName: String?,
        lastName: String?,
        phoneNumbers: ArrayList<String>
    ) {
        // Works like insertContact, except that the entity passed to insertContact carries the
        // caller's id instead of 0.
        appScope.launch {
            val phones = phoneNumbers.map { PhoneHelper.stripNonDigits(it) }
            val contact = SPContactEntity(
                id = id,
                firstName = firstName,
                lastName = lastName,
                phoneNumbers = phones
            )
            spContactsDao.insertContact(contact)
        }
    }
}
