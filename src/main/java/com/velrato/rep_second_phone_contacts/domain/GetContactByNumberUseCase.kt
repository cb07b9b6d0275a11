/*
 * Scans every stored contact and returns the first whose phone list holds the number as passed
 * through PhoneHelper.stripNonDigits, or null when none matches.
 */
package com.velrato.rep_second_phone_contacts.domain

import com.velrato.core_resources.PhoneHelper

class GetContactByNumberUseCase (private val repository: ContactsRepository) {
	fun getContactByNumber(number: String): SpContact? {
		repository.getAllContacts().forEach {
			if (it.phones.contains(PhoneHelper.stripNonDigits(number))) return it
		}
		return null
	}
}
