/*
 * Declares the contact store that the use cases depend on. Reads and inserts or updates are
 * blocking, while finding by id and save suspend. Three flows push full contact lists, app contacts and
 * changes to observers.
 */
package com.velrato.rep_second_phone_contacts.domain

import kotlinx.coroutines.flow.Flow

interface ContactsRepository {
	fun observeContacts(): Flow<List<SpContact>>
	fun wasPermissionRequested(): Boolean
	fun getAllContacts(): List<SpContact>
	fun insertContact(firstName: String?, lastName: String?, phoneNumbers: ArrayList<String>)
	fun updateContact(id: Int, firstName: String?, lastName: String?, phoneNumbers: ArrayList<String>)
	suspend fun findById(id: Int): SpContact?
	suspend fun saveContact(contact: SpContact)
	fun observeAppContacts(): Flow<List<SpContact>>
	fun observeContactChanges(): Flow<List<SpContact>>
	fun markPermissionRequested()
}
