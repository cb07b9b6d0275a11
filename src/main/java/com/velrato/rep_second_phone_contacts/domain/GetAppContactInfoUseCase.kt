/*
 * Wraps a ContactsRepository that is passed in through the constructor and kept private.
 */
package com.velrato.rep_second_phone_contacts.domain

class GetAppContactInfoUseCase (val repository: ContactsRepository)
