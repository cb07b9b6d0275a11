/*
 * Adapts a ContactDao to AppContactsLocalDataSource. Reads convert stored entities to SpContactDto
 * with toSpContact, and inserts build an entity from the raw fields. The mapped contacts flow is
 * built once and returned by every contactsFlow() call.
 */
package com.velrato.core.data.datasource.local.impl

import datasource.AppContactsLocalDataSource
import app.dto.SpContactDto
import app.dto.toSpContact
import format.PhoneNumbers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.profile.ContactDao
import app.profile.SpContactEntity

class AppContactsLocalDataSourceImpl(
    private val spContactsDao: ContactDao
) : AppContactsLocalDataSource {
    private val contactsFlow: Flow<List<SpContactDto>> =
        spContactsDao.observeContacts().map { entities -> entities.map { it.toSpContact() } }

    override fun contactsFlow(): Flow<List<SpContactDto>> = contactsFlow

    override suspend fun findById(id: Int): SpContactDto? = spContactsDao.getContact(id)?.toSpContact()

    override suspend fun insert(id: Int?, name: String?, secondName: String?, phones: ArrayList<String>) {
        // A null id becomes 0, and each phone is passed through PhoneNumbers::stripNonDigits
        // before storage.
        spContactsDao.insertContact(SpContactEntity(id ?: 0, name, secondName, phones.map(PhoneNumbers::stripNonDigits)))
    }

    override suspend fun delete(id: Int) {
        // An id with no stored contact is a no-op, because the entity must be fetched before
        // deleteContact can take it.
        spContactsDao.getContact(id)?.let {
            spContactsDao.deleteContact(it)
        }
    }
}
